/*
 * Binds the registration screen's two round layouts and six input fields to the activity, and
 * sends clicks on the sign-in link and the submit layout to signinClick and submitClick. Each view
 * is looked up by id under the given root and cast to its field's type, so a missing id or a wrong
 * type fails at construction. unbind reverses all of this once and throws if it is called again.
 */
package com.renladex.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.utils.view.SemiBoldEditText;
import com.renladex.R;

/**
 * ViewBinding for ActRegister
 */

public class ActRegister_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind, and that null check is the only guard against
     * unbinding twice.
     */
    private ActRegister target;

    private View tvSignInView;
    private View rlSubmitView;

    /**
     * Searches from the decor view, so ids anywhere in the activity's window are found.
     */
    public ActRegister_ViewBinding(ActRegister target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActRegister_ViewBinding(final ActRegister target, View source) {
        this.target = target;

        target.rlBigRound = Utils.findRequiredViewAsType(source, R.id.rlBigRound, "field 'rlBigRound'", RelativeLayout.class);
        target.rlSmallRound = Utils.findRequiredViewAsType(source, R.id.rlSmallRound, "field 'rlSmallRound'", RelativeLayout.class);

        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", SemiBoldEditText.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", SemiBoldEditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", SemiBoldEditText.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", SemiBoldEditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", SemiBoldEditText.class);
        target.edtReferalSponsorCode = Utils.findRequiredViewAsType(source, R.id.edtReferalSponsorCode, "field 'edtReferalSponsorCode'", SemiBoldEditText.class);

        View tvSignIn = Utils.findRequiredView(source, R.id.tvSignIn, "method 'signinClick'");
        tvSignInView = tvSignIn;
        // Debounced so that repeated quick taps trigger signinClick once.
        tvSignIn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.signinClick();
            }
        });


        View rlSubmit = Utils.findRequiredView(source, R.id.rlSubmit, "method 'submitClick'");
        rlSubmitView = rlSubmit;
        // Debouncing matters here because a second rapid tap could otherwise call submitClick
        // again and enqueue a duplicate registration request.
        rlSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.submitClick();
            }
        });
    }

    @Override
    public void unbind() {
        ActRegister target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind is rejected even if a later line throws.
        this.target = null;

        target.rlBigRound = null;
        target.rlSmallRound = null;

        target.edtFirstName = null;
        target.edtLastName = null;
        target.edtEmail = null;
        target.edtMobileNumber = null;
        target.edtPassword = null;
        target.edtReferalSponsorCode = null;

        // Detaching the listeners drops the anonymous classes' hold on the activity once the
        // binding is released.
        tvSignInView.setOnClickListener(null);
        tvSignInView = null;

        rlSubmitView.setOnClickListener(null);
        rlSubmitView = null;

    }
}
