/*
 * Screen where a user enters two commission percentages, labelled TL and TM, which are checked and
 * sent to the server before the profile screen opens. User details arrive as intent extras in
 * getIntentData, are shown as a greeting in initialisation and are passed on unchanged to
 * ActProfile after a successful save. A tap on rlNext runs nextClick, which fills the shared
 * fields strTLCommission, strTMCommission and total that Validation and asyncUpdateCorCommission
 * then read. The request needs apiService and pDialog from setApiData, and its callback stores the
 * returned commissions in App.sharePrefrences before moving on.
 */
package com.renladex.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.ActivityUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.SemiBoldEditText;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.login.response.GetCorCommissionResponse;
import com.renladex.profile.ActProfile;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActUpdateCorPercentage extends ActBase {

    /**
     * Prefix added to every log line written by this screen.
     */
    String TAG = "==ActProfile==";

    /**
     * Built in setApiData and used by asyncUpdateCorCommission to create the request.
     */
    LoginApiService apiService;
    /**
     * Progress indicator shown while the request runs and dismissed in both callback paths; the
     * null checks around it cover the case where setApiData has not run.
     */
    PDialog pDialog;
    /**
     * Holds the most recently enqueued commission request.
     */
    Call callApiMethod;

    @BindView(R.id.rlBigRound)
    RelativeLayout rlBigRound;

    @BindView(R.id.rlSmallRound)
    RelativeLayout rlSmallRound;

    @BindView(R.id.tvFullName)
    BoldTextView tvFullName;

    @BindView(R.id.edtTLCommission)
    SemiBoldEditText edtTLCommission;

    @BindView(R.id.edtTMCommission)
    SemiBoldEditText edtTMCommission;

    /**
     * These default to empty strings, so any extra missing from the intent leaves "" rather than
     * null in the greeting and in the extras forwarded to ActProfile.
     */
    String strFrom = "", strUserId = "", strUserFirstName = "", strUserLastName = "", strUserMobile = "",
            strUserEmail = "", strUserSCode = "", strUserCorStatus = "";

    /**
     * Sum of the two entered percentages, recomputed on each tap in nextClick and compared with 7
     * in Validation; it stays 0 when either field is empty.
     */
    int total = 0;
    String strTLCommission = "", strTMCommission = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // The layout is added into the base screen's llContainerSub container instead of
            // replacing the whole content view.
            ViewGroup.inflate(this, R.layout.act_update_cor_percentage, llContainerSub);
            // Binding must follow the inflate, because the required views exist only once the
            // layout is attached; a missing view makes the binding throw, and the catch below
            // swallows it.
            ButterKnife.bind(this);

            LogUtils.showLogTAG(TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void classBody() {
    }

    @Override
    public void setClickEvents() {
    }

    @Override
    public void getIntentData() {
        try {

            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {

                // Each extra replaces its empty default only when NotNullUtils.isValueNotNull
                // accepts it, so absent keys leave "" in place.
                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.ITAG_FROM))) {
                    this.strFrom = bundle.getString(Constants.ITAG_FROM);
                    LogUtils.showLog(TAG + " ==strFrom== " + strFrom);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserId))) {
                    this.strUserId = bundle.getString(Constants.strUserId);
                    LogUtils.showLog(TAG + " ==strUserId== " + strUserId);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserFirstName))) {
                    this.strUserFirstName = bundle.getString(Constants.strUserFirstName);
                    LogUtils.showLog(TAG + " ==strUserFirstName== " + strUserFirstName);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserLastName))) {
                    this.strUserLastName = bundle.getString(Constants.strUserLastName);
                    LogUtils.showLog(TAG + " ==strUserLastName== " + strUserLastName);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserMobile))) {
                    this.strUserMobile = bundle.getString(Constants.strUserMobile);
                    LogUtils.showLog(TAG + " ==strUserMobile== " + strUserMobile);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserEmail))) {
                    this.strUserEmail = bundle.getString(Constants.strUserEmail);
                    LogUtils.showLog(TAG + " ==strUserEmail== " + strUserEmail);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserSCode))) {
                    this.strUserSCode = bundle.getString(Constants.strUserSCode);
                    LogUtils.showLog(TAG + " ==strUserSCode== " + strUserSCode);
                }

                if (NotNullUtils.isValueNotNull(bundle.getString(Constants.strUserCorStatus))) {
                    this.strUserCorStatus = bundle.getString(Constants.strUserCorStatus);
                    LogUtils.showLog(TAG + " ==strUserCorStatus== " + strUserCorStatus);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setApiData() {
        try {
            // Only Resources.NotFoundException is caught here, so any other exception from these
            // lines propagates to the caller.
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));

            // Service proxy for LoginApiService on the shared Retrofit client.
            apiService = RetrofitClient.getRetrofitClient().create(LoginApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialisation() {
        try {
            hideBaseHeader();
            bubbleAnimation();

            // Reads the name fields set in getIntentData, so the real name appears only if that
            // ran first; with both names empty the text is "Hello,  ".
            tvFullName.setText("Hello, " + strUserFirstName + " " + strUserLastName);

            // Defaults 5 and 2 add up to 7, the largest total Validation accepts.
            edtTLCommission.setText("5");
            edtTMCommission.setText("2");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void bubbleAnimation() {
        try {

            // Scales from zero to full size around the view's centre (pivot at 0.5 of its own
            // width and height) over 5500 ms; the overshoot interpolator grows it past full size
            // before it settles.
            ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(5500);
            animation.setInterpolator(new OvershootInterpolator());/*setting an overshoot interpolator*/
            rlBigRound.startAnimation(animation);

            // The small circle gets its own ScaleAnimation instance and starts 500 ms after the
            // big one, giving a staggered pop.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animation.setDuration(5500);
                    animation.setInterpolator(new OvershootInterpolator());
                    rlSmallRound.startAnimation(animation);
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rlNext)
    void nextClick() {
        try {
            // Trimming makes whitespace-only entries count as empty in Validation.
            strTLCommission = edtTLCommission.getText().toString().trim();
            strTMCommission = edtTMCommission.getText().toString().trim();

            // Empty fields are reported by Validation, so only parse when both are filled
            total = strTLCommission.isEmpty() || strTMCommission.isEmpty() ? 0
                    : Integer.parseInt(strTLCommission) + Integer.parseInt(strTMCommission);

            // Example: "5" and "2" give total 7, which passes; "5" and "3" give 8, which is
            // refused. Text that parseInt cannot read, such as "5.5", throws before this call, the
            // catch swallows it and no message appears.
            Validation(strTLCommission, strTMCommission);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void Validation(String strTLCommission, String strTMCommission) {
        try {
            // Checks run in order and stop at the first failure: empty TL, then empty TM, then
            // total above 7. Every message is anchored to edtTLCommission even when focus moves to
            // edtTMCommission. From nextClick the strings are never null, so only the length tests
            // matter.
            if (strTLCommission == null || strTLCommission.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtTLCommission, getString(R.string.please_fill_tl_commision));
                edtTLCommission.requestFocus();
            } else if (strTMCommission == null || strTMCommission.length() == 0) {
                SnackbarUtils.showSnackBarWithAction(edtTLCommission, getString(R.string.please_fill_tm_commision));
                edtTMCommission.requestFocus();
            } else if (total > 7) {
                // A total of exactly 7 passes; only 8 or more is refused.
                SnackbarUtils.showSnackBarWithAction(edtTLCommission, getString(R.string.please_correct_percentage_it_should_less_then_7));
            } else {

                // The request is sent only when NetworkUtils reports connectivity; otherwise a
                // network error message is shown and nothing is queued.
                if (NetworkUtils.isInternetAvail()) {
                    asyncUpdateCorCommission();
                } else {
                    SnackbarUtils.showSnackBarWithAction(edtTLCommission, getString(R.string.strNetError));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void asyncUpdateCorCommission() {
        try {
            // The dialog stays up until onResponse or onFailure dismisses it.
            if (pDialog != null) pDialog.show();

            // The body carries register_id and the two percentages as the trimmed strings the user
            // typed, not the parsed integers.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(LoginApiService.register_id, strUserId);
            jsonObject.addProperty(LoginApiService.tl_comm, strTLCommission);
            jsonObject.addProperty(LoginApiService.tm_comm, strTMCommission);

            // GetCorCommission and UpdateCorCommission have identical annotations and response
            // type, so the op value WebConfig.OP_VP_UPDATE_COR_COMM alone decides which server
            // action runs.
            callApiMethod = apiService.GetCorCommission("" + WebConfig.OP_VP_UPDATE_COR_COMM, jsonObject);

            LogUtils.showLogApi("--OP_VP_UPDATE_COR_COMM--"
                    + "\n?op=" + WebConfig.OP_VP_UPDATE_COR_COMM
                    + "\n&body=" + jsonObject.toString());

            // The request runs in the background, and Retrofit on Android delivers these callbacks
            // on the main thread, so views can be touched directly.
            callApiMethod.enqueue(new Callback<GetCorCommissionResponse>() {
                @Override
                public void onResponse(Call<GetCorCommissionResponse> call, Response<GetCorCommissionResponse> response) {
                    try {
                        // Dismissed first, so every outcome below, including a thrown exception,
                        // leaves no dialog showing.
                        if (pDialog != null) pDialog.dismiss();

                        GetCorCommissionResponse responseModal = response.body();

                        // Retrofit's body() is null for an unsuccessful HTTP status; the error
                        // body is then logged with a generic message, and nothing is shown when
                        // errorBody is also null.
                        if (responseModal == null) {
                            LogUtils.showLogTAG("--asyncUpdateCorCommission--" + "null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncUpdateCorCommission---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(edtTLCommission, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncUpdateCorCommission==> ", new Gson().toJson(response.body()));

                            // Only the first element of response is read; an empty or missing list
                            // falls through with no message.
                            if (responseModal != null && responseModal.response != null && responseModal.response.size() > 0) {

                                // status true with commissionData saves and navigates; status true
                                // without data shows the server's message; status false shows a
                                // fixed text.
                                if (responseModal.response.get(0).status) {
                                    /*True*/

                                    if (responseModal.response.get(0).commissionData != null) {
                                        LogUtils.showLogTAG(TAG + "==" + LoginApiService.register_id + "==" + responseModal.response.get(0).commissionData.register_id);
                                        LogUtils.showLogTAG(TAG + "==" + LoginApiService.tl_comm + "==" + responseModal.response.get(0).commissionData.tl_comm);
                                        LogUtils.showLogTAG(TAG + "==" + LoginApiService.tm_comm + "==" + responseModal.response.get(0).commissionData.tm_comm);

                                        // The "" + prefix turns the returned value into text, so a
                                        // null field becomes the text "null", before it is checked
                                        // and saved under the TL and TM preference keys.
                                        if (NotNullUtils.isValueNotNull("" + responseModal.response.get(0).commissionData.tl_comm)) {
                                            App.sharePrefrences.setPref(Constants.strUserCorTLCommission, "" + responseModal.response.get(0).commissionData.tl_comm);
                                        }

                                        if (NotNullUtils.isValueNotNull("" + responseModal.response.get(0).commissionData.tm_comm)) {
                                            App.sharePrefrences.setPref(Constants.strUserCorTMCommission, "" + responseModal.response.get(0).commissionData.tm_comm);
                                        }

                                        // Forwards every user extra received in getIntentData,
                                        // plus ITAG_FROM naming this screen, so ActProfile gets
                                        // the same user data this screen was opened with.
                                        Intent intent = new Intent(ActUpdateCorPercentage.this, ActProfile.class);
                                        intent.putExtra(Constants.ITAG_FROM, "ActUpdateCorPercentage");

                                        intent.putExtra(Constants.strUserId, strUserId);
                                        intent.putExtra(Constants.strUserFirstName, strUserFirstName);
                                        intent.putExtra(Constants.strUserLastName, strUserLastName);
                                        intent.putExtra(Constants.strUserMobile, strUserMobile);
                                        intent.putExtra(Constants.strUserEmail, strUserEmail);
                                        intent.putExtra(Constants.strUserSCode, strUserSCode);
                                        intent.putExtra(Constants.strUserCorStatus, strUserCorStatus);
                                        ActivityUtils.myStartActivity(ActUpdateCorPercentage.this, intent);

                                    } else {
                                        if (NotNullUtils.isValueNotNull(responseModal.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(edtTLCommission, responseModal.response.get(0).message);
                                        }
                                    }

                                } else {
                                    // False
                                    if (NotNullUtils.isValueNotNull(responseModal.response.get(0).message)) {
                                        // The server's message decides only whether anything is
                                        // shown; the text itself is fixed.
                                        SnackbarUtils.showSnackBarWithAction(edtTLCommission, "Did not find percentage.");
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetCorCommissionResponse> call, Throwable t) {
                    // Network and response conversion errors arrive here; they are only logged and
                    // the dialog closed, with no message to the user, who can tap Next again.
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) pDialog.dismiss();
                    t.printStackTrace();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back is routed through ActivityUtils.myFinishActivity instead of the default
            // handling; super.onBackPressed is not called.
            ActivityUtils.myFinishActivity(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
