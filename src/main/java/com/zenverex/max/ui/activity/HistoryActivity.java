/*
 * Shows the user's watch history in three horizontal lists: movies, TV shows and anime.
 * getHistoryData reads movie rows from DownloadManager2 and series rows from MovieTaskManager on a
 * background thread and sorts them. It then refills the three backing lists on the UI thread,
 * sending series rows with videofrom 3 to anime and all others to TV. notifyAllData hands the
 * lists to their adapters and hides the anime section when it is empty. Rows are deleted a whole
 * section at a time through a confirming InfoDialog, or one at a time through a TruncationDialog;
 * both paths call the owning manager, update the backing list and refresh.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ads.BannerAdManager;
import com.zenverex.max.data.bean.DeleteChoice;
import com.zenverex.max.data.bean.WatchHistory;
import com.zenverex.max.dservice.mservice.DownloadManager2;
import com.zenverex.max.dservice.mservice.MovieTaskManager;
import com.zenverex.max.core.thread.ThreadUtil;
import com.zenverex.max.storage.AccountSyncManager;
import com.zenverex.max.ui.adapter.ProgressMovieAdapter;
import com.zenverex.max.ui.dialogs.InfoDialog;
import com.zenverex.max.ui.dialogs.TruncationDialog;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.IntentRouter;
import com.zenverex.max.util.ListUtils;
import com.zenverex.max.util.StringDecoder;
import com.zenverex.max.util.StringFormatter;
import com.zenverex.max.util.ThemeHelper;

import io.github.leonhover.theme.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Each of the three adapters reports "more" taps back here through onClickMore, passing the type
 * it was built with (0, 1 or 2).
 */
