/*
 * Fills MovieTvActivity's eight annotated view fields from a source view tree and clears them
 * again in unbind. It attaches no listeners, because the activity wires its own click handlers in
 * initview, so unbind only nulls fields. A second unbind throws IllegalStateException because the
 * first one clears the target reference.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class MovieTvActivity_ViewBinding implements Unbinder {
  private MovieTvActivity target;

  @UiThread
  public MovieTvActivity_ViewBinding(MovieTvActivity target) {
    // Searches the activity's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieTvActivity_ViewBinding(MovieTvActivity target, View source) {
    this.target = target;

    target.seasonSelector = Utils.findRequiredViewAsType(source, R.id.dgAB, "field 'fbcoo'", LinearLayout.class);
    // The divider is looked up without a type cast because its field is declared as a plain View.
    target.dividerView = Utils.findRequiredView(source, R.id.dFbw, "field 'fawgh'");
    target.seasonText = Utils.findRequiredViewAsType(source, R.id.darK, "field 'fau94'", TextView.class);
    target.rvEpisodes = Utils.findRequiredViewAsType(source, R.id.dEBw, "field 'fanif'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dEtc, "", TextView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.dcrX, "", ImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dCDd, "", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.dCKp, "", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieTvActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.seasonSelector = null;
    target.dividerView = null;
    target.seasonText = null;
    target.rvEpisodes = null;
    target.titleText = null;
    target.backButton = null;
    target.loadingLayout = null;
    target.retryButton = null;
  }
}
