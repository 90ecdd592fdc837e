/*
 * Assigns AddsActivity's two view fields by looking up their ids in a source view, and sets them
 * back to null in unbind. The one-argument constructor uses the activity window's decor view as
 * the source, so the content view must already be set.
 */
package com.bellerel.adds;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.R;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class AddsActivity_ViewBinding implements Unbinder {
  private AddsActivity target;

  @UiThread
  public AddsActivity_ViewBinding(AddsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddsActivity_ViewBinding(AddsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.mBottomNavigation, "field 'mBottomNavigation'", BottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mBottomNavigation = null;
  }
}
