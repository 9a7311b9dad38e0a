/*
 * Sign-in screen. The user types a mobile number and password, and tapping rlLogin validates them.
 * If the device is online, a login request is posted through LoginApiService together with the
 * stored device token. setApiData prepares pDialog and apiService, which asyncLogin depends on,
 * and initialisation starts the two-circle intro animation. The first entry of the reply decides
 * the outcome: with status true and login data, SuccessLogin hands over to the next screen;
 * otherwise the server's message is shown in a snackbar.
 */
package com.renladex.login;

import android.content.Intent;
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
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.ActivityUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.ViewUtils;
import com.utils.view.PDialog;
import com.utils.view.SemiBoldEditText;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.login.model.LoginModel;
import com.renladex.login.response.LoginResponse;
import com.renladex.profile.ActProfile;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in screen. A successful login opens ActUpdateCorPercentage for a corporate user, otherwise
 * ActProfile, with the user's data as String extras.
 */
public class ActLogin extends ActBase {
    /**
     * Prefix for this screen's log lines; it is also passed to getDeviceToken.
     */
    String TAG = "==ActLogin==";

    @BindView(R.id.rlLogin)
    RelativeLayout rlLogin;

    @BindView(R.id.rlBigRound)
    RelativeLayout rlBigRound;

    @BindView(R.id.rlSmallRound)
    RelativeLayout rlSmallRound;

    @BindView(R.id.edtMobileNumber)
    SemiBoldEditText edtMobileNumber;
    /**
     * Trimmed field text, taken again on every tap of rlLogin and read later by asyncLogin when it
     * builds the request body.
     */
    String strMobile = "";
    @BindView(R.id.edtPassword)
    SemiBoldEditText edtPassword;
    String strPassword = "";

    /**
     * Built from the Retrofit that is current when setApiData runs; it is not rebuilt if WEB_URL
     * changes while this screen is open.
     */
    LoginApiService apiService;

    Call<LoginResponse> callApiMethod;

