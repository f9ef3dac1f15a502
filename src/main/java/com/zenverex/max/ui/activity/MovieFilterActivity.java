/*
 * Hosts a MovieFilterFragment for a list id and tab name taken from its intent. onCreate first
 * asks for a window without a title and, on Lollipop and later, draws the layout behind a
 * transparent status bar. It then reads the extras, reports an event and builds the screen in
 * initView. The title text depends on SessionManager2's purchase flag, and tapping the toolbar
 * closes the screen.
 */
package com.zenverex.max.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenverex.max.R;
import com.zenverex.max.base.BaseActivity2;
import com.zenverex.max.config.SessionManager2;
import com.zenverex.max.ui.fragment.MovieFilterFragment;
import com.zenverex.max.util.EventReporter;
import com.zenverex.max.util.StringDecoder;

public class MovieFilterActivity extends BaseActivity2 {

  @BindView(R.id.dEtc)
  TextView titleText;

  @BindView(R.id.dciI)
  Toolbar toolbar;

  private String listID;
  private String tabName;

  private void initView() {
    toolbar.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    // Chooses between two decoded titles based on the purchase flag read from SessionManager2.
    if (SessionManager2.getInstance().isPurchaseFlag()) {
      titleText.setText(StringDecoder.j().e(30));
    } else {
      titleText.setText(StringDecoder.j().e(124));
    }

    MovieFilterFragment movieFilterFragment =
        MovieFilterFragment.newInstance(listID, tabName, true);
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // The fragment gets the list id, the tab name and true, and replaces whatever is already in
    // container dCdQ.
    ft.replace(R.id.dCdQ, movieFilterFragment);
    ft.commitAllowingStateLoss();
  }

  /**
   * The arguments are ordered tabName then listID. The extras are written in that order, and
   * onCreate reads them back in the same order through the same StringDecoder.i calls.
   */
  public static void startMyActivity(Context context, String tabName, String listID) {
    Intent intent = new Intent(context, MovieFilterActivity.class);
    intent.putExtra(StringDecoder.i(new byte[] {}, new byte[] {}), tabName);
    intent.putExtra(StringDecoder.i(new byte[] {}, new byte[] {}), listID);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Window features can only be requested before content is added, so this and the status bar
    // setup run before super.onCreate.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content lie under the status bar, and
      // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
      window
          .getDecorView()
          .setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
    super.onCreate(savedInstanceState);
    tabName = getIntent().getStringExtra(StringDecoder.i(new byte[] {}, new byte[] {}));
    listID = getIntent().getStringExtra(StringDecoder.i(new byte[] {}, new byte[] {}));
    // The event is reported with the raw extras, which may be null if the activity was started
    // without them.
    EventReporter.z0("5", "8", listID, tabName);
    initView();
  }

  @Override
  protected void setViewText() {}

  @Override
  protected int getLayoutId() {
    return R.layout.z21epigram_increased;
  }

  @Override
  protected String pageName() {
    return null;
  }
}
