/*
 * Binds the notice screen's title and body views by id and routes clicks on the back view to
 * onViewClicked through a debouncing listener. The back view is kept only so unbind can remove its
 * listener; unbind also nulls both fields and throws if called again.
 */
package com.zenverex.max.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenverex.max.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View backView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.ddTA, "field 'fb360'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.dbSk, "", TextView.class);
    // The back view has no field on the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.dgBi, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // After the first unbind target is null, so a second call fails here instead of touching
    // cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.contentView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
