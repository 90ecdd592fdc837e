/*
 * Looks up the activity's title text, list and bottom navigation views by id and stores them in
 * its fields; unbind clears those fields and may run only once.
 */
package com.bellerel.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.R;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or names a view of another type; the quoted name labels that
    // error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mBottomNavigation = Utils.findRequiredViewAsType(source, R.id.mBottomNavigation, "field 'mBottomNavigation'", BottomNavigation.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails the check above.
    this.target = null;

    target.txtTitle = null;
    target.recyclerview = null;
    target.mBottomNavigation = null;
  }
}
