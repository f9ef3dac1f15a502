/*
 * Feeds one RecyclerView whose rows are episode strips, album strips, ad slots, a comment sort
 * selector, comment cards with up to two inline replies, placeholders and an optional trailing
 * footer. The row kind comes from the mtype of each CommentItem in datas. onCreateViewHolder maps
 * that type to a holder and layout, and onBindViewHolder dispatches on the holder class to one
 * setHolder_ method. On a comment card, avatar, text and layout taps all go through one
 * transparent click target per comment or reply, and that target opens the reply input. Likes,
 * deletes and replies change the local beans first, redraw the row and then post to the server
 * through ApiRequests. The reply target captured when the input opens is kept in the login fields,
 * so submitLoginReplyData can send it after a login.
 */
package com.zenverex.max.ui.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;

import com.zenverex.max.R;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.network.ApiRequests;
import com.zenverex.max.network.StatusListener;
import com.zenverex.max.core.json.JsonParser;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.CommentItem;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.bean.comment.CommentBean;
import com.zenverex.max.data.bean.comment.ReplyResponse;
import com.zenverex.max.data.event.LevelEvent;
import com.zenverex.max.data.event.MessageEvent;
import com.zenverex.max.dservice.mservice.MovieDownloadItem;
import com.zenverex.max.mvc.model.EpisodeItem;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.activity.TopicDetailActivity;
import com.zenverex.max.ui.popwindow.comment.CommentInputDialog;
import com.zenverex.max.ui.popwindow.comment.ReplyListPopup;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.DateUtil;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.NativeAdUtil;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.view.myexp.ExpandableTextView;

