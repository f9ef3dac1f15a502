/*
 * Renders the comment panel of the movie play screen: a header, an avatar, a tag strip and a paged
 * comment list backed by CommentAdapter2. newInstance puts the movie id and type into the
 * arguments, and onActivityCreated reads them back before initView wires the adapter, an
 * empty-state footer, the listeners and the event subscription. The fragment does not fetch
 * comments itself: load-more asks MoviePlayActivity for more, and rows come back through
 * setCommentListData or noMoreData. Close, avatar, tag and comment-type actions go to the
 * OnDetailListener set by the owner, and they do nothing while none is set.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.network.ConfigKeys;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.CommentItem;
import com.zenverex.max.mvc.view.LoadMoreFooter;
import com.zenverex.max.ui.activity.MoviePlayActivity;
import com.zenverex.max.ui.adapter.CommentAdapter2;
import com.zenverex.max.ui.widget.IconView;
import com.zenverex.max.util.EventBus;
import com.zenverex.max.util.ImageLoader;
import com.zenverex.max.util.ResourceUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.view.PlayerProgressView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MovieCommentFragment extends BaseFragment implements CommentAdapter2.OnCommentSelectListener {

    @BindView(R.id.dCMc)
    ImageView avatarImage;
    @BindView(R.id.dCkt)
    ImageView closeImage;
    @BindView(R.id.dETK)
    RecyclerView commentList;
    CommentAdapter2 commentAdapter;
    @BindView(R.id.dHiT)
    TextView headerText;
    @BindView(R.id.dDdY)
    public TextView titleView;
    @BindView(R.id.dcNV)
    SmartRefreshLayout refreshLayout;
    /**
     * Starting content given to the adapter in initView; setCommentListData later replaces the
     * adapter's list with the caller's list instead of filling this one.
     */
    private ArrayList<CommentItem> mMovieHomeBean = new ArrayList<>();
    private String movieID;
    private String mType;
    public OnDetailListener onDetailListener;
    @BindView(R.id.dftI)
    LoadMoreFooter loadMoreFooter;
    @BindView(R.id.dhOa)
    public PlayerProgressView tagView;
    /**
     * Empty-state footer, shown until a non-empty comment list arrives in setCommentListData.
     */
    private View footerView;
    /**
     * Kept so onDestroyView can end the event-bus subscription.
     */
    Subscription subscribe;

    public static MovieCommentFragment newInstance(String movieId, String type) {
        Bundle args = new Bundle();
        MovieCommentFragment fragment = new MovieCommentFragment();
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),movieId);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        if (getArguments() != null) {
            // If there are no arguments, movieID and mType stay null and are passed to the adapter
            // that way.
            movieID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mType = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w21left_scale;
    }

    @Override
    protected void setViewText() {
        // The header text is taken from StringDecoder's string table by index.
        headerText.setText(StringDecoder.getInstance().getString(1296));
    }
    @Override
    protected void lazyLoad() {
    }

    // Reloads the avatar when a user event arrives while the fragment is visible
    public void toSubscribeEvents() {
        // The null check means repeated calls subscribe only once.
        if (subscribe == null) {
            subscribe = EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (o == null) {
                        return;
                    }
                    // Only a fragment visible to the user reacts; a login or profile event reloads
                    // the avatar from the current account's user_face, with a placeholder
                    // drawable.
                    if (MovieCommentFragment.this.getUserVisibleHint()) {
                        if (o.equals(ConfigKeys.loginEvent) || o.equals(ConfigKeys.profileEvent)) {
                            ImageLoader.load(getContext(), avatarImage, AccountSyncManager.getCurrentAccount().user_face, R.drawable.p22content_moments);
                        }
                    }
                }
            }).subscribe(EventBus.defaultSubscriber());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    private void initView() {
        toSubscribeEvents();
        // The avatar is loaded here only for a logged-in user; otherwise it keeps whatever the
        // layout shows until a login event arrives.
        if (AccountSyncManager.isLoggedIn()) {
            ImageLoader.load(getContext(), avatarImage, AccountSyncManager.getCurrentAccount().user_face, R.drawable.p22content_moments);
        }
        tagView.removeUnderLine();
        // Pull-to-refresh is disabled; the list only grows through load-more.
        refreshLayout.setEnableRefresh(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        commentList.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter2(getActivity(), movieID, mType,mMovieHomeBean);
        commentList.setAdapter(commentAdapter);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.o9disobeyed_cloud, null);
        ((IconView) footerView.findViewById(R.id.dcgV)).setMyImageDrawable(396);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 45 dp above and below, converted to pixels for the device density.
        layoutParams.setMargins(0, ResourceUtils.dp2px(getActivity(), 45.0F), 0, ResourceUtils.dp2px(getActivity(), 45.0F));
        footerView.setLayoutParams(layoutParams);
        commentAdapter.setFooterView(footerView);
        commentAdapter.setOnCommentSelectTypeListener(this);
        commentAdapter.notifyDataSetChanged();
        commentAdapter.setOnItemClickListener(new CommentAdapter2.OnCommentItemClickListener() {
            @Override
            public void onItemClick(CommentItem commentBean, int position) {
            }

            @Override
            public void onItemLongClick(CommentItem commentBean, int position) {
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only a MoviePlayActivity host is asked for more comments; under any other host
                // no request is made from here.
                if (getActivity() instanceof MoviePlayActivity) {
                    ((MoviePlayActivity) getActivity()).getMoreHCommentData();
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDetailListener != null) {
                    onDetailListener.onCloseClick();
                }
            }
        });
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDetailListener != null) {
                    onDetailListener.onAvatarClick();
                }
            }
        });
        tagView.setOnItemClickListener(new PlayerProgressView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView item) {
                if (onDetailListener != null) {
                    onDetailListener.onTagSelect(item.getText().toString());
                }
            }
        });
        // The tag strip starts with a string taken from StringDecoder's table by index.
        tagView.startWithText(StringDecoder.getInstance().getString(1258));
    }

    @Override
    public void onSelect(String type) {
        if (onDetailListener != null) {
            onDetailListener.onCommentTypeSelect(type);
        }
    }


    private void finishLoadMore() {
        // unbind sets refreshLayout to null, so a call that arrives after the view is gone does
        // nothing here.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    public void noMoreData() {
        finishLoadMore();
        // Ends the pending load-more and marks the footer as having no more data.
        loadMoreFooter.setNoMoreData(true);
    }

    public void setCommentListData(List<CommentItem> datas, boolean scrollToTop, String movieId, String sId, String TId) {
        // Ends any pending load-more before new rows are shown.
        finishLoadMore();
        if (commentAdapter != null) {
            if (datas != null && datas.size() > 0) {
                // A null or empty list keeps the empty-state footer; once removed, nothing here
                // adds it back.
                commentAdapter.removeFooterView();
            }
            commentAdapter.setMovie_id(movieId);
            commentAdapter.setS_id(sId);
            commentAdapter.setT_id(TId);
            // The adapter takes the caller's list by reference, so later changes the caller makes
            // to it show up on the next refresh.
            commentAdapter.datas = datas;
            commentAdapter.notifyDataSetChanged();
            if (scrollToTop) {
                // Lets the caller return to the first comment when it passes a fresh list rather
                // than an appended page.
                commentList.scrollToPosition(0);
            }
        }
    }

    public void setOnDetailListener(OnDetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;
    }

    /**
     * Callbacks through which the panel reports user actions to its owner.
     */
    public interface OnDetailListener {
        void onTagSelect(String typeTag);

        void onAvatarClick();
        void onCommentTypeSelect(String type);

        void onCloseClick();
    }
}
