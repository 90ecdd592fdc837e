/*
 * Binds CouponsActivity's list, bottom bar, title and no-data text fields to their views by id,
 * and clears all four on unbind. The one-argument constructor searches the activity's decor view,
 * so the layout must already be set, as CouponsActivity.onCreate does before calling
 * ButterKnife.bind.
 */
package com.bellerel.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.R;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class CouponsActivity_ViewBinding implements Unbinder {
  private CouponsActivity target;

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has a different view type. A layout lacking any
    // of the four views therefore fails when binding, not on first use.
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvCoupons'", RecyclerView.class);
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.mBottomNavigation, "field 'mBottomNavigation'", BottomNavigation.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtNoData = Utils.findRequiredViewAsType(source, R.id.txtNoData, "field 'txtNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupons = null;
    target.mBottomNavigation = null;
    target.txtTitle = null;
    target.txtNoData = null;
  }
}