import io.github.leonhover.theme.ThemeViewEntities;
import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are view type codes next to the raw mtype values handled in onCreateViewHolder (-30,
     * -3, 1, 2, 3, 6, 10). getItemViewType returns TYPE_FOOTER only for the extra last position.
     * TYPE_HEADER appears only when an item in datas has that mtype.
     */
    public static final int TYPE_HEADER = 101;
    public static final int TYPE_FOOTER = 111;
    /**
     * Created on the first onCreateViewHolder call from the activity context, then reused for
     * every later inflate.
     */
    private LayoutInflater inflater;
    private View mHeaderView;
    private View mFooterView;
    /**
     * mItemImgHeight and mItemHeight below are not used by this adapter's own rows. They are
     * handed to each EpisodeListAdapter that an EpsMoreHolder creates.
     */
    private int mItemImgHeight;
    private int mItemHeight;
    /**
     * Sent with every like, delete and reply request, and passed to the reply list and report
     * popups, so it decides which kind of content these comments belong to on the server side.
     */
    final String mType;
    /**
     * The episode count text shown in each EpsHolder; it is set only through setDatas.
     */
    private String mepsNum;
    private String source;
    /**
     * Passed to the nested episode and album adapters and called with onPoint codes when a strip
     * is tapped. It may be null, so every use is guarded.
     */
    private OnEpsListener mlister;
    private String movie_id;
    private String mRootId;//与此id相同的评论显示高亮背景
    /**
     * These start as empty strings and are replaced by setDatas or the setters below. t_id goes
     * into the like, delete and reply requests; s_id is only passed to ReplyListPopup.
     */
    private String s_id = "";
    private String t_id = "";
    /**
     * Read only when an EpsHolder builds its EpisodeAdapter, so a later setDatas call reaches only
     * holders created after it.
     */
    private long unTime;
    /**
     * Set to true each time a reply input opens and cleared on the first text change, so code 123
     * is sent at most once per opened input.
     */
    private boolean isReportInputPoint;
    private CommentItem loginCommentBean;//由于评论评论走到登录弹窗去重新设置数据
    private CommentBean loinReplyBean;//由于评论评论走到登录弹窗去重新设置数据
    private String loginContent;//由于评论评论走到登录弹窗去重新设置数据
    private int loginPos;//由于评论评论走到登录弹窗去重新设置数据

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * The footer is stored before getItemCount is read, so the count already includes it and
     * getItemCount() - 1 is the footer's new position.
     */
    public void setFooterView(View footerView) {
        this.mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * The removal is announced while the footer still counts, so getItemCount() - 1 is the
     * footer's position. Nulling the footer first would point one row too early.
     */
    public void removeFooterView() {
        if (mFooterView != null) {
            this.notifyItemRemoved(getItemCount() - 1);
            mFooterView = null;
        }
    }

    /**
     * Read only in the EpsHolder constructor, so this listener reaches episode strips created
     * after the call, not ones that already exist.
     */
    public void setOnMoreClick(EpisodeAdapter.OnMoreClickListener mOnMoreClickListener) {
        this.mOnMoreClickListener = mOnMoreClickListener;
    }

    /**
     * onPoint receives the numeric codes sent on strip taps: 20 from an album strip that opens a
     * topic, and 125 from the episode strip. The nested adapters also receive this listener.
     */
    public interface OnEpsListener {
        void onEpsUpdate(int position, List<EpisodeBean> list);

        void onPoint(int type);
    }

    /**
     * deleteComment calls onItemDelete with the reply index as the type argument: -1 for the main
     * comment, 0 or 1 for an inline reply.
     */
    public interface OnItemClickListener {
        void onItemClick(CommentItem bean, int type);

        void onItemDelete(CommentItem bean, int type);
    }

    /**
     * Receives "1" or "2" when the user switches to the other text in a
     * SearCommentTypeSelectHolder. It is not called when the user taps the text that is already
     * selected.
     */
    public interface OnCommentSelectTypeListener {
        void onSelect(String type);
    }

    private EpisodeAdapter.OnMoreClickListener mOnMoreClickListener;
    private OnItemClickListener onItemClickListener;
    private OnCommentSelectTypeListener onCommentSelectTypeListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnCommentSelectTypeListener(OnCommentSelectTypeListener onCommentSelectTypeListener) {
        this.onCommentSelectTypeListener = onCommentSelectTypeListener;
    }

    public void setClickLister(OnEpsListener lister) {
        this.mlister = lister;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    /**
     * The backing list for every row except the footer. Positions below datas.size() map one to
     * one onto it. Holders, delete callbacks and reply responses change it directly and then send
     * their own notify calls.
     */
    public List<CommentItem> datas = new ArrayList<>();
    /**
     * Measured once in the constructor; AdHolder works out its margins from it.
     */
    private final int screenWidth;
    FragmentActivity context;

    public CommentAdapter(FragmentActivity context, String source, int itemHeight, int itemImgHeight, String type) {
        this.context = context;
        this.source = source;
        screenWidth = ScreenUtil.getScreenWidth(context);
        this.mItemHeight = itemHeight;
        this.mItemImgHeight = itemImgHeight;
        this.mType = type;
    }

    /**
     * A null list keeps the current items, while every other field is still replaced. This method
     * sends no notify call, so the caller has to refresh the list itself afterwards.
     */
    public void setDatas(List<CommentItem> list, String mepsNum, String movie_id, String s_id, String t_id,
            String mRootId, long unTime) {
        this.mepsNum = mepsNum;
        if (list != null) {
            datas.clear();
            datas.addAll(list);
        }
        this.movie_id = movie_id;
        this.s_id = s_id;
        this.t_id = t_id;
        this.mRootId = mRootId;
        this.unTime = unTime;
    }

    /**
     * The footer check comes first because the footer's position lies past the end of datas.
     * Example: 3 items and a footer give 4 rows; position 3 returns TYPE_FOOTER and position 1
     * returns datas.get(1).mtype. Any other position at or past datas.size() takes the mtype of
     * the last item.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1 && mFooterView != null) {
            return TYPE_FOOTER;
        }
        if (this.datas.size() > 0) {
            if (this.datas.size() > position) {
                return this.datas.get(position).mtype;
            }
        }
        return  this.datas.get(this.datas.size() - 1).mtype;
    }

    /**
     * The footer adds one row after the data. The header view is not counted here; it shows only
     * where an item's mtype is TYPE_HEADER.
     */
    @Override
    public int getItemCount() {
        if (mFooterView == null) {
            return datas.size();
        } else {

            return datas.size() + 1;
        }
    }

    /**
     * The reply list popup opened last from a more-replies text. Every tap replaces it with a new
     * instance.
     */
    public ReplyListPopup replyListPop;

    /**
     * Each mtype placed in datas needs a case here, because any other value falls to the default
     * branch.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup group, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        switch (viewType) {
            // The -30 and -3 rows are fixed layouts with nothing to bind, so they share
            // PlaceholderHolder.
            case -30:
                return new PlaceholderHolder(inflater.inflate(R.layout.v16comment_logged, group, false));
            case -3:
                return new PlaceholderHolder(inflater.inflate(R.layout.d17reload_fancy, group, false));
            case 6:
                return new SearCommentHolder(inflater.inflate(R.layout.h0strewed_smartly, group, false));
            case 10:
                return new SearCommentTypeSelectHolder(inflater.inflate(R.layout.p13title_stall, group, false));
            // The header and footer reuse the single views given through the setters instead of
            // inflating a new view, so each of them can appear in only one row.
            case TYPE_HEADER:
                return new HeaderHolder(mHeaderView);
            case TYPE_FOOTER:
                return new FooterHolder(mFooterView);
            case 1:
                return new EpsHolder(inflater.inflate(R.layout.e0stared_exempt, group, false));
            case 2:
                return new EpsMoreHolder(inflater.inflate(R.layout.d21collection_date, group, false));
            case 3:
                return new AdHolder(inflater.inflate(R.layout.i1cudgel_period, group, false));
            default:
                return null;
        }
    }

    /**
     * Dispatch is by holder class, so header, footer and placeholder holders get no per-position
     * binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpsHolder) {
            setHolder_EPSolder((EpsHolder) holder, position);
        } else if (holder instanceof EpsMoreHolder) {
            setHolder_EPSMoreHolder((EpsMoreHolder) holder, position);
        } else if (holder instanceof SearCommentHolder) {
            setHolder_CommentHolder((SearCommentHolder) holder, position);
        } else if (holder instanceof SearCommentTypeSelectHolder) {
            setHolder_CommentSelectHolder((SearCommentTypeSelectHolder) holder, position);
        } else if (holder instanceof AdHolder) {
            setHolder_SearAdHolder((AdHolder) holder, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);//每个holder的根布局
    }

    /**
     * This only makes the container visible. The ad itself was requested once in the AdHolder
     * constructor, so a recycled AdHolder keeps the ad it loaded first.
     */
    private void setHolder_SearAdHolder(final AdHolder holder, int position) {

        RelativeLayout adContainer = (RelativeLayout) holder.adContainer;
        adContainer.setVisibility(View.VISIBLE);
    }

    //展示原生广告，有删除按钮
    private void showNativeAdRemoveView(Context context, final RelativeLayout adContainer, final int adType, final RecyclerView.ViewHolder holder) {
        // The click handler runs when the native ad's remove control is used. It empties the
        // container, removes the row at the holder's layout position from datas, refreshes the
        // list and posts that position in a LevelEvent.
        NativeAdUtil.showNativeAd(context, adContainer, adType, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adContainer.removeAllViews();
                datas.remove(holder.getLayoutPosition());
                // adType 1, the value that showAD passes, redraws the whole list. Type 2 animates
                // the single removal and rebinds the rows from that position to the end of datas.
                if (adType == 1) {
                    CommentAdapter.this.notifyDataSetChanged();
                } else if (adType == 2) {
                    CommentAdapter.this.notifyItemRemoved(holder.getLayoutPosition());
                    CommentAdapter.this.notifyItemRangeChanged(holder.getLayoutPosition(), datas.size() - holder.getLayoutPosition());
                }
                EventBus.getInstance().post(new LevelEvent(holder.getLayoutPosition()));
                // Reports the removal with the codes 2 and 7 through EventReporter.
                EventReporter.reportStorage(2,7);
            }
        });
    }

    public void showAD(final RelativeLayout adContainer, final RecyclerView.ViewHolder holder) {
        // When the banner manager calls onRemove, the same container switches to a native ad that
        // has a remove control, using type 1.
        BannerAdManager.getInstance().showMrecWithCallback(adContainer, new BannerAdManager.LoadCallback() {
            @Override
            public void onRemove() {
                showNativeAdRemoveView(context, adContainer, 1, holder);
            }
        },context);
    }

    /**
     * A data_type of "2" selects the second text; any other value, null included, selects the
     * first. Both texts get their color, selected state and background on every bind, so a
     * recycled row cannot keep the other state.
     */
    private void setHolder_CommentSelectHolder(SearCommentTypeSelectHolder holder, int position) {
        if (TextUtils.equals(datas.get(position).data_type, "2")) {
            holder.selectTypeOneText.setSelected(false);
            holder.selectTypeOneText.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color));
            holder.selectTypeOneText.setBackgroundResource(ResourceUtils.getAttrResId(context,R.attr.theme_m_change_image3));
            holder.selectTypeTwoText.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color3));
            holder.selectTypeTwoText.setSelected(true);
            holder.selectTypeTwoText.setBackgroundResource(ResourceUtils.getAttrResId(context,R.attr.theme_m_change_image14));
        } else {
            holder.selectTypeOneText.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color3));
            holder.selectTypeOneText.setSelected(true);
            holder.selectTypeOneText.setBackgroundResource(ResourceUtils.getAttrResId(context,R.attr.theme_m_change_image14));
            holder.selectTypeTwoText.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color));
            holder.selectTypeTwoText.setSelected(false);
            holder.selectTypeTwoText.setBackgroundResource(ResourceUtils.getAttrResId(context,R.attr.theme_m_change_image3));
        }
    }


    /**
     * 专辑列表，可点击进入专题
     */
    private void setHolder_EPSMoreHolder(EpsMoreHolder holder, int position) {
        // When see is "1", the more text and icon are shown and a tap on the row can open the
        // topic page. Otherwise they are hidden and the tap acts only for dtype "101".
        MovieDetailBean2.SectionData data = datas.get(position).zData;
        if (TextUtils.equals(data.see, "1")) {
            holder.moreText.setVisibility(View.VISIBLE);
            holder.moreIcon.setVisibility(View.VISIBLE);
            holder.moreText.setText(StringDecoder.getInstance().get(238));
        } else {
            holder.moreText.setVisibility(View.GONE);
            holder.moreIcon.setVisibility(View.GONE);
        }
        holder.titleText.setText(data.title);
        // The nested adapter is refilled and redrawn on every bind, because a recycled holder may
        // have shown a different section before.
        holder.adapter.setDatas(data.list, data.title, data.dtype, data.cldata, data.cldata1);
        if (mlister != null) {
            holder.adapter.setLister(mlister);
        }
        holder.adapter.notifyDataSetChanged();


        //点击【更多】跳转到专题
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dtype "101" posts a constant string to the event bus instead of opening a page.
                // For any other dtype, nothing happens unless see is "1".
                if (TextUtils.equals(data.dtype, "101")) {
                    EventBus.getInstance().post(StringConstants.encodedText156);
                } else {
                    if (TextUtils.equals(data.see, "1")) {
                        if (mlister != null) {
                            mlister.onPoint(20);
                        }
                        TopicDetailActivity.startMyActivity(context,
                                data.id,
                                data.title,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                "1",
                                "22",
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                }

            }
        });

    }


    /**
     * 有专辑的集列表
     */
    private void setHolder_EPSolder(EpsHolder holder, int position) {
        // After the refill, the horizontal strip scrolls to the first episode marked isPlaying.
        // For example, if the third episode is playing, index 2 is scrolled into view. If no
        // episode is playing, the strip keeps its current scroll.
        List<EpisodeBean> episodeBeans = datas.get(position).epsList;
        holder.epsAdapter.setDatas(episodeBeans);
        holder.epsAdapter.notifyDataSetChanged();
        holder.episodeCountText.setText(mepsNum);
        for (int i = 0; i< episodeBeans.size(); i++)
        {
            if (episodeBeans.get(i).isPlaying)
            {
                holder.epsRecycler.scrollToPosition(i);
                break;
            }
        }
        if (mlister != null) {
            holder.epsAdapter.setClickLister(mlister);
        }
        // A tap on the strip's root reports 125 and, inside MoviePlayActivity, opens the full
        // episode page.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.onPoint(125);
                }
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).showEpsPage();
                }
            }
        });
    }


    /**
     * One comment card: the main comment plus up to two inline replies, each with its own name,
     * avatar, date, like control, more button and transparent click target.
     */
    public class SearCommentHolder extends RecyclerView.ViewHolder {

        SearCommentHolder(View rootView) {
            super(rootView);
            // The fields can only be used after ButterKnife.bind has filled them, so the fixed
            // labels are set after that call. They are set once per holder, not on every bind.
            ButterKnife.bind(this, rootView);
            moreRepliesText.setText(StringDecoder.getInstance().get(1255));
            secondReplyClickTarget.setText(StringDecoder.getInstance().get(988));
            firstReplyClickTarget.setText(StringDecoder.getInstance().get(988));
            commentClickTarget.setText(StringDecoder.getInstance().get(988));

        }

        @BindView(R.id.dhyH)
        ExpandableTextView contentView;//最上面一行评论
        @BindView(R.id.dgff)
        TextView unameText;//评论人名字
        @BindView(R.id.dfdC)
        TextView dateText;//评论时间
        @BindView(R.id.dFQp)
        TextView avatarText;//评论人名字头像
        @BindView(R.id.dBfc)
        ImageView avatarImage;//评论人图片头像
        @BindView(R.id.dEVE)
        ImageView moreButton;//评论右侧三个点
        @BindView(R.id.dDic)
        TextView commentClickTarget;//透明点击区域
        @BindView(R.id.dbbH)
        FrameLayout likeLayout;//评论点赞区域
        @BindView(R.id.dBnQ)
        IconView likeIcon;//评论icon
        @BindView(R.id.dhkH)
        TextView likeCountText;//评论点赞数
        @BindView(R.id.dfsR)
        LinearLayout replyContainer;//回复UI区域
        @BindView(R.id.dGQl)
        TextView firstReplyAvatarText;//回复的名字头像
        @BindView(R.id.dGQg)
        TextView secondReplyAvatarText;//回复的名字头像
        @BindView(R.id.dBsR)
        ImageView secondReplyAvatarImage;
        @BindView(R.id.dDqn)
        RelativeLayout secondReplyLayout;//回复区域2
        @BindView(R.id.dGro)
        TextView secondReplyClickTarget;//透明点击区域
        @BindView(R.id.daso)
        TextView secondReplyUname;
        @BindView(R.id.dHba)
        TextView secondReplyDateText;
        @BindView(R.id.dgEZ)
        FrameLayout secondReplyLikeLayout;//点赞区域
        @BindView(R.id.dFOM)
        ExpandableTextView secondReplyContent;//回复评论
        @BindView(R.id.ddaA)
        IconView secondReplyLikeIcon;
        @BindView(R.id.ddhO)
        TextView secondReplyLikeCount;//点赞数
        @BindView(R.id.dFVd)
        ImageView secondReplyMoreButton;//三点
        @BindView(R.id.dfmo)
        TextView moreRepliesText;
        @BindView(R.id.dAiG)
        View divider;
        @BindView(R.id.dAWT)
        LinearLayout rootLayout;
        @BindView(R.id.dgsf)
        RelativeLayout contentLayout;
        @BindView(R.id.dFOW)
        ExpandableTextView firstReplyContent;//回复评论
        @BindView(R.id.dDQa)
        RelativeLayout firstReplyLayout;//回复区域1
        @BindView(R.id.dDcw)
        ImageView firstReplyAvatarImage;
        @BindView(R.id.dGQr)
        TextView firstReplyClickTarget;
        @BindView(R.id.dHAl)
        TextView firstReplyDateText;
        @BindView(R.id.dgEL)
        FrameLayout firstReplyLikeLayout;
        @BindView(R.id.dAHW)
        IconView firstReplyLikeIcon;
        @BindView(R.id.ddGt)
        TextView firstReplyLikeCount;
        @BindView(R.id.dFvI)
        ImageView firstReplyMoreButton;
        @BindView(R.id.dBtM)
        TextView firstReplyUname;

    }

    /**
     * The two-choice sort row. Its click handlers change the colors and selected state at once and
     * tell onCommentSelectTypeListener which choice was made.
     */
    public class SearCommentTypeSelectHolder extends RecyclerView.ViewHolder {

        SearCommentTypeSelectHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            selectTypeTwoText.setText(StringDecoder.getInstance().get(1684));
            selectTypeOneText.setText(StringDecoder.getInstance().get(1685));
            selectTypeTwoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果当前已是选中状态
                    if (selectTypeTwoText.isSelected()) {
                        return;
                    }
                    selectTypeOneText.setTextColor(ResourceUtils.getAttrColor(getAdapter().context,R.attr.theme_m_text_color));
                    selectTypeTwoText.setTextColor(ResourceUtils.getAttrColor(getAdapter().context,R.attr.theme_m_text_color3));
                    selectTypeTwoText.setSelected(true);
                    selectTypeOneText.setSelected(false);
                    // The listener receives "2" for this text and "1" for the other. It is
                    // null-checked because it may never be set.
                    if (onCommentSelectTypeListener != null) {
                        onCommentSelectTypeListener.onSelect("2");
                    }
                }
            });
            selectTypeOneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果当前已是选中状态
                    if (selectTypeOneText.isSelected()) {
                        return;
                    }
                    selectTypeTwoText.setTextColor(ResourceUtils.getAttrColor(getAdapter().context,R.attr.theme_m_text_color));
                    selectTypeOneText.setTextColor(ResourceUtils.getAttrColor(getAdapter().context,R.attr.theme_m_text_color3));
                    selectTypeOneText.setSelected(true);
                    selectTypeTwoText.setSelected(false);
                    if (onCommentSelectTypeListener != null) {
                        onCommentSelectTypeListener.onSelect("1");
                    }
                }
            });
        }

        @BindView(R.id.dgOY)
        TextView selectTypeTwoText;

        @BindView(R.id.daEg)
        TextView selectTypeOneText;

        /**
         * Lets the anonymous click handlers reach the outer adapter's context for theme colors.
         */
        CommentAdapter getAdapter() {
            return CommentAdapter.this;
        }
    }

    /**
     * 广告占位 控件
     */
    private class AdHolder extends RecyclerView.ViewHolder {
        RelativeLayout adContainer;

        public AdHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.dfjs);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) adContainer.getLayoutParams();
            // Integer division truncates first. A width of 1080 px gives 1080 / 1000 = 1, so mar =
            // 25 and the margins are 25, 100, 25, 0. Any width under 1000 px gives zero margins.
            int mar = (screenWidth / 1000 * 25);
            params.setMargins(mar, mar * 4, mar, 0);
            adContainer.setLayoutParams(params);
            // The ad is requested here, once per holder, not in each bind.
            showAD(adContainer, AdHolder.this);
        }
    }

    /**
     * 占位
     */
    private class PlaceholderHolder extends RecyclerView.ViewHolder {
        PlaceholderHolder(View rootView) {
            super(rootView);
        }

    }

    /**
     * 头部
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * 底部
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View rootView) {
            super(rootView);
        }
    }


    /**
     * 选集 的list
     */
    private class EpsHolder extends RecyclerView.ViewHolder {
        /**
         * A horizontal strip of episodes. The holder also listens for download Message events and
         * updates the download state of the matching episode.
         */
        EpisodeAdapter epsAdapter;
        public RecyclerView epsRecycler;
        LinearLayout rootLayout;
        TextView titleText;
        TextView episodeCountText;
        IconView iconView;

        public EpsHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ddSr);
            rootLayout = itemView.findViewById(R.id.dbTU);
            episodeCountText = itemView.findViewById(R.id.dBIs);
            epsRecycler = itemView.findViewById(R.id.dEGm);
            titleText = itemView.findViewById(R.id.dcis);
            LinearLayoutManager mRowLayoutManager = new LinearLayoutManager(context);
            mRowLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向滑动
            epsRecycler.setLayoutManager(mRowLayoutManager);
            // unTime and mOnMoreClickListener are read now, so values set on the outer adapter
            // later do not reach this holder's EpisodeAdapter.
            epsAdapter = new EpisodeAdapter(context, source, unTime);
            epsAdapter.setOnMoreClick(mOnMoreClickListener);
            epsRecycler.setAdapter(epsAdapter);

            titleText.setText(StringDecoder.getInstance().get(733));
            // The registration check keeps the same holder from being registered twice on the
            // event bus.
            if (!com.zenverex.max.util.EventBus.getDefault().isRegistered(this)) {
                com.zenverex.max.util.EventBus.getDefault().register(this);
            }
            // Registration is tied to the activity lifecycle, not to the holder's binding, and it
            // ends only at ON_DESTROY.
            context.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        com.zenverex.max.util.EventBus.getDefault().unregister(EpsHolder.this);
                    }
                }
            });
        }

        /**
         * The work is posted to the UI thread because the event may arrive on another thread. The
         * method takes the first item in datas with a non-empty epsList, then the first episode
         * whose yid followed by "1" or "2" equals the state's movieId. For example, yid "42"
         * matches movieId "421" or "422". It sets down type 3 and the state's status, then redraws
         * the whole strip.
         */
        private void refreshDownloadStatus(MovieDownloadItem state) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<EpisodeBean> episodeList = null;
                    for (int i = 0; i < datas.size(); ++i) {
                        episodeList = datas.get(i).epsList;
                        if (episodeList != null && episodeList.size() > 0) {
                            break;
                        }
                    }
                    if (state != null && episodeList != null && episodeList.size() > 0) {
                        for (int i = 0; i < episodeList.size(); ++i) {
                            EpisodeItem episodeItem = episodeList.get(i).itemBean;
                            if (TextUtils.equals(episodeItem.yid + "1",
                                    state.movieId) ||
                                    TextUtils.equals(episodeItem.yid + "2",
                                            state.movieId)) {
                                episodeItem.setDownType(3);
                                episodeItem.setDownStatus(state.status);
                                epsAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            });
        }

        /**
         * Uses the same lookup as refreshDownloadStatus, but passes over an episode whose status
         * is already 300. It writes the total size and progress with status 2, and redraws only
         * the matched index, passing the "tag" payload to notifyItemChanged.
         */
        private void updateDownloadProgress(MovieDownloadItem state) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<EpisodeBean> episodeList = null;
                    for (int i = 0; i < datas.size(); ++i) {
                        episodeList = datas.get(i).epsList;
                        if (episodeList != null && episodeList.size() > 0) {
                            break;
                        }
                    }
                    if (state != null && episodeList != null && episodeList.size() > 0) {
                        for (int i = 0; i < episodeList.size(); ++i) {
                            EpisodeItem episodeItem = episodeList.get(i).itemBean;
                            if ((TextUtils.equals(episodeItem.yid + "1",
                                    state.movieId) ||
                                    TextUtils.equals(episodeItem.yid + "2",
                                            state.movieId)) && episodeItem.getDownStatus() != 300) {
                                episodeItem.setDownType(3);
                                episodeItem.setTotalSize(state.totalSize);
                                episodeItem.setProgress(state.progress);
                                episodeItem.setDownStatus(2);
                                epsAdapter.notifyItemChanged(i,"tag");
                                break;
                            }
                        }
                    }
                }
            });
        }

        /**
         * Uses the same lookup and status write as refreshDownloadStatus, but redraws only the
         * matched index with the "tag" payload instead of the whole strip.
         */
        private void updateDownloadStatus(MovieDownloadItem state) {
            ThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    List<EpisodeBean> episodeList = null;
                    for (int i = 0; i < datas.size(); ++i) {
                        episodeList = datas.get(i).epsList;
                        if (episodeList != null && episodeList.size() > 0) {
                            break;
                        }
                    }
                    if (state != null && episodeList != null && episodeList.size() > 0) {
                        for (int i = 0; i < episodeList.size(); ++i) {
                            EpisodeItem episodeItem = episodeList.get(i).itemBean;
                            if (TextUtils.equals(episodeItem.yid + "1",
                                    state.movieId) ||
                                    TextUtils.equals(episodeItem.yid + "2",
                                            state.movieId)) {
                                episodeItem.setDownType(3);
                                episodeItem.setDownStatus(state.status);
                                epsAdapter.notifyItemChanged(i,"tag");
                                break;
                            }
                        }
                    }
                }
            });
        }

        /**
         * Drops events once the activity is no longer valid, and drops any Message whose arg1 is
         * not 1002. msg.what then picks the handler: 5, 6, 7 and 17 update the status, 16 the
         * progress and 18 refresh the status; other codes are ignored. For the handled codes,
         * msg.obj must be a MovieDownloadItem.
         */
        @Subscribe
        public void onEvent(Message msg) {
            if (!ResourceUtils.isActivityValid(context)) {
                return;
            }
            if (msg == null || msg.arg1 != 1002) {
                return;
            }
            switch (msg.what) {
                case 5:
                case 6:
                case 7:
                case 17:
                    updateDownloadStatus((MovieDownloadItem) msg.obj);
                    break;
                case 16:
                    updateDownloadProgress((MovieDownloadItem) msg.obj);
                    break;
                case 18:
                    refreshDownloadStatus((MovieDownloadItem) msg.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 更多专辑的list
     */
    private class EpsMoreHolder extends RecyclerView.ViewHolder {
        public RecyclerView listView;
        LinearLayout rootLayout;
        TextView moreText;//更多
        TextView titleText;//专辑名字
        EpisodeListAdapter adapter;
        IconView moreIcon;

        public EpsMoreHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.dbTU);
            moreText = itemView.findViewById(R.id.dBIs);
            titleText = itemView.findViewById(R.id.ddTA);
            moreIcon = itemView.findViewById(R.id.dfcJ);
            listView = itemView.findViewById(R.id.dEGm);
            LinearLayoutManager mRowLayoutManager = new LinearLayoutManager(context);
            mRowLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向滑动
            listView.setLayoutManager(mRowLayoutManager);
            adapter = new EpisodeListAdapter(context, source, mItemHeight, mItemImgHeight);
            listView.setAdapter(adapter);
            // Inside MoviePlayActivity, the row's container, texts and icon are added to the
            // activity's ThemeViewEntities, so theme handling there covers these views too.
            if(context instanceof MoviePlayActivity)
            {
                ThemeViewEntities entities = ((MoviePlayActivity) context).getThemeViewEntities();
                entities.add(rootLayout);
                entities.add(moreText);
                entities.add(titleText);
                entities.add(moreIcon);
            }

        }
    }


    /**
     * 设置评论
     */
    public void setHolder_CommentHolder(final SearCommentHolder holder, final int position) {

        // Each property is set on both branches of every check, because the holder may come from
        // another comment's row. A branch that set only one state would leave the old value in
        // place.
        final CommentItem comment = datas.get(position);
        // The background is highlighted only when mRootId is non-empty and equals this comment's
        // id. Every other row gets the normal background.
        if (mRootId != null && TextUtils.isEmpty(mRootId) == false
                && TextUtils.equals(mRootId, comment.id)) {//若相同 且不为空
            holder.rootLayout.setBackgroundResource(ResourceUtils.getAttrResId(context,R.attr.theme_m_change_image14));
        }else{
            holder.rootLayout.setBackgroundResource(ResourceUtils.getAttrResId(context,R.attr.theme_m_background_color));
        }
        // A list with one item hides the divider; with any other size it is shown.
        if(datas.size() == 1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        //绑定数据对象
        holder.contentView.bind(comment);
        //评论内容显示
        if (TextUtils.equals(comment.getReply_id(), "0") == false && TextUtils.isEmpty(comment.getReply_id()) == false) {
            // A reply_id that is neither "0" nor empty marks the comment as a reply to someone.
            // The text becomes the decoded prefix, the target name, ": " and the content. The name
            // plus ": " is also passed to setRegexpMention.
            String replyText = StringDecoder.getInstance().get(1294) +
                    comment.getTo_uname() + ": " + comment.getContent();
            holder.contentView.setRegexpMention(comment.getTo_uname() + ": ");
            holder.contentView.setContent(replyText);
        } else {
            holder.contentView.setContent(comment.getContent());
        }
        //时间
        if (TextUtils.isEmpty(comment.getDate()) == false) {
            // The value is multiplied by 1000 before DateUtil.format, so for example "5" becomes
            // 5000. A non-numeric string makes Long.parseLong throw, and an empty one leaves the
            // date text untouched.
            long dateTaken = Long.parseLong(comment.getDate());
            dateTaken = dateTaken * 1000;
            holder.dateText.setText(DateUtil.format(dateTaken));
        }
        //设置昵称
        if (TextUtils.equals("1", comment.getVp())) {
            // A vp of "1" adds a drawable after the name and uses the highlight color. setBounds
            // is needed because setCompoundDrawables draws nothing for a drawable without bounds.
            Drawable ongoingDrawable = AppCompatResources.getDrawable(context, R.drawable.q16logout_hauled);
            ongoingDrawable.setBounds(0, 0, ongoingDrawable.getMinimumWidth(), ongoingDrawable.getMinimumHeight());
            holder.unameText.setCompoundDrawables(null, null, ongoingDrawable, null);
            holder.unameText.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color3));
        } else {
            holder.unameText.setCompoundDrawables(null, null, null, null);
            holder.unameText.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color));
        }
        holder.unameText.setText(comment.getUname());
        // Without a cover URL, the first character of the name is used as a text avatar, so "Ann"
        // shows "A". INVISIBLE instead of GONE keeps the hidden view's space, so both avatars take
        // the same place.
        if (TextUtils.isEmpty(comment.getCover())) {
            holder.avatarText.setVisibility(View.VISIBLE);
            holder.avatarImage.setVisibility(View.INVISIBLE);
            holder.avatarText.setText(TextUtils.isEmpty(comment.getUname()) ? "" : comment.getUname().substring(0, 1));
        } else {
            holder.avatarText.setVisibility(View.INVISIBLE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            ImageLoader.load(context, holder.avatarImage, comment.getCover(), R.drawable.p22content_moments);
        }
        // A tap on the image avatar reports 109 inside MoviePlayActivity and then clicks the
        // comment's click target. A tap on the text avatar forwards to the image avatar, so both
        // end at the reply input.
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(109);
                }
                holder.commentClickTarget.performClick();
            }
        });
        holder.avatarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarImage.performClick();
            }
        });
        holder.likeCountText.setText(comment.getLikes());

        // The more-replies text shows when the server sets more to "1" or when more than two
        // replies are loaded, since only two are drawn inline. For example, 3 loaded replies show
        // it even if more is "0".
        if (TextUtils.equals(comment.getMore(), "1")//是否有更多
                || (comment.getReply() != null && comment.getReply().size() > 2)) {
            holder.moreRepliesText.setVisibility(View.VISIBLE);
        } else {
            holder.moreRepliesText.setVisibility(View.GONE);
        }

        holder.moreRepliesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyListPop = new ReplyListPopup(context,
                        movie_id, mType, comment, s_id, t_id);
                // In landscape the popup always opens with show(). In portrait inside
                // MoviePlayActivity it drops down from the activity's anchorLayout; anywhere else
                // it uses show().
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
                    replyListPop.show();
                } else if (context instanceof MoviePlayActivity) {
                    replyListPop.showAsDropDown(((MoviePlayActivity) context).anchorLayout);
                } else {
                    replyListPop.show();
                }
            }
        });
        // Taps on the comment text and on its layout go through the same click target, so each
        // path opens the reply input the same way.
        holder.contentView.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
            @Override
            public void onClick() {
                holder.commentClickTarget.performClick();
            }
        });
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.commentClickTarget.performClick();
            }
        });

        // A long press opens the same options menu as the more button. Returning false reports the
        // long click as not consumed.
        holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                holder.moreButton.performClick();
                return false;
            }
        });
        //评论右侧三个点的点击监听
        holder.moreButton.setOnClickListener(new CommentMoreClickListener(CommentAdapter.this, comment, position));
        // Index -1 tells subLike to toggle the main comment; the reply rows pass 0 and 1 for their
        // own index.
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subLike(-1, position);
            }
        });

        // A liked value of "1" picks the highlight color and icon 339; any other value picks color
        // 2 and icon 349.
        if (TextUtils.equals(comment.getLiked(), "1")) {
            holder.likeCountText.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color3));
            holder.likeIcon.setMyImageDrawable(339);
        } else {
            holder.likeCountText.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color2));
            holder.likeIcon.setMyImageDrawable(349);
        }
        // Passing null as the reply makes the input address the comment's author and submit with
        // reply_id "0".
        holder.commentClickTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyEditPop(position, comment, null, context);
            }
        });

        // Replies show only when the list is non-empty. The second layout starts as GONE and
        // becomes visible only when there are two or more replies.
        if (comment.getReply() != null && comment.getReply().size() != 0) {
            holder.replyContainer.setVisibility(View.VISIBLE);
            holder.firstReplyLayout.setVisibility(View.VISIBLE);
            holder.secondReplyLayout.setVisibility(View.GONE);
            // Index 0 of the reply list always fills the first inline row. A reply added by
            // submitReply goes in at that index, so it appears here first.
            final CommentBean firstReply = comment.getReply().get(0);
            holder.firstReplyContent.bind(firstReply);
            if (TextUtils.equals(firstReply.getReply_id(), "0") == false && TextUtils.isEmpty(firstReply.getReply_id()) == false) {
                String replyText = StringDecoder.getInstance().get(1294) +
                        firstReply.getTo_uname() + ": " + firstReply.getContent();
                holder.firstReplyContent.setRegexpMention(firstReply.getTo_uname() + ": ");
                holder.firstReplyContent.setContent(replyText);
            } else {
                holder.firstReplyContent.setContent(firstReply.getContent());
            }
            //时间
            if (TextUtils.isEmpty(firstReply.getDate()) == false) {
                long replyDateTaken = Long.parseLong(firstReply.getDate());
                replyDateTaken = replyDateTaken * 1000;
                holder.firstReplyDateText.setText(DateUtil.format(replyDateTaken));
            }
            //设置名字
            if (TextUtils.equals("1", firstReply.getVp())) {
                Drawable ongoingDrawable = AppCompatResources.getDrawable(context, R.drawable.q16logout_hauled);
                ongoingDrawable.setBounds(0, 0, ongoingDrawable.getMinimumWidth(), ongoingDrawable.getMinimumHeight());
                holder.firstReplyUname.setCompoundDrawables(null, null, ongoingDrawable, null);
                holder.firstReplyUname.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color3));
            } else {
                holder.firstReplyUname.setCompoundDrawables(null, null, null, null);
                holder.firstReplyUname.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color));
            }
            holder.firstReplyUname.setText(firstReply.getUname());
            holder.firstReplyLikeCount.setText(firstReply.getLikes());
            if (TextUtils.isEmpty(firstReply.getCover())) {
                holder.firstReplyAvatarText.setVisibility(View.VISIBLE);
                holder.firstReplyAvatarImage.setVisibility(View.INVISIBLE);
                holder.firstReplyAvatarText.setText(TextUtils.isEmpty(firstReply.getUname()) ? "" : firstReply.getUname().substring(0, 1));
            } else {
                holder.firstReplyAvatarText.setVisibility(View.INVISIBLE);
                holder.firstReplyAvatarImage.setVisibility(View.VISIBLE);
                ImageLoader.load(context, holder.firstReplyAvatarImage, firstReply.getCover(), R.drawable.p22content_moments);
            }
            holder.firstReplyAvatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(109);
                    }
                    holder.firstReplyClickTarget.performClick();
                }
            });
            holder.firstReplyAvatarText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.firstReplyAvatarImage.performClick();
                }
            });
            holder.firstReplyContent.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                @Override
                public void onClick() {
                    holder.firstReplyClickTarget.performClick();
                }
            });
            holder.firstReplyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.firstReplyClickTarget.performClick();
                }
            });
            holder.firstReplyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    holder.firstReplyMoreButton.performClick();
                    return false;
                }
            });
            // The first reply's menu uses reply index 0, which matches the index that
            // ReplyDeleteCallback removes.
            holder.firstReplyMoreButton.setOnClickListener(new ReplyMoreClickListener(CommentAdapter.this, comment, firstReply, position));

            if (TextUtils.equals(firstReply.getLiked(), "1")) {
                holder.firstReplyLikeCount.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color3));
                holder.firstReplyLikeIcon.setMyImageDrawable(339);
            } else {
                holder.firstReplyLikeCount.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color2));
                holder.firstReplyLikeIcon.setMyImageDrawable(349);
            }
            holder.firstReplyLikeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reply index 0 toggles the like on the first inline reply of the comment at
                    // this position.
                    subLike(0, position);
                }
            });
            holder.firstReplyClickTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplyEditPop(position, comment, firstReply, context);
                }
            });
            //列表的第一条 第二条评论
            List<CommentBean> replys = comment.getReply();
            // Only index 1 is drawn in this block. Replies beyond it are reached through the
            // more-replies popup.
            if (comment.getReply() != null && replys.size() >= 2) {
                holder.firstReplyLayout.setVisibility(View.VISIBLE);
                holder.secondReplyLayout.setVisibility(View.VISIBLE);
                final CommentBean secondReply = replys.get(1);
                holder.secondReplyContent.bind(secondReply);
                if (TextUtils.equals(secondReply.getReply_id(), "0") == false && TextUtils.isEmpty(secondReply.getReply_id()) == false) {
                    String replyText = StringDecoder.getInstance().get(1294) +
                            secondReply.getTo_uname() + ": " + secondReply.getContent();
                    holder.secondReplyContent.setRegexpMention(secondReply.getTo_uname() + ": ");
                    holder.secondReplyContent.setContent(replyText);
                } else {
                    holder.secondReplyContent.setContent(secondReply.getContent());
                }
                //时间
                if (TextUtils.isEmpty(secondReply.getDate()) == false) {
                    long replyDateTaken = Long.parseLong(secondReply.getDate());
                    replyDateTaken = replyDateTaken * 1000;
                    holder.secondReplyDateText.setText(DateUtil.format(replyDateTaken));
                }
                //设置名字
                if (TextUtils.equals("1", secondReply.getVp())) {
                    Drawable ongoingDrawable = AppCompatResources.getDrawable(context, R.drawable.q16logout_hauled);
                    ongoingDrawable.setBounds(0, 0, ongoingDrawable.getMinimumWidth(), ongoingDrawable.getMinimumHeight());
                    holder.secondReplyUname.setCompoundDrawables(null, null, ongoingDrawable, null);
                    holder.secondReplyUname.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color3));
                } else {
                    holder.secondReplyUname.setCompoundDrawables(null, null, null, null);
                    holder.secondReplyUname.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color));
                }
                holder.secondReplyUname.setText(secondReply.getUname());
                holder.secondReplyLikeCount.setText(secondReply.getLikes());


                if (TextUtils.isEmpty(secondReply.getCover())) {
                    holder.secondReplyAvatarText.setVisibility(View.VISIBLE);
                    holder.secondReplyAvatarImage.setVisibility(View.INVISIBLE);
                    holder.secondReplyAvatarText.setText(TextUtils.isEmpty(secondReply.getUname()) ? "" : secondReply.getUname().substring(0, 1));
                } else {
                    holder.secondReplyAvatarText.setVisibility(View.INVISIBLE);
                    holder.secondReplyAvatarImage.setVisibility(View.VISIBLE);
                    ImageLoader.load(context, holder.secondReplyAvatarImage, secondReply.getCover(), R.drawable.p22content_moments);
                }
                holder.secondReplyAvatarImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof MoviePlayActivity) {
                            ((MoviePlayActivity) context).sendPoint(109);
                        }
                        holder.secondReplyClickTarget.performClick();
                    }
                });
                holder.secondReplyAvatarText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.secondReplyAvatarImage.performClick();
                    }
                });
                if (TextUtils.equals(secondReply.getLiked(), "1")) {
                    holder.secondReplyLikeCount.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color3));
                    holder.secondReplyLikeIcon.setMyImageDrawable(339);
                } else {
                    holder.secondReplyLikeCount.setTextColor(ResourceUtils.getAttrColor(context,R.attr.theme_m_text_color2));
                    holder.secondReplyLikeIcon.setMyImageDrawable(349);
                }
                holder.secondReplyLikeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reply index 1 toggles the like on the second inline reply.
                        subLike(1, position);
                    }
                });
                holder.secondReplyContent.setOnContentClickListener(new ExpandableTextView.OnContentClickListener() {
                    @Override
                    public void onClick() {
                        holder.secondReplyClickTarget.performClick();
                    }
                });
                holder.secondReplyLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        holder.secondReplyMoreButton.performClick();
                        return false;
                    }
                });
                holder.secondReplyLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.secondReplyClickTarget.performClick();
                    }
                });
                // The second reply's menu uses reply index 1, which matches the index that
                // SubReplyDeleteCallback removes.
                holder.secondReplyMoreButton.setOnClickListener(new SubReplyMoreClickListener(CommentAdapter.this, comment, secondReply, position));


                holder.secondReplyClickTarget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showReplyEditPop(position, comment, secondReply, context);//回复
                    }
                });
            }
        } else {
            // With no replies the whole reply container is hidden, which also covers reply rows
            // left visible from an earlier binding of this holder.
            holder.replyContainer.setVisibility(View.GONE);
        }

    }

    /**
     * position is the reply index: -1 deletes the comment itself with type "1", while 0 or 1
     * deletes that reply with type "2". The listener is told first and a toast is shown, then the
     * request is sent. The shown callers remove the local entry themselves right after this call.
     * When onNotice fires, a MessageEvent with the comment id is posted.
     */
    final void deleteComment(final int position, final CommentItem comment) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemDelete(comment, position);
        }
        String id;
        String type;
        if (position == -1) {
            id = comment.getId();
            type = "1";
        } else {
            // The reply index must still be valid in the comment's loaded reply list, or get
            // throws.
            CommentBean replyBean = comment.getReply().get(position);
            id = replyBean.getId();
            type = "2";
        }
        ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ApiRequests.postSixStringsOrdered(mType,
                AccountSyncManager.getCurrentUid(),
                id,
                t_id,
                type,
                comment.getId(),
                new StatusListener() {
                    @Override
                    public void onNotice(int code, String result) {
                        EventBus.getInstance().post(new MessageEvent(comment.getId()));
                    }

                    @Override
                    public void onEvent(int code, String result) {
                    }
                });
    }

    /**
     * 赞
     */
    private void subLike(int position, int position2) {
        // position picks the target: -1 is the comment at position2; any other value is that index
        // in the comment's reply list. The count and the liked flag are flipped locally and the
        // row is redrawn before the request is sent. Example: liked "0" and likes "4" become "1"
        // and "5", and the request sends liked "1". From "1" and "5" they go to "0" and "4", and
        // the request sends "2". An empty count is treated as "0".
        if (AccountSyncManager.isLoggedIn()) {
            final CommentItem bean1 = datas.get(position2);
            String likes = bean1.getLikes();
            if (TextUtils.isEmpty(likes)) {
                likes = "0";
            }
            String liked = "1";// 1 = 点赞，2=取消
            String id;
            String uid;
            String type;//1首评 2回复
            if (position == -1) {
                type = "1";
                id = bean1.getId();
                uid = bean1.getUid();
                // Any liked value other than "0" counts as liked, so this tap sends the cancel
                // value "2".
                if (TextUtils.equals(bean1.getLiked(), "0")) {
                    liked = "1";//1 = 赞
                } else {
                    liked = "2";
                }
                // The count is updated before setLiked so that the old flag still decides the
                // direction. Swapping the two lines would move the count the wrong way.
                bean1.setLikes(TextUtils.equals(bean1.getLiked(), "0") ?
                        Integer.parseInt(likes) + 1 + "" :
                        Integer.parseInt(likes) - 1 + "");//更新点赞结果
                bean1.setLiked(TextUtils.equals(bean1.getLiked(), "0") ? "1" : "0");//更新点赞结果
            } else {
                type = "2";
                CommentBean replyBean = bean1.getReply().get(position);
                id = replyBean.getId(); // 回复 id
                uid = replyBean.getUid(); //回复的 uid
                if (TextUtils.equals(replyBean.getLiked(), "0")) {
                    liked = "1";
                } else {
                    liked = "2";
                }
                String replyLikes = replyBean.getLikes();
                if (TextUtils.isEmpty(replyLikes)) {
                    replyLikes = "0";
                }
                replyBean.setLikes(TextUtils.equals(replyBean.getLiked(), "0") ?
                        Integer.parseInt(replyLikes) + 1 + "" :
                        Integer.parseInt(replyLikes) - 1 + "");//更新点赞结果
                replyBean.setLiked(TextUtils.equals(replyBean.getLiked(), "0") ? "1" : "0");//更新点赞结果
            }
            notifyItemChanged(position2);

            if (TextUtils.equals(liked, "1")) {
                if (context instanceof MoviePlayActivity) {//点赞
                    ((MoviePlayActivity) context).sendPoint(88);
                    ((MoviePlayActivity) context).sendCommentPointClNew(6, bean1.id);
                }
            } else {
                if (context instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) context).sendPoint(89);
                    ((MoviePlayActivity) context).sendCommentPointClNew(6, bean1.id);
                }
            }
            // The request's results are not read back; the local values set above stay as they are
            // whatever the server answers.
            ApiRequests.postSixFieldsAlt(t_id, mType, id, type, liked, uid, new StatusListener() {
                @Override
                public void onNotice(int code, String result) {//成功
                }

                @Override
                public void onEvent(int code, String result) {
                }
            });
        } else {
            // When not logged in, nothing changes locally. Inside MoviePlayActivity the login
            // dialog opens with "19" and -1.
            if (context instanceof MoviePlayActivity) {
                ((MoviePlayActivity) context).showLoginDialog("19", -1);
            }
        }
    }


    /**
     * Before the dialog opens, this stores the comment, the reply being answered and the position,
     * and loginContent follows every text change. submitLoginReplyData can then send the same
     * reply after a login. The hint is the decoded prefix plus the reply author's name, or the
     * comment author's name when reBean is null.
     */
    private void showReplyEditPop(int pos, CommentItem bean, CommentBean reBean, FragmentActivity act) {
        isReportInputPoint = true;//输入
        loginCommentBean = bean;//由于评论评论走到登录弹窗去重新设置数据
        loinReplyBean = reBean;
        loginPos = pos;

        final String inputHint = StringDecoder.getInstance().get(1294) +
                (reBean == null ?
                        bean.getUname() :
                        reBean.getUname() //回复名字
                );

        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).sendPoint(86);
            ((MoviePlayActivity) context).sendCommentPointClNew(5, bean.id);
        }
        // onSubmit sends the reply at once when the user is logged in. Otherwise it opens the
        // login dialog with "18" and 1, and the typed text stays in loginContent.
        new CommentInputDialog(inputHint, "", new CommentInputDialog.CommentInputListener() {
            @Override
            public void onTextChanged(String s) {
                if (isReportInputPoint) {//123-评论输入中 只获取第一次
                    isReportInputPoint = false;
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).sendPoint(123);
                    }
                }
                loginContent = s;//由于评论评论走到登录弹窗去重新设置数据
            }
            @Override
            public void onSubmit(String content) {

                if (AccountSyncManager.isLoggedIn()) {//已登录
                    submitReply(bean, reBean, content, pos);
                } else {//跳转登录
                    if (context instanceof MoviePlayActivity) {
                        ((MoviePlayActivity) context).showLoginDialog("18", 1);
                    }
                }
            }
        }).show(act.getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 回复
     *
     * @param bean    主评论
     * @param reBean  被回复的回复，为空时回复主评论
     * @param content 回复内容
     * @param pos     第几项
     */
    public void submitReply(final CommentItem bean, CommentBean reBean, String content, int pos) {
        // A null reBean answers the root comment with reply_id "0". Otherwise the reply's uid, id
        // and name become the target. pid is always the main comment's id, so replies to a reply
        // stay under the same thread.
        String pid = bean.getId();//items评论的id
        String to_uid;
        String to_uname;
        String reply_id; // 回复内部id，若果底层见0 若有回复固定是对应的id
        if (reBean == null) {//没有选择回复的话，默认回复的是根节点
            reply_id = "0";
            to_uid = bean.getUid();
            to_uname = bean.getUname();
        } else {
            to_uid = reBean.getUid();
            reply_id = reBean.getId();
            to_uname = reBean.getUname();
        }
        if (context instanceof MoviePlayActivity) {
            ((MoviePlayActivity) context).sendPoint(90);
            ((MoviePlayActivity) context).sendCommentPointClNew(7, bean.id);
        }
        ApiRequests.postNineFields(mType, AccountSyncManager.getCurrentUid(), t_id, content, pid,
                to_uid,
                AccountSyncManager.getCurrentAccount().user_name,
                reply_id,
                to_uname, new StatusListener() {
                    @Override
                    public void onNotice(int code, String result) {

                        // On success the parsed reply is put at index 0 of the reply list of the
                        // item at pos, so it becomes the first inline reply, and that row is
                        // redrawn. A null parse result or missing data changes nothing and shows
                        // no toast.
                        ReplyResponse response = JsonParser.fromJson(result, ReplyResponse.class);
                        if (response != null) {
                            if (response.getData() != null) {
                                datas.get(pos).getReply().add(0, response.getData());
                                notifyItemChanged(pos);
                                ToastUtil.show(StringDecoder.getInstance().get(1247));

                            }
                        }
                    }

                    @Override
                    public void onEvent(int code, String result) {

                    }
                });


    }

    /**
     * 登录后提交之前未提交的回复
     */
    public void submitLoginReplyData() {
        // Sends again using the comment, reply, text and position captured by the last
        // showReplyEditPop. It does nothing until an input has been opened.
        if (loginCommentBean != null) {
            submitReply(loginCommentBean, loinReplyBean, loginContent, loginPos);
        }
    }


}
