/*
 * Binds the dashboard activity's views and click handlers from a layout tree, and later releases
 * them. The constructor looks up each required view by id and stores typed references in the
 * activity's fields. It also attaches debounced click listeners that call the activity's handler
 * methods, and keeps each clickable view in this object's own fields. unbind clears the activity's
 * fields and detaches those listeners; it may run at most once, after the constructor has
 * finished.
 */
package com.renladex.dashboard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.utils.view.BoldTextView;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

/**
 * Implements ButterKnife's Unbinder so the activity can drop its view references when its views
 * are no longer in use.
 */
public class ActDashboard_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private ActDashboard target;

  /**
   * Each viewNN field keeps a view that got a click listener, so unbind can remove that listener
   * later; these fields are written only in the constructor and read only in unbind.
   */
  private View view13;

  private View view12;

  private View view14;

  private View view23;

  private View view24;

  private View view29;

  private View view25;

  private View view15;

  private View view16;

  private View view17;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the first required lookup fails.
   */
  public ActDashboard_ViewBinding(ActDashboard target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of a different class than requested,
   * makes the Utils helpers throw IllegalStateException naming the quoted field or method. Binding
   * then stops part way, with the earlier fields already assigned.
   */
  public ActDashboard_ViewBinding(final ActDashboard target, View source) {
    this.target = target;

    // One local is reused for every view that gets a listener, so each lookup is copied into its
    // own field before the next one overwrites it.
    View view;
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", RegTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", RegTextView.class);
    // rlMenuSub is both stored as a field and clickable, so it is found untyped first, then cast,
    // then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rlMenuSub, "field 'rlMenuSub' and method 'subMenuClick'");
    target.rlMenuSub = Utils.castView(view, R.id.rlMenuSub, "field 'rlMenuSub'", RelativeLayout.class);
    view13 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on this row
    // calls subMenuClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMenuClick();
      }
    });
    // cardViewCorporateAssociates is only stored and has no listener, so unbind has nothing to
    // detach from it.
    target.cardViewCorporateAssociates = Utils.findRequiredViewAsType(source, R.id.cardViewCorporateAssociates, "field 'cardViewCorporateAssociates'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rlMenuNotification, "field 'rlMenuNotification' and method 'notificationClick'");
    target.rlMenuNotification = Utils.castView(view, R.id.rlMenuNotification, "field 'rlMenuNotification'", RelativeLayout.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationClick();
      }
    });
    // From here to tvTotalAllCommision every view is a display-only label, and each lookup also
    // checks the view's class (RelativeLayout, BoldTextView or SemiBoldTextView).
    target.rlSubCounter = Utils.findRequiredViewAsType(source, R.id.rlSubCounter, "field 'rlSubCounter'", RelativeLayout.class);
    target.tvSubReqCounterSub = Utils.findRequiredViewAsType(source, R.id.tvSubReqCounterSub, "field 'tvSubReqCounterSub'", BoldTextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tvTitleSub, "field 'tvTitleSub'", BoldTextView.class);
    target.tvProfileCompleteMsg = Utils.findRequiredViewAsType(source, R.id.tvProfileCompleteMsg, "field 'tvProfileCompleteMsg'", SemiBoldTextView.class);
    target.tvTotalLead = Utils.findRequiredViewAsType(source, R.id.tvTotalLead, "field 'tvTotalLead'", BoldTextView.class);
    target.tvCasualLead = Utils.findRequiredViewAsType(source, R.id.tvCasualLead, "field 'tvCasualLead'", BoldTextView.class);
    target.tvSeriousLead = Utils.findRequiredViewAsType(source, R.id.tvSeriousLead, "field 'tvSeriousLead'", BoldTextView.class);
    target.tvVerySeriousLead = Utils.findRequiredViewAsType(source, R.id.tvVerySeriousLead, "field 'tvVerySeriousLead'", BoldTextView.class);
    target.tvDoneLead = Utils.findRequiredViewAsType(source, R.id.tvDoneLead, "field 'tvDoneLead'", BoldTextView.class);
    target.tvCloseLead = Utils.findRequiredViewAsType(source, R.id.tvCloseLead, "field 'tvCloseLead'", BoldTextView.class);
    target.tvTodaysSales = Utils.findRequiredViewAsType(source, R.id.tvTodaysSales, "field 'tvTodaysSales'", BoldTextView.class);
    target.tvWeeklySales = Utils.findRequiredViewAsType(source, R.id.tvWeeklySales, "field 'tvWeeklySales'", BoldTextView.class);
    target.tvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tvMonthlySales, "field 'tvMonthlySales'", BoldTextView.class);
    target.tvYearlySales = Utils.findRequiredViewAsType(source, R.id.tvYearlySales, "field 'tvYearlySales'", BoldTextView.class);
    target.tvTotalSales = Utils.findRequiredViewAsType(source, R.id.tvTotalSales, "field 'tvTotalSales'", BoldTextView.class);
    target.tvTotalAssociates = Utils.findRequiredViewAsType(source, R.id.tvTotalAssociates, "field 'tvTotalAssociates'", BoldTextView.class);
    target.tvTotalAssociatesTL = Utils.findRequiredViewAsType(source, R.id.tvTotalAssociatesTL, "field 'tvTotalAssociatesTL'", BoldTextView.class);
    target.tvTotalAssociatesTM = Utils.findRequiredViewAsType(source, R.id.tvTotalAssociatesTM, "field 'tvTotalAssociatesTM'", BoldTextView.class);
    target.tvTotalCorAssociates = Utils.findRequiredViewAsType(source, R.id.tvTotalCorAssociates, "field 'tvTotalCorAssociates'", BoldTextView.class);
    target.tvTotalCorAssociatesTL = Utils.findRequiredViewAsType(source, R.id.tvTotalCorAssociatesTL, "field 'tvTotalCorAssociatesTL'", BoldTextView.class);
    target.tvTotalCorAssociatesTM = Utils.findRequiredViewAsType(source, R.id.tvTotalCorAssociatesTM, "field 'tvTotalCorAssociatesTM'", BoldTextView.class);
    target.tvTotalCommission = Utils.findRequiredViewAsType(source, R.id.tvTotalCommission, "field 'tvTotalCommission'", BoldTextView.class);
    target.tvYearTotalCommission = Utils.findRequiredViewAsType(source, R.id.tvYearTotalCommission, "field 'tvYearTotalCommission'", BoldTextView.class);
    target.tvTotalAllCommision = Utils.findRequiredViewAsType(source, R.id.tvTotalAllCommision, "field 'tvTotalAllCommision'", BoldTextView.class);
    // The views from here on are bound only for clicks and get no field on the activity, so the
    // viewNN fields hold the only references to them.
    view = Utils.findRequiredView(source, R.id.cardViewLeads, "method 'cardViewLeadsClick'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardViewLeadsClick();
      }
    });
    // llcasual, llserious, llvserious and llDoneLead are separate tap targets that go to
    // per-status handlers, apart from the card-wide cardViewLeadsClick above.
    view = Utils.findRequiredView(source, R.id.llcasual, "method 'setTvCasualLeadClick'");
    view23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvCasualLeadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llserious, "method 'setTvSeriousLead'");
    view24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSeriousLead();
      }
    });
    view = Utils.findRequiredView(source, R.id.llvserious, "method 'setTvVerySeriousLead'");
    view29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvVerySeriousLead();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDoneLead, "method 'doneLeadsClick'");
    view25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneLeadsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAssociates, "method 'cardViewAssociatesClick'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardViewAssociatesClick();
      }
    });
    // The two date rows are clickable containers, distinct from the tvFromDate and tvToDate labels
    // bound at the top.
    view = Utils.findRequiredView(source, R.id.llFromDate, "method 'fromDateClick'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llToDate, "method 'toDateClick'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDateClick();
      }
    });
  }

  /**
   * Call once, when the activity's views are no longer needed; afterwards the activity's bound
   * fields are null, and any code that still reads them gets a NullPointerException.
   */
  @Override
  public void unbind() {
    ActDashboard target = this.target;
    // target is nulled right after this check and before any other work, so a second call throws
    // here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected even if the activity object lives on.
    target.tvFromDate = null;
    target.tvToDate = null;
    target.rlMenuSub = null;
    target.cardViewCorporateAssociates = null;
    target.rlMenuNotification = null;
    target.rlSubCounter = null;
    target.tvSubReqCounterSub = null;
    target.tvTitleSub = null;
    target.tvProfileCompleteMsg = null;
    target.tvTotalLead = null;
    target.tvCasualLead = null;
    target.tvSeriousLead = null;
    target.tvVerySeriousLead = null;
    target.tvDoneLead = null;
    target.tvCloseLead = null;
    target.tvTodaysSales = null;
    target.tvWeeklySales = null;
    target.tvMonthlySales = null;
    target.tvYearlySales = null;
    target.tvTotalSales = null;
    target.tvTotalAssociates = null;
    target.tvTotalAssociatesTL = null;
    target.tvTotalAssociatesTM = null;
    target.tvTotalCorAssociates = null;
    target.tvTotalCorAssociatesTL = null;
    target.tvTotalCorAssociatesTM = null;
    target.tvTotalCommission = null;
    target.tvYearTotalCommission = null;
    target.tvTotalAllCommision = null;

    // Removing each listener drops the anonymous class, which holds the activity through the
    // captured target, so a view that is still referenced no longer keeps the activity alive.
    view13.setOnClickListener(null);
    view13 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view23.setOnClickListener(null);
    view23 = null;
    view24.setOnClickListener(null);
    view24 = null;
    view29.setOnClickListener(null);
    view29 = null;
    view25.setOnClickListener(null);
    view25 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
  }
}
