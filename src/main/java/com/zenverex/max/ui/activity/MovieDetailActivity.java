/*
 * Loads a title's detail for the movieId passed in its intent, then shows its episodes. loadDetail
 * shows the loading layout and sends the request through RequestHelper.submitRecord. A failure
 * swaps the loading layout for a retry button, and tapping that button repeats the request. On
 * success with a body and data, the detail is stored, its logout value is passed to
 * AccountSyncManager.onStatusChanged, and, if there is a season list, its last entry becomes
 * lastSeason before initView places an EpisodeListFragment in container dfPs.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.api.RequestHelper;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.data.bean.MovieDetailBean2;
import com.zenverex.max.data.event.ErrorHandlingCallback;
import com.zenverex.max.ui.fragment.EpisodeListFragment;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MovieDetailActivity extends BaseActivity2 {
  @BindView(R.id.dCDd)
  LinearLayout loadingLayout;
  @BindView(R.id.dCKp)
  Button retryButton;
  private String movieId;
  private MovieDetailBean2 movieDetail;
  private EpisodeListFragment detailEpisodesDataFragment;
  private String lastSeason;

  /**
   * The extra key is built by StringDecoder.i; onCreate makes the same call to read movieId back.
   */
  public static void StartMyActivity(Context context, String movieId) {
    Intent intent = new Intent(context, MovieDetailActivity.class);
    intent.putExtra(StringDecoder.i(new byte[] {}, new byte[] {}), movieId);
    context.startActivity(intent);
  }

  /**
   * replace lets a later successful load swap in a new fragment instead of stacking a second one.
   * commitAllowingStateLoss lets the commit go through even if it arrives from the network
   * callback after the activity state has been saved.
   */
  private void initView() {
    detailEpisodesDataFragment =
        EpisodeListFragment.newInstance(movieId, movieDetail, lastSeason, 0);
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    ft.replace(R.id.dfPs, detailEpisodesDataFragment);
    ft.commitAllowingStateLoss();
  }

  private void loadDetail() {
    loadingLayout.setVisibility(View.VISIBLE);
    retryButton.setVisibility(View.GONE);
    RequestHelper.submitRecord(
        movieId,
        new ErrorHandlingCallback<MovieDetailBean2>() {
          @Override
          public void onFailure(Call<MovieDetailBean2> call, Throwable t) {
            loadingLayout.setVisibility(View.GONE);
            retryButton.setVisibility(View.VISIBLE);
          }

          @Override
          public void onSuccess(Call<MovieDetailBean2> call, Response<MovieDetailBean2> response) {
            loadingLayout.setVisibility(View.GONE);
            // A response without a body or without data only hides the loading layout.
            if (response.body() != null && response.body().data != null) {
              movieDetail = response.body();
              if (movieDetail.data != null)
                AccountSyncManager.onStatusChanged(movieDetail.data.logout);
              if (movieDetail.data != null
                  && movieDetail.data.ssn_list != null
                  && movieDetail.data.ssn_list.size() > 0) {
                List<String> seasonList = movieDetail.data.ssn_list;
                // Takes the last season in list order; for a season list of "1", "2", "3",
                // lastSeason becomes "3".
                lastSeason = seasonList.get(seasonList.size() - 1);
                loadEpisodes();
              }
            }
          }
        });
  }

  /**
   * Shows the episodes by building the fragment in initView.
   */
  private void loadEpisodes() {
    initView();
  }

  @Override
  protected void configTheme(a themeConfig) {
    ThemeHelper.applyTheme(themeConfig);
    themeConfig.y(true);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    movieId = getIntent().getStringExtra(StringDecoder.i(new byte[] {}, new byte[] {}));
    retryButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            loadDetail();
          }
        });
    loadDetail();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.h24inviolate_scoundrel;
  }

  @Override
  protected String pageName() {
    return null;
  }

  @Override
  protected void setViewText() {}

  @Override
  protected void onThemeChangeType() {}
}