public class HistoryActivity extends BaseActivity2
    implements ProgressMovieAdapter.OnItemMoreClickListener {
  @BindView(R.id.dEtc)
  TextView headerTitleText;

  @BindView(R.id.dcGY)
  LinearLayout bannerContainer;

  @BindView(R.id.dhmo)
  FrameLayout adContainer;

  /**
   * Its click handler is set in initView.
   */
  @BindView(R.id.daou)
  CardView vipCard;

  // Movies Section
  @BindView(R.id.dfyE)
  TextView moviesHintText;

  @BindView(R.id.deST)
  TextView moviesDeleteText;

  @BindView(R.id.dcuG)
  RecyclerView moviesRecycler;

  // TV Shows Section
  @BindView(R.id.dbHb)
  TextView tvTitleText;

  @BindView(R.id.dEZS)
  TextView tvDeleteText;

  @BindView(R.id.dcrf)
  RecyclerView tvRecycler;

  // Anime Section
  @BindView(R.id.dhUK)
  TextView animeHintText;

  @BindView(R.id.dfZf)
  TextView animeDeleteText;

  @BindView(R.id.dfGY)
  RecyclerView animeRecycler;

  /**
   * Wraps the whole anime block; notifyAllData sets it to GONE whenever there are no anime rows.
   */
  @BindView(R.id.dGmc)
  RelativeLayout animeSection;

  /**
   * This class only ever hides this view, in initView.
   */
  @BindView(R.id.dhCZ)
  ImageView emptyImage;

  /**
   * The type passed to each adapter (0 movies, 1 TV, 2 anime) is the same code that deleteData and
   * onClickMore switch on.
   */
  private ProgressMovieAdapter mMoviesAdapter;
  private ProgressMovieAdapter mTVAdapter;
  private ProgressMovieAdapter mAnimeAdapter;

  /**
   * These lists are changed in place and handed to the adapters again by notifyAllData after every
   * change. Only the movie list is typed as List; the series lists are passed through
   * ListUtils.toArrayList before going to MovieTaskManager.
   */
  private List<WatchHistory> mMoiveDatas = new ArrayList<>();
  private ArrayList<WatchHistory> mTvDatas = new ArrayList<>();
  private ArrayList<WatchHistory> mAnimeDatas = new ArrayList<>();

  /**
   * Asks for confirmation before deleting every row of one section; type follows the adapter
   * codes. A type outside 0 to 2 leaves msg empty, and confirming then only refreshes the lists.
   */
  private void deleteData(final int type) {
    String msg = "";
    String hint = StringDecoder.j().e(711);
    switch (type) {
      case 0:
        msg = StringDecoder.j().e(124);
        break;
      case 1:
        msg = StringDecoder.j().e(187);
        break;
      case 2:
        msg = StringDecoder.j().e(802);
        break;
    }
    // The decoded template takes the section label as its argument, giving a message that names
    // the chosen section.
    hint = StringFormatter.format(hint, msg);

    // The dialog has an empty title, and its action button uses the same label as the three delete
    // buttons set in setViewText.
    InfoDialog infoDialog = new InfoDialog(this, "", hint, StringDecoder.j().e(707));
    infoDialog.show();
    infoDialog.setListener(
        new InfoDialog.InfoListener() {
          @Override
          public void onAction() {
            if (type == 0) {
              // An empty section skips the manager call, so the manager is never sent an empty
              // batch.
              if (mMoiveDatas.size() > 0) {
                DownloadManager2.q().h(mMoiveDatas, true);
                // The list is cleared only after the manager call, so the call still receives
                // every row of the section.
                mMoiveDatas.clear();
              }
            } else if (type == 1) {
              if (mTvDatas.size() > 0) {
                MovieTaskManager.z().o(ListUtils.toArrayList(mTvDatas), true);
                mTvDatas.clear();
              }
            } else if (type == 2) {
              if (mAnimeDatas.size() > 0) {
                MovieTaskManager.z().o(ListUtils.toArrayList(mAnimeDatas), true);
                mAnimeDatas.clear();
              }
            }
            // Runs for every type, so the screen is redrawn even when nothing was removed.
            notifyAllData();
          }

          @Override
          public void onClose() {}
        });
  }

  /**
   * Loads all history off the UI thread. A null result from either manager leaves the matching
   * lists as they are, so a failed read does not blank a section that is already shown.
   */
  private void getHistoryData() {
    ThreadUtil.runInBackground(
        new Runnable() {
          @Override
          public void run() {
            ArrayList<WatchHistory> mdatas = DownloadManager2.q().p();
            if (mdatas != null) {
              // Sorted here, before the UI thread copies the rows, so each section keeps the order
              // set by ListUtils.sort.
              ListUtils.sort(mdatas);
            }

            ArrayList<WatchHistory> mtvDatas = MovieTaskManager.z().y();
            ArrayList<WatchHistory> mHistory = ListUtils.toArrayList(mtvDatas);
            if (mHistory != null) {
              ListUtils.sort(mHistory);
            }

            // the lists the adapters show change on the UI thread only
            ThreadUtil.runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                    // Both the movie rows and the series rows are copied in only when their source
                    // returned a list, so either source can update on its own.
                    if (mdatas != null) {
                      mMoiveDatas.clear();
                      mMoiveDatas.addAll(mdatas);
                    }
                    if (mHistory != null) {
                      mTvDatas.clear();
                      mAnimeDatas.clear();
                      // Splits series rows by origin. For example, five rows with videofrom 3, 1,
                      // 3, 2, 0 give two anime rows and three TV rows, each group still in sorted
                      // order.
                      for (WatchHistory d : mHistory) {
                        if (d.videofrom == 3) {
                          mAnimeDatas.add(d);
                        } else {
                          mTvDatas.add(d);
                        }
                      }
                    }
                    notifyAllData();
                  }
                });
          }
        });
  }

  /**
   * Pushes all three lists to their adapters. The movie and TV sections stay visible even when
   * empty. The anime adapter is only updated while it has rows; otherwise the whole section is
   * hidden and the adapter's old contents are not redrawn.
   */
  private void notifyAllData() {
    mMoviesAdapter.setDatas(mMoiveDatas);
    mMoviesAdapter.notifyDataSetChanged();
    mTVAdapter.setDatas(mTvDatas);
    mTVAdapter.notifyDataSetChanged();
    if (mAnimeDatas.size() > 0) {
      animeSection.setVisibility(View.VISIBLE);
      mAnimeAdapter.setDatas(mAnimeDatas);
      mAnimeAdapter.notifyDataSetChanged();
    } else {
      animeSection.setVisibility(View.GONE);
    }
  }

  /**
   * Launches the screen with no extras, since all its data is read from the two managers.
   */
  public static void startActivity(Context context) {
    Intent intent = new Intent(context, HistoryActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void configTheme(a themeConfig) {
    ThemeHelper.applyTheme(themeConfig);
    themeConfig.y(true);
  }

  /**
   * Three of the ids are the delete labels bound above, each mapped to its section's type. The
   * fourth, dcrX, has no bound field and acts as back.
   */
  @OnClick({R.id.dfZf, R.id.dEZS, R.id.deST, R.id.dcrX})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.dfZf:
        deleteData(2);
        break;
      case R.id.dEZS:
        deleteData(1);
        break;
      case R.id.deST:
        deleteData(0);
        break;
      case R.id.dcrX:
        onBackPressed();
        break;
    }
  }

  /**
   * Runs from onCreate after super.onCreate and uses the bound fields directly. The adapters are
   * built before getHistoryData is started, because its UI-thread callback calls notifyAllData,
   * which needs all three adapters.
   */
  protected void initView() {
    emptyImage.setVisibility(View.GONE);

    mMoviesAdapter = new ProgressMovieAdapter(this, 0);
    mTVAdapter = new ProgressMovieAdapter(this, 1);
    mAnimeAdapter = new ProgressMovieAdapter(this, 2);
    LinearLayoutManager moviesLayoutManager = new LinearLayoutManager(this);
    // Each section scrolls sideways, one layout manager per RecyclerView.
    moviesLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    LinearLayoutManager tvLayoutManager = new LinearLayoutManager(this);
    tvLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    LinearLayoutManager animeLayoutManager = new LinearLayoutManager(this);
    animeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    moviesRecycler.setLayoutManager(moviesLayoutManager);
    tvRecycler.setLayoutManager(tvLayoutManager);
    animeRecycler.setLayoutManager(animeLayoutManager);

    mMoviesAdapter.setDatas(mMoiveDatas);
    mMoviesAdapter.setOnClickListener(this);
    mTVAdapter.setDatas(mTvDatas);
    mTVAdapter.setOnClickListener(this);
    mAnimeAdapter.setDatas(mAnimeDatas);
    mAnimeAdapter.setOnClickListener(this);

    moviesRecycler.setAdapter(mMoviesAdapter);
    tvRecycler.setAdapter(mTVAdapter);
    animeRecycler.setAdapter(mAnimeAdapter);

    vipCard.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A tap reports an event with fixed codes and then opens a page through IntentRouter
            // using the code "12".
            EventReporter.D1("4", "1");
            IntentRouter.openPage(HistoryActivity.this, "12");
          }
        });

    getHistoryData();
  }

  @Override
  public void onClickMore(final int type, final WatchHistory item, final int position) {
    TruncationDialog dialog =
        new TruncationDialog(this, item.movieId, item.title, 0, 0, true);
    dialog.setListener(
        new TruncationDialog.Listener() {
          @Override
          public void onDelete() {
            if (type == 1) {
              // The manager takes a list, so the single row is wrapped in a one-element list.
              List<WatchHistory> watchHistories = new ArrayList<>();
              watchHistories.add(item);
              MovieTaskManager.z().o(watchHistories, true);
              mTvDatas.remove(position);
            } else if (type == 2) {
              List<WatchHistory> watchHistories = new ArrayList<>();
              watchHistories.add(item);
              MovieTaskManager.z().o(watchHistories, true);
              mAnimeDatas.remove(position);
            } else {
              ArrayList<WatchHistory> lists = new ArrayList<>();
              lists.add(item);
              // Movie rows are wrapped in an ArrayList because DownloadManager2.q().h is also
              // given mMoiveDatas in deleteData.
              DownloadManager2.q().h(lists, true);
              mMoiveDatas.remove(position);
            }
            notifyAllData();
          }

          @Override
          public void onCancel() {}

          @Override
          public void onSelect(DeleteChoice choice) {}
        });
    dialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView needs the bound views, so it runs only after super.onCreate.
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the banner is shown again after returning from another screen.
    BannerAdManager.getInstance().showBanner(bannerContainer, this);
    // The ad container is only changed when isTypeCodeTwo holds and the view is bound. It is
    // hidden for logged-in users and shown, with an event reported, for everyone else; in all
    // other cases it keeps its layout visibility.
    if (SessionManager2.getInstance().isTypeCodeTwo() && adContainer != null) {
      if (AccountSyncManager.isLoggedIn()) {
        adContainer.setVisibility(View.GONE);
      } else {
        EventReporter.E1("4");
        adContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void setViewText() {
    headerTitleText.setText(StringDecoder.j().e(101));

    // Movies Section
    moviesHintText.setText(StringDecoder.j().e(124));

    // TV Shows Section
    tvTitleText.setText(StringDecoder.j().e(204));

    // Anime Section
    animeHintText.setText(StringDecoder.j().e(802));

    // Delete buttons
    String deletStr = StringDecoder.j().e(707);
    animeDeleteText.setText(deletStr);
    moviesDeleteText.setText(deletStr);
    tvDeleteText.setText(deletStr);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.p9name_cosmetics;
  }

  @Override
  protected String pageName() {
    return null;
  }

  @Override
  protected void onThemeChangeType() {}
}