    /**
     * Shown when the request starts and dismissed in both onResponse and onFailure, so it never
     * outlives the call.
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
            // Only Resources.NotFoundException is caught here, and it can come only from getColor,
            // which runs before this line.
            apiService = RetrofitClient.getRetrofitClient().create(LoginApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialisation() {
        try {
            // Any exception from the animation is printed and the screen carries on without it.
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
            // requestWindowFeature has to run before any content view is set, so these calls come
            // ahead of super.onCreate, which provides llContainerSub.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            // The login layout is added inside the base screen's container rather than replacing
            // it, and ButterKnife binds only after the views exist.
            ViewGroup.inflate(this, R.layout.act_login, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);

            hideBaseHeader();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void bubbleAnimation() {
        try {
            // Scales from nothing to full size around the view's centre over 5.5 s; the overshoot
            // interpolator lets it grow past full size briefly before settling.
            ScaleAnimation bigAnim = new ScaleAnimation(0, 1f, 0, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            bigAnim.setDuration(5500);
            bigAnim.setInterpolator(new OvershootInterpolator());
            rlBigRound.startAnimation(bigAnim);

            // The small circle runs the same animation 500 ms later, so the two circles grow out
            // of step. The Handler posts to the thread that created it, here the main thread.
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

    @OnClick(R.id.rlLogin)
    void loginClick() {
        try {
            ViewUtils.hideSoftKeyboardMy(ActLogin.this);
            // Leading and trailing spaces are dropped, so a password made only of spaces counts as
            // empty.
            strMobile = edtMobileNumber.getText().toString().trim();
            strPassword = edtPassword.getText().toString().trim();

            Validation(strMobile, strPassword);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvSignup)
    void signupClick() {
        try {
            Intent intent = new Intent(ActLogin.this, ActRegister.class);
            ActivityUtils.myStartActivity(ActLogin.this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same rules and messages as ActRegister for these two fields; the request is sent only when
     * both pass and a connection is available.
     */
    void Validation(String strMobile, String strPassword) {
        try {
            // The checks run in order and stop at the first failure: empty mobile, then mobile too
            // short, then empty password. Only length is tested: "98765" gets the valid-number
            // message, while any 10 or more characters pass, digits or not.
            if (strMobile == null || strMobile.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtMobileNumber, getString(R.string.please_enter_mobile_number));
                edtMobileNumber.requestFocus();
            } else if (strMobile != null && strMobile.length() != 0 && strMobile.length() < 10) {
                SnackbarUtils.showSnackBarWithAction(edtMobileNumber, getString(R.string.please_enter_valid_mobile_number));
                edtMobileNumber.requestFocus();
            } else if (strPassword == null || strPassword.length() == 0) {
                // The snackbar is anchored to the mobile field's view, but focus moves to the
                // password field.
                SnackbarUtils.showSnackBarWithAction(edtMobileNumber, getString(R.string.please_enter_password));
                edtPassword.requestFocus();
            } else {
                // When the device is offline nothing is sent and no dialog is shown.
                if (NetworkUtils.isInternetAvail()) {
                    asyncLogin();
                } else {
                    SnackbarUtils.showSnackBarWithAction(edtMobileNumber, getString(R.string.strNetError));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Login API
     */
    public void asyncLogin() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            // Stores the OneSignal player id in strDeviceId, which is sent as dtoken.
            getDeviceToken(TAG);

            // The body keys come from LoginApiService constants; dtoken is whatever the
            // preferences hold for strDeviceId at this moment.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(LoginApiService.mobileno, strMobile);
            jsonObject.addProperty(LoginApiService.password, strPassword);
            jsonObject.addProperty(LoginApiService.dtoken, App.sharePrefrences.getStringPref(Constants.strDeviceId));

            // op is sent as a path segment; the "" + turns the constant into a String whatever its
            // type.
            callApiMethod = apiService.Login("" + WebConfig.OP_VP_LOGIN, jsonObject);

            // Only the password is masked in this log line; the mobile number and token are
            // written as typed.
            LogUtils.showLogApi("--OP_VP_LOGIN--\n"
                    + "?op=" + WebConfig.OP_VP_LOGIN
                    + "\n" + "&mobileno=" + strMobile
                    + "\n" + "&password=" + "****"
                    + "\n" + "&dtoken=" + App.sharePrefrences.getStringPref(Constants.strDeviceId));

            // enqueue runs the request off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, so views can be touched directly inside them.
            callApiMethod.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        // body() is null for a reply outside the 2xx range; that branch logs the
                        // error body and shows the generic message only when an error body exists.
                        LoginResponse baseResponse = response.body();

                        if (baseResponse == null) {
                            LogUtils.showLogTAG("--asyncLogin--null response--==Something Wrong=");
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                try {
                                    // string() reads and consumes the error body, so it can be
                                    // read only once.
                                    LogUtils.showLogTAG("--asyncLogin---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(edtMobileNumber, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        } else {
                            // body() is known to be non-null in this branch.
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLogin==> ", new Gson().toJson(response.body()));

                            // Only the first entry of the response list is used; a missing or
                            // empty list shows nothing and leaves the user on this screen.
                            if (baseResponse != null && baseResponse.response != null && baseResponse.response.size() > 0) {
                                if (baseResponse.response.get(0).status && baseResponse.response.get(0).loginData != null) {
                                    SuccessLogin(baseResponse.response.get(0).loginData);
                                } else {
                                    // No snackbar is shown when the message is null, blank or the
                                    // text "null", so a failed login can pass silently.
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

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {

                    // A network error or an unreadable reply only dismisses the dialog and logs
                    // the error; the user sees no message.
                    LogUtils.showLog(TAG + "======onFailure========");

                    if (pDialog != null) {
                        pDialog.dismiss();
                    }

                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the onboarding screen with the extras ActUpdateCorPercentage and ActProfile read, all
     * as Strings, and closes this screen.
     */
    void SuccessLogin(LoginModel userData) {
        try {
            Intent intent;
            if (userData.cor_status) {
                intent = new Intent(ActLogin.this, ActUpdateCorPercentage.class);
            } else {
                intent = new Intent(ActLogin.this, ActProfile.class);
            }
            intent.putExtra(Constants.ITAG_FROM, "ActLogin");
            intent.putExtra(Constants.strUserId, userData.user_id);
            intent.putExtra(Constants.strUserFirstName, userData.fname);
            intent.putExtra(Constants.strUserLastName, userData.lname);
            intent.putExtra(Constants.strUserMobile, userData.mobile);
            intent.putExtra(Constants.strUserEmail, userData.emailid);
            intent.putExtra(Constants.strUserSCode, userData.scode);
            // The flag is sent as the String Config.TRUE or Config.FALSE, matching the other
            // extras, not as a boolean extra.
            intent.putExtra(Constants.strUserCorStatus, userData.cor_status ? Config.TRUE : Config.FALSE);
            ActivityUtils.myStartActivity(ActLogin.this, intent);
            // Closing this screen means Back on the next screen does not return to login.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back closes the screen with the reverse slide rather than the default transition.
            ActivityUtils.myFinishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
