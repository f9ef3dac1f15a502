/*
 * Lets the user pick an episode of one title. It fetches the title's detail through
 * RequestHelper.submitRecord, lists one season's episodes in a RecyclerView and lets the user
 * switch season from a popup. Intent extras written by startMyActivity supply the id, the header
 * title, and the search_type and mword values that each analytics call carries. titleDetail and
 * seasonTitle are shared state: the load callback sets both, a popup pick replaces seasonTitle,
 * and an episode tap reads both before starting playback and closing. A failed request shows a
 * retry button that runs the load again.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.data.bean.EpisodeBean;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.bean.MovieDetailWrapper;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.adapter.EpisodeAdapter;
import com.zenverex.max.ui.adapter.EpisodeGroupAdapter;
import com.zenverex.max.ui.popwindow.AnchoredPopup;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ListViewHelper;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MovieTvActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.dgAB)
    LinearLayout seasonSelector;
    @BindView(R.id.darK)
    TextView seasonText;
    @BindView(R.id.dEBw)
    RecyclerView rvEpisodes;
    @BindView(R.id.dEtc)
    TextView titleText;
    @BindView(R.id.dcrX)
    ImageView backButton;
    @BindView(R.id.dCDd)
    LinearLayout loadingLayout;
    @BindView(R.id.dCKp)
    Button retryButton;

    @BindView(R.id.dFbw)
    View dividerView;

    /**
     * The season label shown now; it is set to the last season after loading, replaced by popup
     * picks and passed to playback.
     */
    private String seasonTitle;
    private EpisodeAdapter madapter;

    private MovieDetailWrapper movieHomeBean2;
    /**
     * The last successful response body; it stays null until a load returns non-null data.
     */
    private MovieDetailBean2 titleDetail;
    private int search_type;
    private String mtitle, m_id, mword;
    private Context context = this;

    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.i12devotedly_property;
    }

    @Override
    protected void configTheme(a themeConfig) {
        ThemeHelper.applyTheme(themeConfig);
        themeConfig.y(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read with the same decode calls startMyActivity uses to write them;
        // search_type falls back to 0 when absent.
        m_id = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mtitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        search_type = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        mword = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // initview must run before loadDetail, because the load callback uses madapter and the
        // views set up there.
        initview();
        loadDetail();
    }

    @Override
    protected void onThemeChangeType() {
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void initview() {
        titleText.setText(mtitle);
        seasonSelector.setOnClickListener(this);
        // The selector stays hidden until a response with at least one season arrives, so the
        // popup can't open while titleDetail is null.
        seasonSelector.setVisibility(View.GONE);

        dividerView.setVisibility(View.GONE);
        rvEpisodes.setFocusableInTouchMode(false);
        rvEpisodes.setFocusable(false);
        rvEpisodes.setHasFixedSize(true);
        rvEpisodes.setNestedScrollingEnabled(false);
        // Keeps up to 300 off-screen item views ready, and a private pool keeps this list's
        // recycled views apart from other lists.
        rvEpisodes.setItemViewCacheSize(300);
        rvEpisodes.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        rvEpisodes.setLayoutManager(new LinearLayoutManager(context));
        madapter = new EpisodeAdapter(context);
        madapter.setOnMoreClick(new EpisodeAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick(EpisodeBean date, int position) {
                // Playback receives m_id, the current season label, the episode id as text and the
                // header title; the other arguments are fixed values.
                IntentRouter.playVideoAndFinish(MovieTvActivity.this.context, m_id, seasonTitle, date.id + "", 4,2, mtitle, 3,"","",false);
                // finish() only schedules teardown, so the report below still runs with the
                // current fields.
                finish();
                // Reports the tap as type 2 with the season count, a 1-based episode position and
                // the season's episode count; for example, the third row of a 10-episode season in
                // a 4-season title gives 4, 3, 10.
                setPoint(2, seasonTitle, titleDetail.data.ssn_list.size(),
                        position + 1, madapter.getDatas().size());
            }
        });
        rvEpisodes.setAdapter(madapter);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry repeats the whole detail request, not just the episode lookup.
                loadDetail();
            }
        });
    }

    private void loadDetail() {
        // Each attempt, retries included, shows the loading view and hides the retry button.
        loadingLayout.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        RequestHelper.submitRecord(m_id, new ErrorHandlingCallback<MovieDetailBean2>() {

            @Override
            public void onSuccess(Call<MovieDetailBean2> call, Response<MovieDetailBean2> response) {
                loadingLayout.setVisibility(View.GONE);
                // A missing body or missing data only hides the spinner; the retry button stays
                // hidden and the list stays empty.
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                titleDetail = response.body();
                if(titleDetail.data != null){
                    // Passes the response's logout field to AccountSyncManager on every successful
                    // load.
                    AccountSyncManager.onStatusChanged(titleDetail.data.logout);
                }

                if(null != titleDetail.data && null != titleDetail.data.ssn_list  && titleDetail.data.ssn_list.size() > 0){
                    seasonSelector.setVisibility(View.VISIBLE);

                    // the last season is shown first
                    List<String> allSeason = titleDetail.data.ssn_list;
                    // For seasons S1, S2, S3 the screen opens on S3; the size check above keeps
                    // the index from becoming -1.
                    seasonTitle =allSeason.get(allSeason.size()-1);
                    loadMflxEps(seasonTitle, titleDetail.data.eps_dict);
                }

            }

            @Override
            public void onFailure(Call<MovieDetailBean2> call, Throwable t) {
                // The spinner is replaced by the retry button so the user can start loadDetail
                // again.
                loadingLayout.setVisibility(View.GONE);
                retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Episodes are looked up in eps_dict by the season label, so labels in ssn_list must match the
     * map keys; a full refresh follows because the whole data set is replaced.
     */
    private void loadMflxEps(String season, Map<String, List<EpisodeBean>> eps) {
        seasonText.setText(season);
        madapter.setDatas(eps.get(season));
        madapter.notifyDataSetChanged();
    }

    private void setPoint(int type, String movie_part, int number_of_parts, int click_part, int full_part) {
        // Adds the search word, search_type and m_id from the intent to every report.
        EventReporter.reportMetric(type, movie_part, number_of_parts, click_part,
                full_part, mword, search_type, m_id);
    }

    private void showPop(int type, View anchor) {
        View view = LayoutInflater.from(this).inflate(R.layout.q10footer_incense, null);
        // AnchoredPopup builds the window from type and anchors it to the given view; the list
        // inside it is filled afterwards.
        final PopupWindow popupWindow = new AnchoredPopup(type, view, anchor).getPopupWindow();
        ListView listView = (ListView) view.findViewById(R.id.dfmI);
        // This local madapter hides the episode adapter field, so inside showPop the name refers
        // to the season list adapter.
        EpisodeGroupAdapter madapter = new EpisodeGroupAdapter(this);
        listView.setAdapter(madapter);
        madapter.setGroups(titleDetail.data.ssn_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Index i in the popup matches the index in ssn_list because setGroups received
                // that same list.
                seasonTitle = titleDetail.data.ssn_list.get(i);
                loadMflxEps(seasonTitle, titleDetail.data.eps_dict);
                popupWindow.dismiss();
                // Season switches report type 1, with 0 for both the clicked and total episode
                // values.
                setPoint(1, seasonTitle, titleDetail.data.ssn_list.size(), 0, 0);
            }
        });
        ListViewHelper.setListViewHeight(listView);
    }

    @Override
    public void onClick(View v) {
        //选择季
        showPop(0, seasonSelector);
    }

    /**
     * Callers pass the id used for the detail request, the header title, and search_type and
     * mword, which only feed analytics.
     */
    public static void startMyActivity(Context context, String id,String title,int search_type,String mword) {
        Intent intent = new Intent(context, MovieTvActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), search_type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mword);
        context.startActivity(intent);
    }
}
