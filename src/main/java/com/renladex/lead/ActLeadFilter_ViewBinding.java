/*
 * Connects ActLeadFilter's seven edit-text fields to their views by id and wires five click
 * handlers: four on the picker-style fields and one on the submit row, which has no field of its
 * own. Each clickable view is also kept in a field here, so that unbind can detach its listener.
 * Every lookup is required, so a missing view or one of the wrong type fails at bind time, not
 * later.
 */
package com.renladex.lead;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldEditText;
import com.renladex.R;

public class ActLeadFilter_ViewBinding implements Unbinder {
  private ActLeadFilter target;

  private View view7f0900a8;

  private View view7f0900b2;

  private View view7f0900a6;

  private View view7f0900b5;

  private View view7f0901c1;

  public ActLeadFilter_ViewBinding(ActLeadFilter target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActLeadFilter_ViewBinding(final ActLeadFilter target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView finds the view, then castView types it
    // for the activity field.
    View view;
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", SemiBoldEditText.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", SemiBoldEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", SemiBoldEditText.class);
    view = Utils.findRequiredView(source, R.id.edtGenBy, "field 'edtGenBy' and method 'generatedByClick'");
    target.edtGenBy = Utils.castView(view, R.id.edtGenBy, "field 'edtGenBy'", SemiBoldEditText.class);
    view7f0900a8 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a quick double tap calls generatedByClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generatedByClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtStatus, "field 'edtStatus' and method 'leadStatusClick'");
    target.edtStatus = Utils.castView(view, R.id.edtStatus, "field 'edtStatus'", SemiBoldEditText.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leadStatusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtFromDate, "field 'edtFromDate' and method 'fromDateClick'");
    target.edtFromDate = Utils.castView(view, R.id.edtFromDate, "field 'edtFromDate'", SemiBoldEditText.class);
    view7f0900a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.edtToDate, "field 'edtToDate' and method 'toDateClick'");
    target.edtToDate = Utils.castView(view, R.id.edtToDate, "field 'edtToDate'", SemiBoldEditText.class);
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDateClick();
      }
    });
    // The submit row gets a handler only; ActLeadFilter has no field for it.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "method 'submitClick'");
    view7f0901c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActLeadFilter target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFullName = null;
    target.edtMobileNumber = null;
    target.edtEmail = null;
    target.edtGenBy = null;
    target.edtStatus = null;
    target.edtFromDate = null;
    target.edtToDate = null;

    // Each stored view loses its listener before the reference is dropped, so it can no longer
    // call back into the activity.
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0900a6.setOnClickListener(null);
    view7f0900a6 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0901c1.setOnClickListener(null);
    view7f0901c1 = null;
  }
}
