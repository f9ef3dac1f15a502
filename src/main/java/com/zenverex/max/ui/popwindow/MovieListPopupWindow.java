/*
 * Popup that lists movies in a three-column grid with a title, a progress bar that stays visible
 * until data arrives, and confirm and close buttons. It fills the BasePopupWindow hooks:
 * createContentView inflates and binds the views, the width is the screen width, the height wraps
 * the content, and the dim layer appears only in portrait. Callers construct it and then call
 * setMovies when results arrive, which hides the progress bar and refreshes the grid.
 * setTitleClickListener works before or after setup, because it forwards the listener to the
 * adapter whenever the adapter exists.
 */
package com.zenverex.max.ui.popwindow;

import com.zenverex.max.data.bean.MovieListBean;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenverex.max.R;
import com.zenverex.max.ui.adapter.SearchResultAdapter;
import com.zenverex.max.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MovieListPopupWindow extends BasePopupWindow {

    public interface TitleClickListener {
        void onItemSelected(int position);
    }

    public interface ConfirmListener {
        void onClick();
    }

    @BindView(R.id.dEBw)
    RecyclerView recyclerView;
    @BindView(R.id.dCNy)
    ProgressBar progressBar;
    @BindView(R.id.dFwB)
    TextView titleText;
    @BindView(R.id.dhSW)
    ImageView confirmButton;
    @BindView(R.id.dcrX)
    ImageView closeButton;
    private List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies = new ArrayList<>();
    private String title;
    SearchResultAdapter listAdapter;
    private TitleClickListener titleClickListener;
    private ConfirmListener confirmListener;

    public MovieListPopupWindow(FragmentActivity activity, String title) {
        super(activity);
        this.title = title;
        // Runs after super, by which point createContentView has already bound the views this
        // method uses.
        setupViews(activity);
    }

    private void setupViews(FragmentActivity activity) {
        if (activity != null) {
            titleText.setText(title);
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            listAdapter = new SearchResultAdapter(activity);
            // At construction the listener is still null; setTitleClickListener installs it later.
            listAdapter.setOnTitleClickListener(titleClickListener);
            closeButton.setOnClickListener(view -> dismiss());
            // The listener, if any, runs before the popup closes.
            confirmButton.setOnClickListener(view -> {
                if (confirmListener != null) {
                    confirmListener.onClick();
                }
                dismiss();
            });
            recyclerView.setAdapter(listAdapter);
        }
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.s22play_skipped, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getContentWidth() {
        return ScreenUtil.getScreenWidth(activity);
    }

    @Override
    protected int getContentHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean shouldShowDim() {
        // The dim layer appears in portrait only; landscape and other orientations show none.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void refreshList() {
        // Does nothing until setup has created the adapter, or when the list is null.
        if (listAdapter != null && movies != null) {
            listAdapter.setDatas(movies);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The progress bar is hidden even when the list is null or empty, which ends the loading state
     * either way.
     */
    public void setMovies(List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies) {
        this.movies = movies;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        refreshList();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setTitleClickListener(TitleClickListener titleClickListener) {
        this.titleClickListener = titleClickListener;
        if (listAdapter != null) {
            listAdapter.setOnTitleClickListener(titleClickListener);
        }
    }

}
