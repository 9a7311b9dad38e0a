/*
 * Displays one lead's details and lets the user change its status, assignee and expected close
 * date. onCreateView binds views, initialisation creates the dialog and API service, and
 * asyncLeadInfo loads arrayListInfo, which setData draws from its first element. For user types
 * "1" and "2", initialisation also preloads the close-date log and the assignee list, which the
 * bottom sheets read only when they are opened. Each successful status, assignee or close-date
 * change calls asyncLeadInfo again so the screen shows the server's state. Brochure buttons open
 * wa.me chats to the lead's number with a prewritten message.
 */
package com.renladex.lead.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.AnimUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.ToastUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.SemiBoldEditText;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.lead.LeadApiService;
import com.renladex.lead.model.AssignedToModel;
import com.renladex.lead.model.ClosedDateLogListModel;
import com.renladex.lead.model.LeadDetailInfoModel;
import com.renladex.lead.response.AssignToResposne;
import com.renladex.lead.response.ClosedDateLogListResposne;
import com.renladex.lead.response.CommonResposne;
import com.renladex.lead.response.LeadInfoResposne;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the lead id, the fetched lists and the bound views. The adapters are inner, non-static
 * classes so that row clicks can write tvAssignTo and call asyncAssignedToEmployee on this
 * fragment directly.
 */
public class FragmentLeadInfo extends Fragment {

    /**
     * Prefixed to the log lines written from the request callbacks, and passed to LogUtils when
     * the view is created.
     */
    String TAG = "==FragmentLeadInfo==";
    /**
     * Root view inflated in onCreateView and returned from it; if inflation throws it stays null,
     * and onCreateView then returns null.
     */
    View viewFragment;
    /**
     * One progress dialog shared by asyncLeadInfo, asyncChangeLeadStatusAndAmount,
     * asyncAssignToList, asyncAssignedToEmployee and asyncUpdateExpCloseDate. Each shows it before
     * enqueuing and dismisses it in both callbacks, so overlapping requests share one dialog and
     * the first to finish hides it.
     */
    PDialog pDialog;
    /**
     * Each request method reassigns this field to the call it has just enqueued, so it refers only
     * to the latest request; calls started earlier keep running regardless.
     */
    Call callApiMethod;

    /**
     * Created in initialisation. Every request method dereferences it, so they need initialisation
     * to have run first; otherwise the call throws inside their try block and no request is sent.
     */
    LeadApiService apiService;
    /**
     * Lists the lead's services, and also serves as the anchor view for every snackbar this
     * fragment shows.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Kept in the arguments by the lead-id constructors and read back in onCreate, so a fragment
     * the system recreates through the no-argument constructor still has it.
     */
    String strLeadId = "", strExpCloseDate = "";
    /**
     * Reassigned in setData from the lead's int_for text. Arrays.asList gives a fixed-size list
     * backed by the split array, so it cannot be added to or removed from.
     */
    List<String> arrayListService = new ArrayList<>();
    /**
     * Replaced by a new list object on every usable asyncAssignToList result.
     * openSelectAssignToBottomSheet gives its adapter the object that is current at that moment,
     * so a sheet opened before the response arrives keeps showing the earlier list, which starts
     * out empty.
     */
    ArrayList<AssignedToModel> arrayListAssignTo = new ArrayList<>();
    /**
     * Only element 0 is read anywhere: setData, callClick and the brochure buttons all use get(0).
     * While the list is empty, those buttons throw inside their try blocks and do nothing. The
     * two-argument constructor may fill the list before any request is made.
     */
    ArrayList<LeadDetailInfoModel> arrayListInfo = new ArrayList<>();
    /**
     * Written only by asyncClosedDateLog and read only when the log sheet opens, so the sheet
     * shows whatever the last usable response held.
     */
    ArrayList<ClosedDateLogListModel> arrayListClosedDateLog = new ArrayList<>();
    /**
     * Read by asyncChangeLeadStatusAndAmount. status is set by each option in the status sheet;
     * amount is cleared when the sheet opens and set only by its Submit button.
     */
    String status = "", amount = "";
    // Cal
    int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Read once in initialisation. mYear, mMonth and mDay taken from it are the date the
     * close-date picker opens on, and mMonth is zero-based, as Calendar returns it.
     */
    Calendar calendar;

