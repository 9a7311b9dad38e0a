/*
 * Connects an ActDashboard_2021 screen to its layout. The constructor looks up each required view
 * by id in the source hierarchy, stores typed references in the target's fields, and attaches
 * debounced click listeners that forward to the target's handler methods. Views that carry a
 * listener are also kept in this object's own fields so unbind can detach them later. unbind may
 * run only once: it clears every target field and listener the constructor set, and a second call
 * throws.
 */
package com.renladex.dashboard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.utils.view.BoldTextView;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.R;

public class ActDashboard_2021_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ActDashboard_2021 target;

  /**
   * Each of these fields holds a view that received a click listener. They are kept only so unbind
   * can remove the listeners.
   */
  private View rlMenuSubView;

  private View rlMenuNotificationView;

  private View cardViewLeadsView;

  private View llCasualView;

  private View llSeriousView;

  private View llVerySeriousView;

  private View llDoneLeadView;

  private View cardViewAssociatesView;

  private View llFromDateView;

  private View llToDateView;

  @UiThread
  public ActDashboard_2021_ViewBinding(ActDashboard_2021 target) {
    // Uses the window's decor view as the root, so the activity's content must already be inflated
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActDashboard_2021_ViewBinding(final ActDashboard_2021 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted string only names the field in that error message.
    target.tvFromDate = Utils.findRequiredViewAsType(source, R.id.tvFromDate, "field 'tvFromDate'", RegTextView.class);
    target.tvToDate = Utils.findRequiredViewAsType(source, R.id.tvToDate, "field 'tvToDate'", RegTextView.class);
    // One lookup serves both the field and the click handler, so the same view object is cast,
    // stored on the target and remembered here for unbind.
    view = Utils.findRequiredView(source, R.id.rlMenuSub, "field 'rlMenuSub' and method 'subMenuClick'");
    target.rlMenuSub = Utils.castView(view, R.id.rlMenuSub, "field 'rlMenuSub'", RelativeLayout.class);
    rlMenuSubView = view;
    // The debouncing listener drops a click that arrives right after another debounced click, so a
    // quick double tap calls subMenuClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subMenuClick();
      }
    });
    // Bound as a field only. It gets no listener here, so unbind only nulls it.
    target.cardViewCorporateAssociates = Utils.findRequiredViewAsType(source, R.id.cardViewCorporateAssociates, "field 'cardViewCorporateAssociates'", CardView.class);
    view = Utils.findRequiredView(source, R.id.rlMenuNotification, "field 'rlMenuNotification' and method 'notificationClick'");
    target.rlMenuNotification = Utils.castView(view, R.id.rlMenuNotification, "field 'rlMenuNotification'", RelativeLayout.class);
    rlMenuNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationClick();
      }
    });
    // Views from here to tvTotalAllCommision are bound for display only. They have no listeners,
    // and unbind just nulls them.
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
    // Views from here on are bound only for a click method. The target has no field for them, so
    // this object holds the only reference that unbind can reach.
    view = Utils.findRequiredView(source, R.id.cardViewLeads, "method 'cardViewLeadsClick'");
    cardViewLeadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardViewLeadsClick();
      }
    });
    // The id llcasual and the method setTvCasualLeadClick are matched only by this binding.
    // Renaming either one in the layout or in the activity breaks the lookup or the call.
    view = Utils.findRequiredView(source, R.id.llcasual, "method 'setTvCasualLeadClick'");
    llCasualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvCasualLeadClick();
      }
    });
    // Like the row above, each lead row forwards to its own handler. A missing id throws at bind
    // time, not when the row is clicked.
    view = Utils.findRequiredView(source, R.id.llserious, "method 'setTvSeriousLead'");
    llSeriousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvSeriousLead();
      }
    });
    view = Utils.findRequiredView(source, R.id.llvserious, "method 'setTvVerySeriousLead'");
    llVerySeriousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvVerySeriousLead();
      }
    });
    view = Utils.findRequiredView(source, R.id.llDoneLead, "method 'doneLeadsClick'");
    llDoneLeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneLeadsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAssociates, "method 'cardViewAssociatesClick'");
    cardViewAssociatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardViewAssociatesClick();
      }
    });
    // The from-date and to-date rows each forward to their own handler, set up in the same way as
    // the rows above.
    view = Utils.findRequiredView(source, R.id.llFromDate, "method 'fromDateClick'");
    llFromDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llToDate, "method 'toDateClick'");
    llToDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fields are nulled. The null check
    // makes a second call throw instead of doing nothing.
    ActDashboard_2021 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity keeps no references to the bound
    // view tree.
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

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the activity reachable through the views.
    rlMenuSubView.setOnClickListener(null);
    rlMenuSubView = null;
    rlMenuNotificationView.setOnClickListener(null);
    rlMenuNotificationView = null;
    cardViewLeadsView.setOnClickListener(null);
    cardViewLeadsView = null;
    llCasualView.setOnClickListener(null);
    llCasualView = null;
    llSeriousView.setOnClickListener(null);
    llSeriousView = null;
    llVerySeriousView.setOnClickListener(null);
    llVerySeriousView = null;
    llDoneLeadView.setOnClickListener(null);
    llDoneLeadView = null;
    cardViewAssociatesView.setOnClickListener(null);
    cardViewAssociatesView = null;
    llFromDateView.setOnClickListener(null);
    llFromDateView = null;
    llToDateView.setOnClickListener(null);
    llToDateView = null;
  }
}
