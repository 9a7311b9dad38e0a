/*
 * Attaches ActLeadDetail's tabLayout and viewPager to the views with those ids, and unbind nulls
 * both fields again.
 */
package com.renladex.lead;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.renladex.R;

public class ActLeadDetail_ViewBinding implements Unbinder {
  private ActLeadDetail target;

  public ActLeadDetail_ViewBinding(ActLeadDetail target) {
    // With no view given, searches the activity's decor view, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ActLeadDetail_ViewBinding(ActLeadDetail target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActLeadDetail target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
