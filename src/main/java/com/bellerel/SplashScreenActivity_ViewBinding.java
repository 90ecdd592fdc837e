/*
 * Sets SplashScreenActivity's txtInternetMsg to the TextView with that id, searching the decor
 * view when only the activity is given, and nulls it on unbind. unbind may run once; a second call
 * throws IllegalStateException because target is already cleared.
 */
package com.bellerel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.txtInternetMsg = Utils.findRequiredViewAsType(source, R.id.txtInternetMsg, "field 'txtInternetMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtInternetMsg = null;
  }
}
