/*
 * Binds the login screen's views to the activity's fields and sends clicks on two of them to its
 * loginClick and signupClick handlers, and unbind undoes both. The constructor looks up each
 * required view by id under the given root, casts it to the field's type, and keeps the two
 * clickable views so their listeners can be removed later. A binding can be unbound only once.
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
 * ViewBinding for ActLogin
 */

public class ActLogin_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it so that a second unbind call is detected and rejected.
     */
    private ActLogin target;

    private View rlLoginView;
    private View tvSignupView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity layout.
     */
    public ActLogin_ViewBinding(ActLogin target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActLogin_ViewBinding(final ActLogin target, View source) {
        this.target = target;

        // The description string goes into the exception message if the id is missing from the
        // layout.
        View rlLogin = Utils.findRequiredView(source, R.id.rlLogin, "field 'rlLogin' and method 'loginClick'");
        target.rlLogin = Utils.castView(rlLogin, R.id.rlLogin, "field 'rlLogin'", RelativeLayout.class);
        rlLoginView = rlLogin;
        // The debouncing listener lets one click through and ignores further clicks until it
        // resets, so a quick double tap calls loginClick once.
        rlLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.loginClick();
            }
        });

        target.rlBigRound = Utils.findRequiredViewAsType(source, R.id.rlBigRound, "field 'rlBigRound'", RelativeLayout.class);
        target.rlSmallRound = Utils.findRequiredViewAsType(source, R.id.rlSmallRound, "field 'rlSmallRound'", RelativeLayout.class);
        target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edtMobileNumber, "field 'edtMobileNumber'", SemiBoldEditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", SemiBoldEditText.class);


        View tvSignup = Utils.findRequiredView(source, R.id.tvSignup, "method 'signupClick'");
        tvSignupView = tvSignup;
        tvSignup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.signupClick();
            }
        });


    }

    @Override
    public void unbind() {
        ActLogin target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind call hits the check above.
        this.target = null;

        target.rlLogin = null;
        target.rlBigRound = null;
        target.rlSmallRound = null;
        target.edtMobileNumber = null;
        target.edtPassword = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous listener classes after unbind.
        rlLoginView.setOnClickListener(null);
        rlLoginView = null;

        tvSignupView.setOnClickListener(null);
        tvSignupView = null;

    }
}
