/*
 * Connects ActUpdateCorPercentage to its layout: the constructor looks up five required views by
 * id in the given root, the window's decor view by default, stores them in the activity's fields,
 * and routes clicks on rlNext to nextClick. unbind releases those references and the listener; it
 * can run only once, since a second call finds target null and throws.
 */
package com.renladex.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.utils.view.BoldTextView;
import com.utils.view.SemiBoldEditText;
import com.renladex.R;

public class ActUpdateCorPercentage_ViewBinding implements Unbinder {
  private ActUpdateCorPercentage target;

  private View rlNext;

  public ActUpdateCorPercentage_ViewBinding(ActUpdateCorPercentage target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActUpdateCorPercentage_ViewBinding(final ActUpdateCorPercentage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.rlBigRound = Utils.findRequiredViewAsType(source, R.id.rlBigRound, "field 'rlBigRound'", RelativeLayout.class);
    target.rlSmallRound = Utils.findRequiredViewAsType(source, R.id.rlSmallRound, "field 'rlSmallRound'", RelativeLayout.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", BoldTextView.class);
    target.edtTLCommission = Utils.findRequiredViewAsType(source, R.id.edtTLCommission, "field 'edtTLCommission'", SemiBoldEditText.class);
    target.edtTMCommission = Utils.findRequiredViewAsType(source, R.id.edtTMCommission, "field 'edtTMCommission'", SemiBoldEditText.class);
    view = Utils.findRequiredView(source, R.id.rlNext, "method 'nextClick'");
    rlNext = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap
    // triggers nextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    ActUpdateCorPercentage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBigRound = null;
    target.rlSmallRound = null;
    target.tvFullName = null;
    target.edtTLCommission = null;
    target.edtTMCommission = null;

    rlNext.setOnClickListener(null);
    rlNext = null;
  }
}
