/*
 * Collects six registration fields, checks them in a fixed order on submit, and sends them to a
 * registration endpoint through a Retrofit service, reporting the outcome in snackbars.
 * ButterKnife injects the views in onCreate after the layout is inflated, and setApiData creates
 * the progress dialog and the API service that asyncRegister needs. submitClick copies trimmed
 * field text into the str fields, and Validation stops at the first failing rule. Only a fully
 * valid form with network available reaches asyncRegister, and a true server status closes the
 * screen one second after the server message is shown.
 */
package com.renladex.login;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.WebConfig;
import com.google.gson.Gson;
import com.utils.ActivityUtils;
import com.utils.EmailValidatorUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.ViewUtils;
import com.utils.view.PDialog;
import com.utils.view.SemiBoldEditText;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.login.response.LoginResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActRegister extends ActBase {
    /**
     * Passed to the logging helpers to label this screen's entries.
     */
    String TAG = "==ActRegister==";

    @BindView(R.id.rlBigRound)
    RelativeLayout rlBigRound;

    @BindView(R.id.rlSmallRound)
    RelativeLayout rlSmallRound;

    @BindView(R.id.edtFirstName)
    SemiBoldEditText edtFirstName;
    /**
     * Each str field holds the trimmed value read by the latest submit, and asyncRegister sends
     * these fields rather than Validation's parameters.
     */
    String strFirstName = "";
    @BindView(R.id.edtLastName)
    SemiBoldEditText edtLastName;
    String strLastName = "";
    @BindView(R.id.edtMobileNumber)
    SemiBoldEditText edtMobileNumber;
    String strMobile = "";
    @BindView(R.id.edtEmail)
    SemiBoldEditText edtEmail;
    String strEmail = "";
    @BindView(R.id.edtPassword)
    SemiBoldEditText edtPassword;
    String strPassword = "";
    @BindView(R.id.edtReferalSponsorCode)
    SemiBoldEditText edtReferalSponsorCode;
    String strReferelSponsorCode = "";

    /**
     * Created in setApiData, and asyncRegister dereferences it without a null check, so setApiData
     * must have run before a submit can reach the server.
     */
    LoginApiService apiService;

    /**
     * Holds the most recent registration call, and each successful submit replaces it.
     */
    Call<LoginResponse> callApiMethod;

    /**
     * Can stay null if setApiData throws before creating it, so every use checks for null.
     */
    PDialog pDialog;

    @Override
    public void getIntentData() {

    }

    @Override
    public void classBody() {
    }

    @Override
    public void setApiData() {
        try {
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            // Built from the shared Retrofit client, and Register_New is the only call this screen
            // makes through it.
            apiService = RetrofitClient.getRetrofitClient().create(LoginApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialisation() {
        try {
            // Starts the scale-in of the two round layouts, so those fields must already be bound.
            bubbleAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setClickEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The no-title feature is requested before super.onCreate and the inflate, because
            // window features must be set before content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            // Inflates the register layout into a container inherited from ActBase instead of
            // replacing the whole content view.
            ViewGroup.inflate(this, R.layout.act_register, llContainerSub);
            // Binding has to follow the inflate so every id in act_register can be found, and a
            // missing id throws into the catch below, leaving the fields null.
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);

            hideBaseHeader();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void bubbleAnimation() {
        try {
            // Scales from zero to full size on both axes around the view's own center, with a
            // pivot of 0.5, 0.5 relative to itself.
            ScaleAnimation bigAnim = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            bigAnim.setDuration(5500);
            // The overshoot interpolator makes the circle grow slightly past full size before it
            // settles, over 5500 ms.
            bigAnim.setInterpolator(new OvershootInterpolator());
            rlBigRound.startAnimation(bigAnim);

            // The small circle starts 500 ms after the big one with an identical 5.5 s animation,
            // so the two finish half a second apart.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation bigAnim = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    bigAnim.setDuration(5500);
                    bigAnim.setInterpolator(new OvershootInterpolator());
                    rlSmallRound.startAnimation(bigAnim);
                }
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.tvSignIn)
    void signinClick() {
        try {
            // Sign-in just leaves this screen through the overridden onBackPressed below.
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlSubmit)
    void submitClick() {
        try {
            ViewUtils.hideSoftKeyboardMy(ActRegister.this);
            // Values are trimmed, so input made only of spaces counts as empty and fails the
            // matching emptiness check.
            strFirstName = edtFirstName.getText().toString().trim();
            strLastName = edtLastName.getText().toString().trim();
            strMobile = edtMobileNumber.getText().toString().trim();
            strEmail = edtEmail.getText().toString().trim();
            strPassword = edtPassword.getText().toString().trim();
            strReferelSponsorCode = edtReferalSponsorCode.getText().toString().trim();

            Validation(strFirstName, strLastName, strMobile, strEmail, strPassword, strReferelSponsorCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows a snackbar anchored to
     * edtFirstName and focuses the failing field. For example, first name "Al", last name "Ng" and
     * mobile "98765" pass the name checks but fail the mobile length check, since 5 < 10. The null
     * branches never fire from submitClick, which passes trimmed non-null strings.
     */
    void Validation(String strFirstName, String strLastName, String strMobile, String strEmail, String strPassword, String strReferelSponsorCode) {
        try {

            // Computed up front, but only consulted once the email is known to be non-empty.
            boolean isValidTestEmail = new EmailValidatorUtils().validate(strEmail);

            if (strFirstName == null || strFirstName.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_first_name));
                edtFirstName.requestFocus();
            } else if (strFirstName != null && strFirstName.length() != 0 && strFirstName.length() < 2) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_valid_first_name));
                edtFirstName.requestFocus();
            } else if (strLastName == null || strLastName.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_last_name));
                edtLastName.requestFocus();
            } else if (strLastName != null && strLastName.length() != 0 && strLastName.length() < 2) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_valid_last_name));
                edtLastName.requestFocus();
            } else if (strMobile == null || strMobile.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_mobile_number));
                edtMobileNumber.requestFocus();
            } else if (strMobile != null && strMobile.length() != 0 && strMobile.length() < 10) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_valid_mobile_number));
                edtMobileNumber.requestFocus();
            } else if (strEmail == null || strEmail.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_email_address));
                edtEmail.requestFocus();
            } else if (strEmail != null && strEmail.length() != 0 && !isValidTestEmail) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_valid_email_address));
                edtEmail.requestFocus();
            } else if (strPassword == null || strPassword.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_password));
                edtPassword.requestFocus();
            } else if (strReferelSponsorCode == null || strReferelSponsorCode.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_reference_sponsor_code));
                edtReferalSponsorCode.requestFocus();
            } else if (!(strReferelSponsorCode.contains("001") || strReferelSponsorCode.equalsIgnoreCase("VBA") || strReferelSponsorCode.equalsIgnoreCase("VBCOR"))) {
                SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.please_enter_valid_reference_sponsor_code));
                edtReferalSponsorCode.requestFocus();
            } else {
                // Network availability is checked only after the form passes, so the field
                // messages come first even when offline.
                if (NetworkUtils.isInternetAvail()) {
                    asyncRegister();
                } else {
                    SnackbarUtils.showSnackBarWithAction(edtFirstName, getString(R.string.strNetError));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Register API
     */
    public void asyncRegister() {
        try {
            // Shown before the request and dismissed in both callbacks.
            if (pDialog != null) {
                pDialog.show();
            }
            // The "" + prefix turns each value into a String, and the first argument is the
            // operation constant that selects the server action.
            callApiMethod = apiService.Register_New("" + WebConfig.OP_VP_REGISTER1,
                    "" + strFirstName,
                    "" + strLastName,
                    "" + strMobile,
                    "" + strEmail,
                    "" + strPassword,
                    "" + strReferelSponsorCode);

            // Logs the request as query-style pairs, with the password masked as "****".
            LogUtils.showLogApi("--OP_VP_REGISTER1--\n"
                    + "?op=" + WebConfig.OP_VP_REGISTER1
                    + "\n" + "&fname=" + strFirstName
                    + "\n" + "&lname=" + strLastName
                    + "\n" + "&mobileno=" + strMobile
                    + "\n" + "&emailid=" + strEmail
                    + "\n" + "&password=" + "****"
                    + "\n" + "&referral_code=" + strReferelSponsorCode);

            // enqueue runs the request asynchronously, and on Android Retrofit delivers these
            // callbacks on the main thread, so the dialog and snackbars can be touched directly.
            callApiMethod.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        // body() is null for non-2xx responses, so that branch falls back to the
                        // error body.
                        LoginResponse baseResponse = response.body();

                        if (baseResponse == null) {
                            LogUtils.showLogTAG("--asyncLogin--null response--==Something Wrong=");
                            ResponseBody responseBody = response.errorBody();
                            // The generic error snackbar appears only when an error body exists;
                            // otherwise the failure is only logged.
                            if (responseBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncLogin---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(edtMobileNumber, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLogin==> ", new Gson().toJson(response.body()));

                            // Only the first element of the response list is read, and an empty or
                            // missing list shows nothing.
                            if (baseResponse != null && baseResponse.response != null && baseResponse.response.size() > 0) {
                                if (baseResponse.response.get(0).status) {
                                    if (NotNullUtils.isValueNotNull(baseResponse.response.get(0).message)) {
                                        SnackbarUtils.showSnackBarWithAction(edtMobileNumber, baseResponse.response.get(0).message);
                                    }

                                    // The one-second delay leaves the success message on screen
                                    // before onBackPressed runs.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            onBackPressed();
                                        }
                                    }, 1000);

                                } else {
                                    // A false status shows the server's message, if there is one,
                                    // and keeps the user on the form.
                                    if (NotNullUtils.isValueNotNull(baseResponse.response.get(0).message)) {
                                        SnackbarUtils.showSnackBarWithAction(edtMobileNumber, baseResponse.response.get(0).message);
                                    }
                                }
                            }

                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                // A network or conversion failure dismisses the dialog, logs, and tells the user
                // that registration did not go through.
                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    LogUtils.showLog(TAG + "======onFailure========");

                    if (pDialog != null) {
                        pDialog.dismiss();
                    }

                    t.printStackTrace();
                    SnackbarUtils.showSnackBar(edtMobileNumber, getString(R.string.strSomethingWentwrong));
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Routes every back press, including the sign-in link and the exit after a successful
     * registration, through ActivityUtils.myFinishActivity instead of the default handling.
     */
    @Override
    public void onBackPressed() {
        try {
            ActivityUtils.myFinishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
