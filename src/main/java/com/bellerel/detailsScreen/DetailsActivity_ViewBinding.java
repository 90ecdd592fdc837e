/*
 * Looks up thirteen views of the details screen and assigns them into fields of a DetailsActivity,
 * then clears those same fields when unbound. The constructor does every lookup at once through
 * ButterKnife's Utils helper, which throws on a missing or wrongly typed view. unbind is the
 * matching teardown and may run only once per binding.
 */
package com.bellerel.detailsScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.R;

import eu.fiskur.simpleviewpager.SimpleViewPager;

import ss.com.bannerslider.Slider;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the root, so each ID is searched across the whole activity
    // layout; the activity's content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    // The target is kept only so unbind can later null the same fields it fills here.
    this.target = target;

    // Each lookup throws, naming the quoted field in its message, if the ID is absent under source
    // or the view found is not of the given class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.banner_slider = Utils.findRequiredViewAsType(source, R.id.banner_slider, "field 'banner_slider'", Slider.class);
    target.simple_view_pager = Utils.findRequiredViewAsType(source, R.id.simple_view_pager, "field 'simple_view_pager'", SimpleViewPager.class);
    target.txtDesc1 = Utils.findRequiredViewAsType(source, R.id.txtDesc1, "field 'txtDesc1'", TextView.class);
    target.txtDesc2 = Utils.findRequiredViewAsType(source, R.id.txtDesc2, "field 'txtDesc2'", TextView.class);
    target.txtPicsSize = Utils.findRequiredViewAsType(source, R.id.txtPicsSize, "field 'txtPicsSize'", TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.rvYouTube = Utils.findRequiredViewAsType(source, R.id.rvYouTube, "field 'rvYouTube'", RecyclerView.class);
    target.rvQuestions = Utils.findRequiredViewAsType(source, R.id.rvQuestions, "field 'rvQuestions'", RecyclerView.class);
    target.llYoutube = Utils.findRequiredViewAsType(source, R.id.llYoutube, "field 'llYoutube'", LinearLayout.class);
    target.rlSlider = Utils.findRequiredViewAsType(source, R.id.rlSlider, "field 'rlSlider'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsActivity target = this.target;
    // A second unbind call lands here because the first one cleared target, so double teardown
    // fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding also drops its own reference to the activity.
    this.target = null;

    // After this the activity must not touch these views; nulling them lets the views be released
    // while the activity object may still be alive.
    target.recyclerview = null;
    target.banner_slider = null;
    target.simple_view_pager = null;
    target.txtDesc1 = null;
    target.txtDesc2 = null;
    target.txtPicsSize = null;
    target.rlback = null;
    target.txtTitle = null;
    target.txtDate = null;
    target.rvYouTube = null;
    target.rvQuestions = null;
    target.llYoutube = null;
    target.rlSlider = null;
  }
}
