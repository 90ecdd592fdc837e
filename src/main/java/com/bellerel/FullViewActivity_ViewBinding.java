/*
 * Binds FullViewActivity's imgBanner and llBack fields to their views by id, and clears them again
 * on unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * setContentView. ButterKnife's required lookup throws at bind time when a view is missing or of
 * another type, instead of leaving a field null.
 */
package com.bellerel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.utils.TouchImageView;

public class FullViewActivity_ViewBinding implements Unbinder {
  private FullViewActivity target;

  @UiThread
  public FullViewActivity_ViewBinding(FullViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullViewActivity_ViewBinding(FullViewActivity target, View source) {
    this.target = target;

    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", TouchImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.llBack, "field 'llBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.imgBanner = null;
    target.llBack = null;
  }
}