    /**
     * setData toggles llNoData and nsView together, so after it runs exactly one of them is
     * visible.
     */
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.nsView)
    NestedScrollView nsView;
    @BindView(R.id.tvLeadCode)
    BoldTextView tvLeadCode;
    @BindView(R.id.tvGenBy)
    SemiBoldTextView tvGenBy;
    @BindView(R.id.tvChangeAssignTo)
    BoldTextView tvChangeAssignTo;
    @BindView(R.id.tvStatus)
    BoldTextView tvStatus;
    @BindView(R.id.tvCompanyName)
    SemiBoldTextView tvCompanyName;
    @BindView(R.id.tvContactPerson)
    SemiBoldTextView tvContactPerson;
    @BindView(R.id.tvMobileNumber)
    SemiBoldTextView tvMobileNumber;
    @BindView(R.id.tvEmail)
    SemiBoldTextView tvEmail;
    @BindView(R.id.tvAddress)
    SemiBoldTextView tvAddress;
    @BindView(R.id.tvSource)
    SemiBoldTextView tvSource;
    @BindView(R.id.tvCreatedOn)
    SemiBoldTextView tvCreatedOn;
    @BindView(R.id.tvRemarks)
    SemiBoldTextView tvRemarks;
    @BindView(R.id.tvExpCloseDate)
    SemiBoldTextView tvExpCloseDate;
    @BindView(R.id.tvAmount)
    SemiBoldTextView tvAmount;
    @BindView(R.id.tvApproxAmount)
    SemiBoldTextView tvApproxAmount;
    @BindView(R.id.tvAssignTo)
    SemiBoldTextView tvAssignTo;
    @BindView(R.id.rlAssignTo)
    RelativeLayout rlAssignTo;
    @BindView(R.id.ivCall)
    ImageView ivCall;

    @BindView(R.id.rlAssignedToButton)
    RelativeLayout rlAssignedToButton;
    /**
     * Shown only to user types "1" and "2", which initialisation decides. For other users the
     * close-date row is still present, but expCloseDateClick ignores their taps.
     */
    @BindView(R.id.ivExpCloseDate)
    ImageView ivExpCloseDate;
    @BindView(R.id.llExpCloseDate)
    LinearLayout llExpCloseDate;
    /**
     * Its visibility follows the same user-type rule as ivExpCloseDate.
     */
    @BindView(R.id.ivInfo)
    ImageView ivInfo;

    /**
     * Used when the system recreates the fragment. onCreate then restores strLeadId from the saved
     * arguments, while arrayListInfo starts empty until asyncLeadInfo fills it.
     */
    public FragmentLeadInfo() {
    }

    /**
     * Stores the id both in the field and in the arguments under Constants.strLeadId. onCreate
     * reads it back from the arguments, which is the copy that survives recreation.
     */
    public FragmentLeadInfo(String leadId) {
        strLeadId = leadId;
        Bundle bundle = new Bundle();
        bundle.putString(Constants.strLeadId, leadId);
        setArguments(bundle);
    }

    /**
     * The passed list is not put in the arguments, so it exists only in this instance. It lets
     * callClick and the brochure buttons work before the first response, and asyncLeadInfo
     * replaces it once the server returns lead details.
     */
    public FragmentLeadInfo(String leadId, ArrayList<LeadDetailInfoModel> arrayListInfo) {
        this(leadId);
        this.arrayListInfo = arrayListInfo;
    }

    /**
     * Runs before onCreateView, so every request sees the restored id. With no arguments the field
     * keeps its constructor value, which is the empty string for the no-argument constructor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) strLeadId = getArguments().getString(Constants.strLeadId);
    }

    /**
     * ButterKnife must bind the views before initialisation, because initialisation configures
     * recyclerView and toggles the two icons. asyncLeadInfo runs only after initialisation has
     * created pDialog and apiService. Any exception is printed, and viewFragment is returned as it
     * stands.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            LogUtils.showLogTAG(TAG);
            viewFragment = inflater.inflate(R.layout.frag_lead_info, container, false);
            ButterKnife.bind(this, viewFragment);
            initialisation();
            // Offline, no lead request is made and the snackbar is the only feedback; nothing in
            // this fragment retries later.
            if (NetworkUtils.isInternetAvail()) {
                asyncLeadInfo();
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewFragment;
    }

    /**
     * Creates pDialog and apiService before anything can use them, records today's date for the
     * picker, and configures the services list. For user types "1" and "2" it also starts the
     * close-date log and assignee requests, which run before onCreateView starts the lead request.
     */
    void initialisation() {
        try {
            pDialog = new PDialog(getActivity());
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);

            // Vertical list with nested scrolling turned off, so it does not take part in nested
            // scrolling with its parent. The fixed-size flag tells RecyclerView that content
            // changes do not resize the list itself.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(getActivity(), recyclerView);

            // The same two user types are checked again in setData and expCloseDateClick. The
            // comparison ignores case, and any other value takes the branch that hides both icons
            // and skips the two preloads.
            if (App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("1") || App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("2")) {
                if (NetworkUtils.isInternetAvail()) {
                    asyncClosedDateLog();
                    asyncAssignToList();
                } else {
                    SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                }
                ivExpCloseDate.setVisibility(View.VISIBLE);
                ivInfo.setVisibility(View.VISIBLE);
            } else {
                ivExpCloseDate.setVisibility(View.GONE);
                ivInfo.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens a wa.me chat to the lead's number with the prime brochure link as prefilled text.
     * URLEncoder encodes the message as form data, so spaces become "+" and each newline becomes
     * "%0A". The system resolves the ACTION_VIEW intent; if nothing handles it, startActivity
     * throws and the catch swallows the exception.
     */
    @OnClick(R.id.llPrimeBrochure)
    void primeBrochureShare() {
        try {
            String text = "Greeting, Here is our Contoso Premier brochure. \n\n" +
                    "Link :" + Constants.VBIZ_PRIME_PORTFOLIO;
            // The country code 91 is prefixed unless mobileno already carries one after a leading
            // "+", which is then dropped.
            String toNumber = arrayListInfo.get(0).mobileno.startsWith("+") ? arrayListInfo.get(0).mobileno.substring(1) : "91" + arrayListInfo.get(0).mobileno;
            // Worked numbers: mobileno "98765" gives the path 9198765, and "+4412" gives 4412.
            // Only the first character is checked, so a leading "0" stays after the 91.
            String url = "https://wa.me/" + toNumber + "?text=" + URLEncoder.encode(text, "UTF-8");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wa.me flow as primeBrochureShare, with the solutions portfolio link. A null mobileno or
     * an empty arrayListInfo makes the lookup throw, and the click then does nothing.
     */
    @OnClick(R.id.llSolutionsBrochure)
    void solutionsBrochureShare() {
        try {
            String text = "Greeting, Here is our Contoso Group work portfolio. \n\n" +
                    "Link :" + Constants.VBIZ_SOLUTIONS_PORTFOLIO;
            String toNumber = arrayListInfo.get(0).mobileno.startsWith("+") ? arrayListInfo.get(0).mobileno.substring(1) : "91" + arrayListInfo.get(0).mobileno;
            String url = "https://wa.me/" + toNumber + "?text=" + URLEncoder.encode(text, "UTF-8");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wa.me flow as primeBrochureShare, carrying the website portfolio link.
     */
    @OnClick(R.id.llWebBrochure)
    void webBrochureShare() {
        try {
            String text = "Greeting, Here is our Website Development work portfolio. \n\n" +
                    "Link :" + Constants.WEBSITE_PORTFOLIO;
            String toNumber = arrayListInfo.get(0).mobileno.startsWith("+") ? arrayListInfo.get(0).mobileno.substring(1) : "91" + arrayListInfo.get(0).mobileno;
            String url = "https://wa.me/" + toNumber + "?text=" + URLEncoder.encode(text, "UTF-8");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wa.me flow as primeBrochureShare, carrying the CRM portfolio link.
     */
    @OnClick(R.id.llCrmBrochure)
    void crmBrochureShare() {
        try {
            String text = "Greeting, Here is our CRM Development work portfolio. \n\n" +
                    "Link :" + Constants.CRM_PORTFOLIO;
            String toNumber = arrayListInfo.get(0).mobileno.startsWith("+") ? arrayListInfo.get(0).mobileno.substring(1) : "91" + arrayListInfo.get(0).mobileno;
            String url = "https://wa.me/" + toNumber + "?text=" + URLEncoder.encode(text, "UTF-8");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether the package manager knows packageName: a successful getPackageInfo means
     * true, and NameNotFoundException means false. GET_ACTIVITIES only controls how much detail is
     * loaded, not the result.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager packageManager = getActivity().getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Same wa.me flow as the other brochure buttons, carrying the mobile application portfolio
     * link.
     */
    @OnClick(R.id.llApplicationBrochure)
    void applicationBrochureShare() {
        try {
            String text = "Greeting, Here is our Mobile Application work portfolio. \n\n" +
                    "Link :" + Constants.MOBILE_PORTFOLIO;

            // Spaces or dashes in mobileno remain in the number.
            String toNumber = arrayListInfo.get(0).mobileno.startsWith("+") ? arrayListInfo.get(0).mobileno.substring(1) : "91" + arrayListInfo.get(0).mobileno;
            String url = "https://wa.me/" + toNumber + "?text=" + URLEncoder.encode(text, "UTF-8");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL only puts the number into the dialer for the user to call, so no call permission
     * is needed. The number goes after "tel:" unchanged, without the country-code handling the
     * brochure buttons apply.
     */
    @OnClick(R.id.ivCall)
    void callClick(){
        try{
            if(NotNullUtils.isValueNotNull(arrayListInfo.get(0).mobileno)){
                String number = arrayListInfo.get(0).mobileno;
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }else {
                SnackbarUtils.showSnackBarWithAction(recyclerView,getString(R.string.oops_we_did_not_find_any_mobile_number_for_this_team_member));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only users whose strUserEmployeeStatus is "1" get the status sheet. Everyone else gets a
     * snackbar, and no request is made.
     */
    @OnClick(R.id.tvChangeStatus)
    void changeStatus() {
        try {
            if (App.sharePrefrences.getStringPref(Constants.strUserEmployeeStatus).equalsIgnoreCase("1")) {
                openSelectChangeStatus();
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, "You cannot change the Lead Status.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This button and tvChangeAssignTo open the same sheet. setData shows at most one of them: the
     * button when the lead has no assignee, the link when it has one, and neither for user types
     * other than "1" and "2".
     */
    @OnClick(R.id.rlAssignedToButton)
    void assignedToClick() {
        try {
            openSelectAssignToBottomSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setData shows this link instead of rlAssignedToButton once the lead has an assignee.
     */
    @OnClick(R.id.tvChangeAssignTo)
    void changeAssignToClick() {
        try {
            openSelectAssignToBottomSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the user-type gate from initialisation, so taps by other users do nothing even
     * though the row stays clickable.
     */
    @OnClick(R.id.llExpCloseDate)
    void expCloseDateClick() {
        try {
            if (App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("1") || App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("2")) {
                openExpCloseDatePicker();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker opens on the date captured in initialisation. onDateSet builds the value with a
     * one-based month and no zero padding: monthOfYear 2 and dayOfMonth 5 give the year followed
     * by "-3-5". The value is sent at once, and tvExpCloseDate changes only after the follow-up
     * asyncLeadInfo.
     */
    void openExpCloseDatePicker() {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            strExpCloseDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            if (NetworkUtils.isInternetAvail()) {
                                asyncUpdateExpCloseDate(strExpCloseDate);
                            } else {
                                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                            }
                        }
                    }, mYear, mMonth, mDay);
            // Days before the current moment cannot be chosen.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the log sheet from whatever asyncClosedDateLog has stored so far; no request is made
     * here.
     */
    @OnClick(R.id.llInfo)
    void infoClick() {
        try {
            openClosedDateLogBottomSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the close-date history for strLeadId and only stores it; nothing is shown until
     * openClosedDateLogBottomSheet runs, and pDialog is not shown. A status-false or empty result
     * resets the list to empty. A null body, a null or empty response list, or a network failure
     * leaves the previous list in place.
     */
    public void asyncClosedDateLog() {
        try {
            // utype, register_id and user_id come from the stored user preferences. The lead info,
            // assignee list and close-date requests identify the user with the same three values.
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            paramObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            paramObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            paramObject.addProperty("lead_id", strLeadId);

            callApiMethod = apiService.ClosedDateLogList("" + WebConfig.OP_VP_LEAD_CD_LOG, paramObject);
            LogUtils.showLogApi("--OP_VP_LEAD_CD_LOG--" + "\n?op=" + WebConfig.OP_VP_LEAD_CD_LOG + "" + "\n&body=" + paramObject.toString());
            callApiMethod.enqueue(new Callback<ClosedDateLogListResposne>() {
                @Override
                public void onResponse(Call<ClosedDateLogListResposne> call, Response<ClosedDateLogListResposne> response) {
                    try {
                        ClosedDateLogListResposne resposne = response.body();
                        // A null body is handled as a failure. The error body is logged and the
                        // generic snackbar shown only when an error body exists.
                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncClosedDateLog--null response--==Something Wrong=");
                            final ResponseBody body = response.errorBody();
                            if (body != null) {
                                // body.string() consumes the error body, so it can be read only
                                // once, and the snackbar appears only if that read succeeds.
                                try {
                                    LogUtils.showLogTAG("--asyncClosedDateLog---error- -/- " + body.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncClosedDateLog==> ", new Gson().toJson(response.body()));
                            if (resposne != null) {
                                if (resposne.response != null && resposne.response.size() > 0) {
                                    if (resposne.response.get(0).status) {
                                        if (resposne.response.get(0).closedDateLogList != null && resposne.response.get(0).closedDateLogList.size() > 0) {
                                            // Reassigning rather than clearing matters: a log
                                            // sheet that is already open keeps its adapter's old
                                            // list and is not updated.
                                            arrayListClosedDateLog = new ArrayList<>();
                                            arrayListClosedDateLog = resposne.response.get(0).closedDateLogList;
                                        } else {
                                            arrayListClosedDateLog = new ArrayList<>();
                                            LogUtils.showLog(TAG + "==No Closed Date Log Found==");

                                        }
                                    } else {
                                        arrayListClosedDateLog = new ArrayList<>();
                                        LogUtils.showLog(TAG + "==Else==");

                                    }
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ClosedDateLogListResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");

                    t.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new sheet from the shared recycler layout on each call, and hides Submit because
     * the log is read-only. It lists arrayListClosedDateLog as it stands at that moment; an empty
     * list gives a sheet with no rows.
     */
    void openClosedDateLogBottomSheet() {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.bottom_sheet_with_recycler_view, null, false);
            final ImageView ivClose;
            BoldTextView tvSubmit;
            RecyclerView recyclerViewInsert;

            ivClose = view.findViewById(R.id.ivCloseBottomSheet);
            tvSubmit = view.findViewById(R.id.tvSubmit);
            tvSubmit.setVisibility(View.GONE);
            recyclerViewInsert = view.findViewById(R.id.recyclerViewBottomsheet);
            recyclerViewInsert.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerViewInsert.setHasFixedSize(true);
            recyclerViewInsert.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(getActivity(), recyclerViewInsert);
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            // Layout and gravity are set on the window after setContentView, making the sheet full
            // width, as tall as its content and anchored at the bottom.
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show(); //show sheet
            RVAdapter_ClosedDateLog adapter = new RVAdapter_ClosedDateLog(arrayListClosedDateLog, mBottomSheetDialog);
            recyclerViewInsert.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws arrayListInfo element 0 into the bound views, or shows llNoData instead when the list
     * is null or empty. Missing text fields show "-" (company shows "N/A"). The exceptions are
     * address and created-on, which are joined from parts, and status, which is mapped to a label.
     * asyncLeadInfo is its only caller.
     */
    void setData() {
        if (arrayListInfo != null && arrayListInfo.size() > 0) {
            llNoData.setVisibility(View.GONE);
            nsView.setVisibility(View.VISIBLE);

            // Status codes match those openSelectChangeStatus sends: "0" Casual, "1" Serious and
            // "2" V Serious in orange, "3" Done in green, "4" Close in red. A null or other code
            // leaves tvStatus unchanged, so it keeps the layout's text or the previous status.
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).status)) {
                String status = arrayListInfo.get(0).status;
                if (status.equalsIgnoreCase("0")) {
                    tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                    tvStatus.setText("Casual");
                } else if (status.equalsIgnoreCase("1")) {
                    tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                    tvStatus.setText("Serious");
                } else if (status.equalsIgnoreCase("2")) {
                    tvStatus.setTextColor(getResources().getColor(R.color.clrOrange));
                    tvStatus.setText("V Serious");
                } else if (status.equalsIgnoreCase("3")) {
                    tvStatus.setTextColor(getResources().getColor(R.color.clrGreen));
                    tvStatus.setText("Done");
                } else if (status.equalsIgnoreCase("4")) {
                    tvStatus.setTextColor(getResources().getColor(R.color.clrRed));
                    tvStatus.setText("Close");
                }
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).company)) {
                tvCompanyName.setText(arrayListInfo.get(0).company);
            } else {
                tvCompanyName.setText("N/A");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).cperson)) {
                tvContactPerson.setText(arrayListInfo.get(0).cperson);
            } else {
                tvContactPerson.setText("-");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).mobileno)) {
                tvMobileNumber.setText(arrayListInfo.get(0).mobileno);
            } else {
                tvMobileNumber.setText("-");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).emailid)) {
                tvEmail.setText(arrayListInfo.get(0).emailid);
            } else {
                tvEmail.setText("-");
            }

            // Assignee controls exist only for user types "1" and "2". tvAssignTo is written only
            // when assign_to has a value; otherwise the assign button replaces the change link.
            if (App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("1") || App.sharePrefrences.getStringPref(Constants.strUserUType).equalsIgnoreCase("2")) {
                tvChangeAssignTo.setVisibility(View.VISIBLE);
                if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).assign_to)) {
                    tvAssignTo.setText(arrayListInfo.get(0).assign_to);
                    tvChangeAssignTo.setVisibility(View.VISIBLE);
                    rlAssignedToButton.setVisibility(View.GONE);
                } else {
                    rlAssignedToButton.setVisibility(View.VISIBLE);
                    tvChangeAssignTo.setVisibility(View.GONE);
                }
            } else {
                rlAssignedToButton.setVisibility(View.GONE);
                tvChangeAssignTo.setVisibility(View.GONE);
            }

            // Address and city are joined by one space, with missing parts left empty. Address "A"
            // with city "B" gives "A B", address alone gives "A ", and neither gives a single
            // space rather than "-".
            String strAddress = "", strCity = "";
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).address)) {
                strAddress = arrayListInfo.get(0).address;
            }
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).city)) {
                strCity = arrayListInfo.get(0).city;
            }
            tvAddress.setText(strAddress + " " + strCity);

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).srno)) {
                tvLeadCode.setText(arrayListInfo.get(0).srno);
            } else {
                tvLeadCode.setText("-");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).gen_by)) {
                tvGenBy.setText(arrayListInfo.get(0).gen_by);
            } else {
                tvGenBy.setText("-");
            }

            // Both amounts are prefixed with Config._RS and a space; for example, camount "500"
            // shows Config._RS followed by " 500".
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).camount)) {
                tvAmount.setText(Config._RS + " " + arrayListInfo.get(0).camount);
            } else {
                tvAmount.setText("-");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).approx_amount)) {
                tvApproxAmount.setText(Config._RS + " " + arrayListInfo.get(0).approx_amount);
            } else {
                tvApproxAmount.setText("-");
            }
            // Created-on is cdate and ctime joined by one space, with missing parts left empty, in
            // whatever format the server sends.
            String strCDate = "", strCTime = "";
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).cdate)) {
                strCDate = arrayListInfo.get(0).cdate;
            }
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).ctime)) {
                strCTime = arrayListInfo.get(0).ctime;
            }
            tvCreatedOn.setText(strCDate + " " + strCTime);

            // int_for is split on commas, and whitespace around each comma is removed: "Web ,
            // App,CRM" gives the rows Web, App and CRM. split drops trailing empty pieces. Without
            // int_for no adapter is set here, so the list keeps what it showed before.
            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).int_for)) {
                arrayListService = Arrays.asList(arrayListInfo.get(0).int_for.split("\\s*,\\s*"));
                RVAdapter adapter = new RVAdapter(arrayListService);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).remarks)) {
                tvRemarks.setText(arrayListInfo.get(0).remarks);
            } else {
                tvRemarks.setText("-");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).close_date)) {
                tvExpCloseDate.setText(arrayListInfo.get(0).close_date);
            } else {
                tvExpCloseDate.setText("-");
            }

            if (NotNullUtils.isValueNotNull(arrayListInfo.get(0).lead_source)) {
                tvSource.setText(arrayListInfo.get(0).lead_source);
            } else {
                tvSource.setText("-");
            }

        } else {
            llNoData.setVisibility(View.VISIBLE);
            nsView.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the lead for strLeadId while pDialog is shown. arrayListInfo is replaced only when
     * the first leadDetailsList entry has a non-empty leadInfoList. When leadDetailsList is empty
     * or status is false, any server message is shown instead. Called from onCreateView and, when
     * online, after each successful status, assignee or close-date change.
     */
    public void asyncLeadInfo() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            paramObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            paramObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            paramObject.addProperty("lead_id", strLeadId);
            callApiMethod = apiService.LeadInfo("" + WebConfig.OP_VP_LEAD_DETAIL_INFO, paramObject);
            LogUtils.showLogApi("--OP_VP_LEAD_DETAIL_INFO--" + "\n?op=" + WebConfig.OP_VP_LEAD_DETAIL_INFO + "" + "\n&body=" + paramObject.toString());
            callApiMethod.enqueue(new Callback<LeadInfoResposne>() {
                @Override
                public void onResponse(Call<LeadInfoResposne> call, Response<LeadInfoResposne> response) {
                    try {
                        if (pDialog != null) {
                            // The dialog is dismissed before parsing, so it closes on every
                            // response path, including the error-body one.
                            pDialog.dismiss();
                        }
                        LeadInfoResposne resposne = response.body();
                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncLeadInfo--null response--==Something Wrong=");
                            final ResponseBody body = response.errorBody();
                            if (body != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncLeadInfo---error- -/- " + body.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLeadInfo==> ", new Gson().toJson(response.body()));
                            if (resposne != null) {
                                if (resposne.response != null && resposne.response.size() > 0) {
                                    if (resposne.response.get(0).status) {
                                        if (resposne.response.get(0).leadDetailsList != null && resposne.response.get(0).leadDetailsList.size() > 0) {
                                            // Only the first leadDetailsList entry is read. An
                                            // empty leadInfoList in it keeps the previous
                                            // arrayListInfo and shows no message.
                                            if (resposne.response.get(0).leadDetailsList.get(0).leadInfoList != null && resposne.response.get(0).leadDetailsList.get(0).leadInfoList.size() > 0) {
                                                arrayListInfo = new ArrayList<>();
                                                arrayListInfo = resposne.response.get(0).leadDetailsList.get(0).leadInfoList;
                                            }
                                        } else {
                                            // With status true but no leadDetailsList entries, the
                                            // server's message is the only feedback and
                                            // arrayListInfo keeps its old data.
                                            if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                    }
                                    // Runs after success and after status false alike, so setData
                                    // redraws from whatever arrayListInfo holds; with nothing
                                    // loaded yet, that is the no-data view.
                                    setData();
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // A transport or parsing failure only dismisses the dialog and prints the trace.
                // The user gets no message, and the views keep their previous state.
                @Override
                public void onFailure(Call<LeadInfoResposne> call, Throwable t) {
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
     * Lists the service names split from int_for, one text row each. An entry that fails
     * NotNullUtils.isValueNotNull shows as empty text.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {
        List<String> mArrayList;

        public RVAdapter(List<String> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lead_info_service_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                if (NotNullUtils.isValueNotNull(mArrayList.get(position))) {
                    holder.tvName.setText(mArrayList.get(position));
                } else {
                    holder.tvName.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position makes each row its own view type, so RecyclerView reuses a holder
         * only for the same position. onCreateViewHolder ignores viewType, so every row still
         * inflates the same layout.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * tvName is bound in the constructor through
         * FragmentLeadInfo$RVAdapter$ViewHolder_ViewBinding, so the row layout must contain
         * tvName.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvName)
            SemiBoldTextView tvName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Builds the status sheet. Casual, Serious, Very Serious and Close set status to "0", "1", "2"
     * and "4", send the change at once and dismiss the sheet. Done sets "3" and only reveals the
     * amount field, leaving Submit to send it. amount is cleared when the sheet opens, so the
     * immediate options send an empty amount.
     */
    void openSelectChangeStatus() {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.bottom_sheet_change_status, null, false);
            final ImageView ivClose;
            BoldTextView tvSubmit;
            SemiBoldTextView tvCasual, tvSerious, tvVerySerious, tvDone, tvClose;
            SemiBoldEditText edtAmount;
            RelativeLayout rlAmount;

            ivClose = view.findViewById(R.id.ivCloseBottomSheet);
            tvCasual = view.findViewById(R.id.tvCasual);
            tvSerious = view.findViewById(R.id.tvSerious);
            tvVerySerious = view.findViewById(R.id.tvVerySerious);
            tvDone = view.findViewById(R.id.tvDone);
            tvClose = view.findViewById(R.id.tvClose);
            rlAmount = view.findViewById(R.id.rlAmount);
            // The amount row starts hidden. Done shows it, and every other option hides it again
            // before sending.
            rlAmount.setVisibility(View.GONE);
            edtAmount = view.findViewById(R.id.edtAmount);
            tvSubmit = view.findViewById(R.id.tvSubmit);
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show(); //show sheet
            amount = "";

            tvCasual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlAmount.setVisibility(View.GONE);
                    status = "0";
                    if (NetworkUtils.isInternetAvail()) {
                        asyncChangeLeadStatusAndAmount();
                    } else {
                        SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                    }
                    // The sheet closes even when offline; status then still holds the chosen code,
                    // but nothing is sent.
                    mBottomSheetDialog.dismiss();
                }
            });

            tvSerious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlAmount.setVisibility(View.GONE);
                    status = "1";
                    if (NetworkUtils.isInternetAvail()) {
                        asyncChangeLeadStatusAndAmount();
                    } else {
                        SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                    }
                    mBottomSheetDialog.dismiss();
                }
            });

            tvVerySerious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlAmount.setVisibility(View.GONE);
                    status = "2";
                    if (NetworkUtils.isInternetAvail()) {
                        asyncChangeLeadStatusAndAmount();
                    } else {
                        SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                    }
                    mBottomSheetDialog.dismiss();
                }
            });

            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Done needs an amount, so this option sends nothing and leaves the sheet open
                    // for Submit.
                    status = "3";
                    rlAmount.setVisibility(View.VISIBLE);
                }
            });

            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlAmount.setVisibility(View.GONE);
                    status = "4";
                    if (NetworkUtils.isInternetAvail()) {
                        asyncChangeLeadStatusAndAmount();
                    } else {
                        SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                    }
                    mBottomSheetDialog.dismiss();
                }
            });

            // Closing the sheet sends nothing, though status keeps any code already picked.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });

            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is trimmed, and any non-blank value is accepted as typed; a blank
                    // one shows a toast and keeps the sheet open. status at this point is whatever
                    // option was tapped last, which is "3" after Done.
                    amount = edtAmount.getText().toString().trim();
                    if (amount == null || (amount != null && amount.length() == 0)) {
                        ToastUtils.showToastLong("Please enter amount.");
                    } else {
                        // The sheet is dismissed before the connectivity check, so offline only
                        // the snackbar is shown, and the typed amount stays in amount.
                        mBottomSheetDialog.dismiss();
                        if (NetworkUtils.isInternetAvail()) {
                            asyncChangeLeadStatusAndAmount();
                        } else {
                            SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends strLeadId, status and amount as separate parameters instead of a JSON body, and
     * without register_id. Each value is joined to "", so a null preference arrives as the text
     * "null". On success it shows the server message and reloads the lead 500 ms later; on status
     * false it only shows the message.
     */
    public void asyncChangeLeadStatusAndAmount() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            callApiMethod = apiService.LeadStatusChange("" + WebConfig.OP_VP_LEAD_STATUS_CHANGE,
                    "" + App.sharePrefrences.getStringPref(Constants.strUserUType),
                    "" + App.sharePrefrences.getStringPref(Constants.strUserId),
                    "" + strLeadId,
                    "" + status,
                    "" + amount);
            LogUtils.showLogApi("--OP_VP_LEAD_STATUS_CHANGE--" + "\n?op=" + WebConfig.OP_VP_LEAD_STATUS_CHANGE + "" + "\n&utype=" + App.sharePrefrences.getStringPref(Constants.strUserUType) + "\n&user_id=" + App.sharePrefrences.getStringPref(Constants.strUserId) + "\n&lead_id=" + strLeadId + "\n&status=" + status + "\n&camount=" + amount);
            callApiMethod.enqueue(new Callback<CommonResposne>() {
                @Override
                public void onResponse(Call<CommonResposne> call, Response<CommonResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        CommonResposne resposne = response.body();
                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncServiceList--null response--==Something Wrong=");
                            final ResponseBody body = response.errorBody();
                            if (body != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncServiceList---error- -/- " + body.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncServiceList==> ", new Gson().toJson(response.body()));
                            if (resposne != null) {
                                if (resposne.response != null && resposne.response.size() > 0) {
                                    // On status true the message shows first, and the lead reload
                                    // follows after the delay.
                                    if (resposne.response.get(0).status) {
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                        // new Handler() binds to the thread running onResponse,
                                        // and Retrofit's Android callbacks run on the main thread.
                                        // After 500 ms asyncLeadInfo runs there, or is skipped if
                                        // the network is gone by then.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (NetworkUtils.isInternetAvail()) {
                                                    asyncLeadInfo();
                                                }
                                            }
                                        }, 500L);
                                    } else {
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommonResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the employees a lead can be assigned to; the request names the user but not the lead.
     * It shares pDialog with asyncLeadInfo, which onCreateView starts right after, so the first
     * response to arrive dismisses the dialog for both.
     */
    public void asyncAssignToList() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            paramObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            paramObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            callApiMethod = apiService.AssignedToList("" + WebConfig.OP_VP_GET_ASSIGN_TO_LIST, paramObject);
            LogUtils.showLogApi("--OP_VP_GET_ASSIGN_TO_LIST--" + "\n?op=" + WebConfig.OP_VP_GET_ASSIGN_TO_LIST + "" + "\n&body=" + paramObject.toString());
            callApiMethod.enqueue(new Callback<AssignToResposne>() {
                @Override
                public void onResponse(Call<AssignToResposne> call, Response<AssignToResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        AssignToResposne resposne = response.body();
                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncAssignToList--null response--==Something Wrong=");
                            final ResponseBody body = response.errorBody();
                            if (body != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncAssignToList---error- -/- " + body.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncAssignToList==> ", new Gson().toJson(response.body()));
                            // Every parsed body replaces arrayListAssignTo, with an empty list
                            // when nothing usable came back. A null body or a network failure
                            // leaves it as it was.
                            if (resposne != null) {
                                if (resposne.response != null && resposne.response.size() > 0) {
                                    if (resposne.response.get(0).status) {
                                        // A status-true response with an empty list shows the
                                        // server message, as status false does.
                                        if (resposne.response.get(0).assignedToList != null && resposne.response.get(0).assignedToList.size() > 0) {
                                            arrayListAssignTo = new ArrayList<>();
                                            arrayListAssignTo = resposne.response.get(0).assignedToList;
                                        } else {
                                            arrayListAssignTo = new ArrayList<>();
                                            if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        arrayListAssignTo = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                    }
                                } else {
                                    arrayListAssignTo = new ArrayList<>();
                                }
                            } else {
                                arrayListAssignTo = new ArrayList<>();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AssignToResposne> call, Throwable t) {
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
     * Shows arrayListAssignTo in a new sheet each time, with Submit hidden because tapping a row
     * applies the choice. For users other than types "1" and "2" the list is never loaded, but
     * setData hides both triggers for them.
     */
    void openSelectAssignToBottomSheet() {
        try {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.bottom_sheet_with_recycler_view, null, false);
            final ImageView ivClose;
            BoldTextView tvSubmit;
            RecyclerView recyclerViewBottomsheet;

            ivClose = view.findViewById(R.id.ivCloseBottomSheet);
            tvSubmit = view.findViewById(R.id.tvSubmit);
            tvSubmit.setVisibility(View.GONE);
            recyclerViewBottomsheet = view.findViewById(R.id.recyclerViewBottomsheet);
            recyclerViewBottomsheet.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerViewBottomsheet.setHasFixedSize(true);
            recyclerViewBottomsheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(getActivity(), recyclerViewBottomsheet);
            BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show(); //show sheet
            // The adapter gets the dialog so that a row tap can dismiss this sheet.
            RVAdapter_AssignTo adapter = new RVAdapter_AssignTo(arrayListAssignTo, mBottomSheetDialog);
            recyclerViewBottomsheet.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assignee rows. Tapping one closes its sheet, writes the name into tvAssignTo before the
     * server answers, and passes employee_id to asyncAssignedToEmployee. The written name stays
     * even when the request fails or, offline, is never sent.
     */
    public class RVAdapter_AssignTo extends RecyclerView.Adapter<RVAdapter_AssignTo.VersionViewHolder> {
        ArrayList<AssignedToModel> mArrayList;
        BottomSheetDialog bottomSheetDialog;

        public RVAdapter_AssignTo(ArrayList<AssignedToModel> mArrayList, BottomSheetDialog bottomSheetDialog) {
            this.mArrayList = mArrayList;
            this.bottomSheetDialog = bottomSheetDialog;
        }

        @Override
        public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_assign_to_list_item, parent, false);
            return new VersionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RVAdapter_AssignTo.VersionViewHolder holder, int position) {
            try {
                // model is effectively final, so each listener captures its own row's item.
                // Binding again sets a fresh listener for the new item.
                AssignedToModel model = mArrayList.get(position);

                if (NotNullUtils.isValueNotNull(model.employee_name)) {
                    holder.tvName.setText(model.employee_name);
                } else {
                    holder.tvName.setText("-");
                }

                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        tvAssignTo.setText(model.employee_name);

                        if (NetworkUtils.isInternetAvail()) {
                            asyncAssignedToEmployee(model.employee_id);
                        } else {
                            SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                        }

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Same per-position view types as RVAdapter.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();

        }

        class VersionViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rlMain)
            RelativeLayout rlMain;
            @BindView(R.id.tvName)
            SemiBoldTextView tvName;

            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Sends only assign_to, the chosen employee_id, and lead_id, without the user fields the other
     * JSON requests carry. On success it shows the server message and reloads the lead
     * immediately, which redraws tvAssignTo and swaps the assign controls in setData.
     */
    public void asyncAssignedToEmployee(String strId) {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("assign_to", strId);
            paramObject.addProperty("lead_id", strLeadId);
            callApiMethod = apiService.UpdateAssignTo("" + WebConfig.OP_VP_ASSIGN_LEAD, paramObject);
            LogUtils.showLogApi("--OP_VP_ASSIGN_LEAD--" + "\n?op=" + WebConfig.OP_VP_ASSIGN_LEAD + "" + "\n&body=" + paramObject.toString());
            callApiMethod.enqueue(new Callback<CommonResposne>() {
                @Override
                public void onResponse(Call<CommonResposne> call, Response<CommonResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        CommonResposne resposne = response.body();
                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncAssignedToEmployee--null response--==Something Wrong=");
                            final ResponseBody body = response.errorBody();
                            if (body != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncAssignedToEmployee---error- -/- " + body.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncAssignedToEmployee==> ", new Gson().toJson(response.body()));
                            if (resposne != null) {
                                if (resposne.response != null && resposne.response.size() > 0) {
                                    if (resposne.response.get(0).status) {
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                        // Unlike the status change, the reload here is not
                                        // delayed.
                                        if (NetworkUtils.isInternetAvail()) {
                                            asyncLeadInfo();
                                        }
                                    } else {
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommonResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    t.printStackTrace();
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores strDate, formatted as year-month-day by openExpCloseDatePicker, as close_date for
     * strLeadId, then reloads the lead on success. The close-date log is not refetched here, so
     * the info sheet keeps the entries loaded in initialisation.
     */
    public void asyncUpdateExpCloseDate(String strDate) {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            JsonObject paramObject = new JsonObject();
            paramObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            paramObject.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            paramObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            paramObject.addProperty("close_date", strDate);
            paramObject.addProperty("lead_id", strLeadId);
            callApiMethod = apiService.UpdateExpCloseDate("" + WebConfig.OP_VP_UPDATE_CLOSE_DATE, paramObject);
            LogUtils.showLogApi("--OP_VP_UPDATE_CLOSE_DATE--" + "\n?op=" + WebConfig.OP_VP_UPDATE_CLOSE_DATE + "" + "\n&body=" + paramObject.toString());
            callApiMethod.enqueue(new Callback<CommonResposne>() {
                @Override
                public void onResponse(Call<CommonResposne> call, Response<CommonResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        CommonResposne resposne = response.body();
                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncUpdateExpCloseDate--null response--==Something Wrong=");
                            final ResponseBody body = response.errorBody();
                            if (body != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncUpdateExpCloseDate---error- -/- " + body.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncUpdateExpCloseDate==> ", new Gson().toJson(response.body()));
                            if (resposne != null) {
                                if (resposne.response != null && resposne.response.size() > 0) {
                                    if (resposne.response.get(0).status) {
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                        if (NetworkUtils.isInternetAvail()) {
                                            asyncLeadInfo();
                                        }
                                    } else {
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, resposne.response.get(0).message);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<CommonResposne> call, Throwable t) {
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
     * Read-only close-date history rows: the date, and the name prefixed with "- By ", so exname
     * "A" shows "- By A". Missing values show "-", and no click handling is set on rows.
     */
    public class RVAdapter_ClosedDateLog extends RecyclerView.Adapter<RVAdapter_ClosedDateLog.VersionViewHolder> {
        ArrayList<ClosedDateLogListModel> mArrayList;
        BottomSheetDialog bottomSheetDialog;

        public RVAdapter_ClosedDateLog(ArrayList<ClosedDateLogListModel> mArrayList, BottomSheetDialog bottomSheetDialog) {
            this.mArrayList = mArrayList;
            this.bottomSheetDialog = bottomSheetDialog;
        }

        @Override
        public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_closed_date_log_list_item, parent, false);
            return new VersionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RVAdapter_ClosedDateLog.VersionViewHolder holder, int position) {
            try {
                ClosedDateLogListModel model = mArrayList.get(position);

                if (NotNullUtils.isValueNotNull(model.close_date)) {
                    holder.tvClosedDate.setText(model.close_date);
                } else {
                    holder.tvClosedDate.setText("-");
                }

                if (NotNullUtils.isValueNotNull(model.exname)) {
                    holder.tvName.setText("- By " + model.exname);
                } else {
                    holder.tvName.setText("-");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Same per-position view types as RVAdapter.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();

        }

        class VersionViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rlMain)
            RelativeLayout rlMain;
            @BindView(R.id.tvClosedDate)
            SemiBoldTextView tvClosedDate;
            @BindView(R.id.tvName)
            SemiBoldTextView tvName;

            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
