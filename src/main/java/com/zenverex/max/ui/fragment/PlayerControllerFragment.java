/*
 * Fills a static detail pane from the movie detail passed in its arguments: cover, title, one info
 * line and the description. Everything is set once in onViewCreated, and the lazy-load and text
 * hooks do nothing. The close view triggers the activity's back handling.
 */
package com.zenverex.max.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseFragment;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.util.ImageLoader;

/**
 * The player's "more info" pane: cover, title, rating, country/genre and release line, and the
 * description of the title. Closing it goes back, which hides the pane.
 */
public class PlayerControllerFragment extends BaseFragment {
    private static final String ARG_DETAIL = "detail";

    /**
     * The detail is stored with putSerializable, so MovieDetailBean2 must be Serializable.
     */
    public static PlayerControllerFragment newInstance(MovieDetailBean2 detailBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_DETAIL, detailBean);
        PlayerControllerFragment fragment = new PlayerControllerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_detail;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MovieDetailBean2 detailBean = (MovieDetailBean2) getArguments().getSerializable(ARG_DETAIL);
        // With no detail or no data, the views keep their layout defaults, and only the close
        // button is wired up.
        if (detailBean != null && detailBean.data != null) {
            MovieDetailBean2.DetailData data = detailBean.data;
            ImageLoader.loadImage(getContext(), (ImageView) view.findViewById(R.id.detail_cover), data.cover);
            ((TextView) view.findViewById(R.id.detail_title)).setText(data.title);
            StringBuilder info = new StringBuilder();
            // Joins the non-empty parts of rate, crtla and pub_date1 in that order, with the
            // separator only between parts. For example, rate "8.1", crtla "Drama" and an empty
            // date give "8.1  |  Drama"; all empty gives "".
            for (String part : new String[]{data.rate, data.crtla, data.pub_date1}) {
                if (!TextUtils.isEmpty(part)) {
                    info.append(info.length() > 0 ? "  |  " : "").append(part);
                }
            }
            ((TextView) view.findViewById(R.id.detail_info)).setText(info);
            ((TextView) view.findViewById(R.id.detail_text)).setText(data.text);
        }
        view.findViewById(R.id.detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the activity's back handling instead of removing this fragment
                // directly.
                requireActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {
    }
}
