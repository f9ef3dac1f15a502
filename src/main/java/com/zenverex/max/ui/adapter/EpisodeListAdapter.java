/*
 * Shows a list of movie entries as RecyclerView rows, each with a poster, title, episode state,
 * sub/dub/status tags and a favorite button. setDatas supplies the rows together with a type
 * string, a data-type string and two PromoInfo values; these stay in fields and are read later by
 * the click handlers installed during binding. onCreateViewHolder inflates one layout,
 * EpisodeViewHolder sizes the poster and tag area from the screen width, and bindEpisodeHolder
 * fills each row. A tap on a favorite button goes through saveFav, which reads and writes
 * favorites through DownloadManager2 and then calls notifyDataSetChanged so every row re-reads its
 * favorite state.
 */
package com.zenverex.max.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenverex.max.R;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.util.ToastUtil;
import com.zenverex.max.data.bean.PromoInfo;
import com.zenverex.max.data.bean.MovieInfoBean;
import com.zenverex.max.data.bean.FavoriteBean;
import com.zenverex.max.data.bean.MovieListBean;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.ui.dialogs.PromoCountdownDialog;
import com.zenverex.max.ui.dialogs.PromoInfoDialog;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.ClickGuard;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.ScreenUtil;
import com.zenverex.max.util.ShareUtils;
import com.zenverex.max.util.SpUtil;
import com.zenverex.max.util.StringConstants;
import com.zenverex.max.util.StringDecoder;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Backing list for every position. setDatas refills this same instance, so it is never null.
     */
    private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private int mItemHeight;
    private int mItemImgHeight;
    private String source;
    /**
     * Optional receiver of the numeric onPoint codes sent on clicks; every use checks it for null
     * first.
     */
    private CommentAdapter.OnEpsListener mLister;
    private Activity context;
    /**
     * Read once here; holders read it when they are created to size their poster container.
     */
    private final int screenWidth;
    /**
     * cldata goes to PromoInfoDialog and cldata1 to PromoCountdownDialog. Both are set only
     * through setDatas.
     */
    private PromoInfo cldata, cldata1;
    /**
     * When equal to "101", rows switch to the text layout and a tap opens a promo dialog instead
     * of the detail screen.
     */
    private String dtype;
    /**
     * Compared with a decoded string on row taps to choose which onPoint code is sent.
     */
    private String mtitle;


    /**
     * mItemImgHeight is the given image height plus 20; for example 200 becomes 220, which is
     * applied as the poster container height in each holder.
     */
    public EpisodeListAdapter(Activity context, String source, int itemHeight, int imgHeight) {
        this.context = context;
        this.source = source;
        this.mItemHeight = itemHeight;
        this.mItemImgHeight = imgHeight + 20;

        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Passes the item's id and title to ShareUtils.shareLink with source 3, the same source number
     * used in favorite keys.
     */
    private void goShare(int position, MovieListBean.DataBeanX.DataBean.Movies20Bean data) {
        ShareUtils.shareLink(context, StringDecoder.decode(new byte[]{}, new byte[]{}), data.getId(), data.getTitle(), 3);
    }

    // btntag: 1 = shown as favorite, 2 = shown as not favorite
    private void saveFav(int btntag, MovieListBean.DataBeanX.DataBean.Movies20Bean colisterdata) {


        try {
            // The lookup key is the id, then a decoded string, then "3". It has the same shape as
            // movieId built below from videofrom = 3, so both must change together or lookups stop
            // matching stored entries.
            boolean isfav = DownloadManager2.getInstance().isFavorite(colisterdata.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3");
            // If the icon disagreed with storage (stored as favorite but tag 2, or not stored but
            // tag 1), the row was stale. The toast reports the stored state and the refresh
            // redraws the icon, and nothing is written.
            if (isfav) {
                if (btntag == 2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(762), isfav);
                    notifyDataSetChanged();
                    return;
                }
            } else {
                if (btntag == 1) {
                    ToastUtil.show(StringDecoder.getInstance().getString(1403), isfav);
                    notifyDataSetChanged();
                    return;

                }
            }


            // The button agreed with storage, so a snapshot of the item's display fields is built
            // and handed to updateFavorite.
            FavoriteBean favoriteBean = new FavoriteBean();
            favoriteBean.videofrom = 3;
            favoriteBean.movieId = colisterdata.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + favoriteBean.videofrom;
            favoriteBean.postUrl = colisterdata.getCover();
            favoriteBean.title = colisterdata.getTitle();
            favoriteBean.sub = colisterdata.getSub();
            favoriteBean.dub = colisterdata.getDub();
            favoriteBean.quality = colisterdata.getQuality();
            favoriteBean.age = colisterdata.getAge_flag();
            favoriteBean.finished = colisterdata.finished;
            favoriteBean.ep = colisterdata.getEp_state();


            DownloadManager2.getInstance().updateFavorite(favoriteBean, false, false);
            // The result is read back from storage rather than assumed, so the toast and the flags
            // below follow what was actually stored.
            boolean isfav1 = DownloadManager2.getInstance().isFavorite(favoriteBean.movieId);


            if (isfav1) {
                // Only an entry that ends up as a favorite sets both preference flags and posts
                // the change event; the other outcome only shows a toast.
                SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.KEY_FAV_ADDED, true);
                SpUtil.putBoolean(ResourceUtils.getContext(), StringConstants.KEY_FAV_NEW, true);
                EventBus.getInstance().post(StringConstants.EVENT_FAV_CHANGED);
                ToastUtil.show(StringDecoder.getInstance().getString(762), isfav1);
            } else {
                ToastUtil.show(StringDecoder.getInstance().getString(1403), isfav1);

            }
            // Rebinds every row so each favorite icon and tag is read again from storage.
            notifyDataSetChanged();


        } catch (Exception e) {

        }


    }


    /**
     * Holders are recycled, so each view property is set in both branches of every check;
     * otherwise state from an earlier item would stay on the reused row.
     */
    private void bindEpisodeHolder(EpisodeViewHolder holder, int position) {

        final MovieListBean.DataBeanX.DataBean.Movies20Bean colisterdata = datas.get(position);

        holder.titleText.setText(colisterdata.getTitle());
        // The subtitle also shows the title, but it is visible only in "101" mode.
        holder.subtitleText.setText(colisterdata.getTitle());
        holder.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(ResourceUtils.getContext(), holder.poster, colisterdata.getCover(), R.drawable.i18insertion_conspired);


        // When new_flag is "1", a decoded prefix is placed before the episode state and the accent
        // color is used; otherwise the plain state is shown in the other color.
        if (TextUtils.equals(colisterdata.getNew_flag(), "1")) {

            holder.episodeText.setText(StringDecoder.getInstance().getString(444) + " " + colisterdata.getEp_state());
            holder.episodeText.setTextColor(ResourceUtils.getColor(R.color.aDs));
        } else {
            holder.episodeText.setText(colisterdata.getEp_state());
            holder.episodeText.setTextColor(ResourceUtils.getColor(R.color.aGL));
        }


        if (TextUtils.equals(colisterdata.getSub(), "1")) {
            holder.subTag.setVisibility(View.VISIBLE);
        } else {
            holder.subTag.setVisibility(View.GONE);
        }

        // The dub tag is hidden with INVISIBLE, so it keeps its space, while the sub tag above
        // uses GONE and collapses.
        String dubtxt = "";
        if (TextUtils.equals(colisterdata.getDub(), "1")) {
            dubtxt = StringDecoder.getInstance().getString(796);
        } else {
            dubtxt = "";
        }
        if (TextUtils.isEmpty(dubtxt)) {
            holder.dubTag.setVisibility(View.INVISIBLE);
        } else {
            holder.dubTag.setVisibility(View.VISIBLE);
            holder.dubTag.setText(dubtxt);
        }

        // Only one status tag can show. The order is: quality match first, then an unfinished item
        // ("0"), then the age flag; if none applies the tag is removed.
        if (TextUtils.equals(colisterdata.getQuality(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.statusTag.setText(StringDecoder.getInstance().getString(983));
            holder.statusTag.setBackground(ResourceUtils.getDrawable(R.drawable.q25control_password));
            holder.statusTag.setVisibility(View.VISIBLE);

        } else if (!TextUtils.isEmpty(colisterdata.finished) && TextUtils.equals(colisterdata.finished, "0")) {
            holder.statusTag.setText(StringDecoder.getInstance().getString(1395));
            holder.statusTag.setBackground(ResourceUtils.getDrawable(R.drawable.y24service_comments));
            holder.statusTag.setVisibility(View.VISIBLE);

        } else if (TextUtils.equals(colisterdata.getAge_flag(), "1")) {
            holder.statusTag.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            holder.statusTag.setBackground(ResourceUtils.getDrawable(R.drawable.e11corrals_showing));
            holder.statusTag.setVisibility(View.VISIBLE);

        } else {
            holder.statusTag.setVisibility(View.GONE);
        }


        // The tag stored here (1 or 2) is read back by the favorite click listener and passed to
        // saveFav as btntag.
        if (DownloadManager2.getInstance().isFavorite(colisterdata.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + "3")) {
            holder.favButton.setMyImageDrawable(249);
            holder.favButton.setTag(1);
        } else {
            holder.favButton.setMyImageDrawable(248);
            holder.favButton.setTag(2);
        }


        // The listener is installed again on each bind so it captures the item now at this
        // position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickGuard drops rapid repeat taps before anything is reported or opened.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // In "101" mode the click is reported, the item is copied into a MovieInfoBean,
                // and a dialog is shown instead of navigating.
                if (TextUtils.equals(dtype, "101")) {
                    EventReporter.reportClick("8", "6", colisterdata.getId(), colisterdata.getTitle());
                    MovieInfoBean dialogData = new MovieInfoBean();
                    dialogData.setCover(colisterdata.getCover());
                    dialogData.setRate(colisterdata.getRate());
                    dialogData.setId(colisterdata.getId());
                    dialogData.setVtype(colisterdata.getVtype());
                    dialogData.setTitle(colisterdata.getTitle());
                    dialogData.setSseps(colisterdata.getSseps());
                    // When accountId is "2" the countdown dialog is used, and the tap does nothing
                    // if cldata1 was not supplied.
                    if (TextUtils.equals(SessionManager2.getInstance().accountId, "2")) {
                        if (cldata1 == null) {
                            return;
                        }

                        new PromoCountdownDialog(context, "8", dialogData, cldata1).show();

                    } else {
                        new PromoInfoDialog(context, "8", dialogData, cldata).show();

                    }
                } else {

                    // In other modes a code chosen from mtitle is sent to the listener, then the
                    // detail screen opens; the detail screen opens even when no listener is set.
                    if (mLister != null) {
                        if (TextUtils.equals(mtitle, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            mLister.onPoint(19);
                        } else {
                            if (TextUtils.equals(mtitle, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                mLister.onPoint(58);
                            } else {
                                mLister.onPoint(21);
                            }
                        }


                    }
                    IntentRouter.openDetail(context, colisterdata.getId() + "", "", "", 9, 1, colisterdata.getTitle(), 5, "", "", false);
                }


            }
        });


        // Only the first row shows the divider.
        if (position == 0) {

            holder.gridDivider.setVisibility(View.VISIBLE);
        } else {
            holder.gridDivider.setVisibility(View.GONE);
        }

        // "101" mode hides the whole poster block and shows the subtitle line instead.
        if (TextUtils.equals(dtype, "101")) {
            holder.posterLayout.setVisibility(View.GONE);
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else {
            holder.subtitleText.setVisibility(View.GONE);
            holder.posterLayout.setVisibility(View.VISIBLE);

        }

        // The favorite tap sends code 163 when a listener exists, then hands the icon's current
        // tag to saveFav.
        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLister != null) {

                    mLister.onPoint(163);
                }
                saveFav((int) holder.favButton.getTag(), colisterdata);
            }
        });


    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The superclass returns the same type for every position, so all rows share the one
        // layout created below.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The only holder type created is EpisodeViewHolder; the check keeps any other holder from
        // being bound.
        if (holder instanceof EpisodeViewHolder) {
            bindEpisodeHolder((EpisodeViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the activity on first use and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View layout = inflater.inflate(R.layout.f16directed_layer, parent, false);

        return new EpisodeViewHolder(layout);
    }

    /**
     * Views are looked up once per holder. Sizes come from the adapter's screenWidth and
     * mItemImgHeight at creation time, so later changes do not resize existing holders.
     */
    private class EpisodeViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        RelativeLayout posterLayout;
        RelativeLayout posterContainer;
        ImageView poster;
        TextView ageText;
        TextView titleText;
        LinearLayout tagLayout;
        TextView statusTag;
        TextView subTag;
        TextView dubTag;
        TextView episodeText;
        View gridDivider;
        IconView favButton;
        TextView subtitleText;

        public EpisodeViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = itemView;
            posterLayout = itemView.findViewById(R.id.dFJq);
            posterContainer = itemView.findViewById(R.id.dgmB);
            poster = itemView.findViewById(R.id.dHjZ);
            ageText = itemView.findViewById(R.id.dhiF);
            titleText = itemView.findViewById(R.id.ddTA);
            tagLayout = itemView.findViewById(R.id.ddjx);
            episodeText = itemView.findViewById(R.id.dBAM);
            subTag = itemView.findViewById(R.id.dcoj);
            dubTag = itemView.findViewById(R.id.dGtM);
            statusTag = itemView.findViewById(R.id.dGTE);
            gridDivider = itemView.findViewById(R.id.deoi);
            favButton = itemView.findViewById(R.id.dhdl);

            subtitleText = itemView.findViewById(R.id.dHGU);
            //设置海报图的宽高
            int mItemWidth = (screenWidth - 180) / 3;

            // For example, a 1080-wide screen gives (1080 - 180) / 3 = 300 as the width; the tag
            // row below gets the same width.
            ViewGroup.LayoutParams layoutParams = posterContainer.getLayoutParams();
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemImgHeight;
            posterContainer.setLayoutParams(layoutParams);

            // 设置标签的宽度
            ViewGroup.LayoutParams tagLp = tagLayout.getLayoutParams();
            tagLp.width = mItemWidth;
            tagLayout.setLayoutParams(tagLp);

            // Fixed texts are set once per holder; the bind step still rewrites the dub text
            // whenever it shows the tag.
            subTag.setText(StringDecoder.getInstance().getString(804));
            dubTag.setText(StringDecoder.getInstance().getString(796));

        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }


    /**
     * The mode fields are updated even when appdata is null, in which case the previous rows are
     * kept. This method does not notify the adapter, so the caller must trigger a refresh.
     */
    public void setDatas(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> appdata, String type, String datatype, PromoInfo cldata, PromoInfo cldata1) {
        mtitle = type;
        this.cldata = cldata;
        this.cldata1 = cldata1;
        dtype = datatype;

        if (appdata != null) {
            datas.clear();
            datas.addAll(appdata);
        }

    }

    /**
     * A null listener is allowed; every call site checks for it.
     */
    public void setLister(CommentAdapter.OnEpsListener lister) {
        this.mLister = lister;

    }


}
