/*
 * Shows the follow-up history of one lead in a list and lets the user add a new follow-up through
 * a popup form. When the view is created it sets up the list, then starts two requests: one loads
 * the follow-ups and redraws the list through setData, and the other loads employees and
 * preselects the signed-in user as the person for the next follow-up. The popup's employee, date
 * and time pickers write into shared fields, which submit checks and asyncAddLeadFollowUp sends;
 * after a successful add the list is reloaded half a second later. All three requests share one
 * progress dialog and one call field.
 */
package com.renladex.lead.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.api.RetrofitClient;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.AnimUtils;
import com.utils.DateUtil;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.ToastUtils;
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldEditText;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.lead.LeadApiService;
import com.renladex.lead.model.EmployeeListModel;
import com.renladex.lead.model.LeadDetailFollowUpModel;
import com.renladex.lead.response.CommonResposne;
import com.renladex.lead.response.EmployeeListResposne;
import com.renladex.lead.response.LeadFollowUpResposne;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFollowUp extends Fragment {
    String TAG = "==FragmentFollowUp==";
    View viewFragment;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Shared by all three requests: each shows it on start and dismisses it in both callbacks, so
     * when the two startup requests overlap, whichever answers first dismisses it.
     */
    PDialog pDialog;
    RVAdapter adapter;
    /**
     * Sent as lead_id by both the load and the add requests. It stays empty when the no-argument
     * constructor is used and no arguments are set.
     */
    String strLeadId = "";
    /**
     * Used by the system when it recreates the fragment; strLeadId then comes only from the
     * arguments read in onCreate.
     */
    public FragmentFollowUp() {}
    /**
     * The lead id is also kept in the arguments, from which onCreate reads it back when the system
     * recreates the fragment through the no-argument constructor.
     */
    public FragmentFollowUp(String strLeadId) {
        this.strLeadId = strLeadId;
        Bundle bundle = new Bundle();
        bundle.putString(Constants.strLeadId, strLeadId);
        setArguments(bundle);
    }

    /**
     * Rows shown in the list. A successful load replaces this reference with the list from the
     * response, and the adapter is built on that same object, so clearing it on refresh also
     * empties the adapter's data.
     */
    ArrayList<LeadDetailFollowUpModel> arrayListFollowUp = new ArrayList<>();
    /**
     * Choices for the generated-by sheet. It stays empty until the employee request answers, and
     * it is reset to empty when that request reports no employees or a false status.
     */
    ArrayList<EmployeeListModel> arrayListEmployee = new ArrayList<>();
    /**
     * Each async method overwrites this before enqueueing, so it holds whichever request was
     * started last.
     */
    Call callApiMethod;
    LeadApiService apiService;

    /**
     * Person chosen for the next follow-up. It is filled either by the employee load, from the
     * entry whose id matches the stored user id, or by a tap in the employee sheet. The id is sent
     * as nfollowup_by, and submit refuses while it is empty.
     */
    String strGeneratedBy_ID = "";
    String strGeneratedBy = "";
    String strRemarks = "";
    /**
     * Next follow-up date and time exactly as sent to the server; the popup resets both to now
     * each time it opens, and the pickers overwrite them.
     */
    String strNFollowUpDate = "";
    String strNFollowUpTime = "";

    Calendar calendar;

    /**
     * Captured once in initialisation and used only as the pickers' starting values, so a picker
     * opened later still starts at that moment, not at the last choice.
     */
    int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * The given list is shown only when setData runs, which happens only in the load request's
     * callbacks; a non-empty server list replaces it. Only the lead id goes into the arguments, so
     * a recreated fragment starts with an empty list.
     */
    public FragmentFollowUp(String strLeadId, ArrayList<LeadDetailFollowUpModel> arrayListFollowUp) {
        this(strLeadId);
        this.arrayListFollowUp = arrayListFollowUp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument value overrides the constructor value; if arguments exist but hold no lead
        // id key, strLeadId becomes null.
        if (getArguments() != null) strLeadId = getArguments().getString(Constants.strLeadId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            LogUtils.showLogTAG(TAG);
            viewFragment = inflater.inflate(R.layout.frag_follow_up, container, false);
            // Binding has to come before initialisation and the refresh listener, which both use
            // the bound views.
            ButterKnife.bind(this,viewFragment);

            // initialisation creates apiService and pDialog, which both requests below need, so it
            // must run before them.
            initialisation();

            try {
                // Both requests start together, and their order of arrival is not fixed; only the
                // follow-up load is repeated on swipe-refresh, so the employee list is loaded once
                // per view.
                if (NetworkUtils.isInternetAvail()) {
                    asyncLeadFollowUp();
                    asyncEmployeeList();
                } else {
                    SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is switched off again in both onResponse and onFailure of
                    // asyncLeadFollowUp, or at once when there is no network.
                    if (!swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(true);
                    }

                    if (NetworkUtils.isInternetAvail()) {
                        // The held list is cleared and the adapter removed before the reload. If
                        // the reload brings no follow-ups, the list stays empty and setData then
                        // shows the no-data view.
                        arrayListFollowUp.clear();
                        recyclerView.setAdapter(null);
                        asyncLeadFollowUp();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewFragment;
    }

    /**
     * The floating add button opens the popup; a new popup is built on each tap.
     */
    @OnClick(R.id.fabAdd)
    void addClick() {
        try {
            showFollowUpDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initialisation() {
        try {

            // Fills mYear to mMinute, the pickers' starting values.
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
            mHour = calendar.get(Calendar.HOUR_OF_DAY);
            mMinute = calendar.get(Calendar.MINUTE);

            pDialog = new PDialog(getActivity());
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));

            // Every request method uses this service, so none of them may run before
            // initialisation.
            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);

            // Follow up Recycler View
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(getActivity(), recyclerView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Set Data
    void setData() {
        // Builds a new adapter over the current list on every call instead of updating the old
        // one. With a null or empty list it hides the list and shows llNoData.
        try {
            if(arrayListFollowUp != null && arrayListFollowUp.size() > 0) {
                llNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new RVAdapter(arrayListFollowUp);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                llNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the user type, register id, user id and lead id as a JSON body, then takes the
     * follow-ups from the answer and redraws through setData. It relies on apiService and pDialog
     * having been created by initialisation.
     */
    public void asyncLeadFollowUp() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            JsonObject params = new JsonObject();
            params.addProperty("utype",App.sharePrefrences.getStringPref(Constants.strUserUType));
            params.addProperty("register_id",App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            params.addProperty("user_id",App.sharePrefrences.getStringPref(Constants.strUserId));
            params.addProperty("lead_id",strLeadId);

            callApiMethod = apiService.LeadFollowUp("" + WebConfig.OP_VP_LEAD_DETAIL_FOLLOWUP, params);

            LogUtils.showLogApi("--OP_VP_LEAD_DETAIL_FOLLOWUP--" +
                    "\n?op=" + WebConfig.OP_VP_LEAD_DETAIL_FOLLOWUP
                    + "\n&body=" + params.toString());

            callApiMethod.enqueue(new Callback<LeadFollowUpResposne>() {
                @Override
                public void onResponse(Call<LeadFollowUpResposne> call, Response<LeadFollowUpResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        // Ends a swipe-refresh that may have started this load; for the first load
                        // the spinner is not running, so this does nothing.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        LeadFollowUpResposne commonResposne = response.body();
                        // A null body means Retrofit parsed no result, as for an error status. The
                        // error body is logged and a snackbar shown, but the list is left as it
                        // was and setData is not called.
                        if (commonResposne == null) {
                            LogUtils.showLogTAG("--asyncLeadFollowUp--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncLeadFollowUp---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLeadFollowUp==> ", new Gson().toJson(response.body()));

                            // The follow-ups sit two levels down, in
                            // response[0].leadFollowUpList[0].leadFollowUpList. Only a non-empty
                            // inner list replaces arrayListFollowUp; otherwise the old rows stay.
                            // setData runs whenever the response has at least one entry, whatever
                            // its status.
                            if(commonResposne != null && commonResposne.response != null && commonResposne.response.size() > 0) {
                                if (commonResposne.response.get(0).status) {

                                    if(commonResposne.response.get(0).leadFollowUpList != null && commonResposne.response.get(0).leadFollowUpList.size() > 0) {
                                        if(commonResposne.response.get(0).leadFollowUpList.get(0).leadFollowUpList != null && commonResposne.response.get(0).leadFollowUpList.get(0).leadFollowUpList.size() > 0) {
                                            arrayListFollowUp = new ArrayList<>();
                                            arrayListFollowUp = commonResposne.response.get(0).leadFollowUpList.get(0).leadFollowUpList;
                                        }
                                    } else {
                                        LogUtils.showLog(TAG + "==No Follow Up Found==");
                                    }
                                } else {
                                    LogUtils.showLog(TAG + "==Else==");
                                }

                                setData();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadFollowUpResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }

                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // Redraws what is held; after a refresh that is the cleared list, which gives
                    // the no-data view.
                    setData();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one row per follow-up. It keeps the list it is given by reference, so changes to
     * arrayListFollowUp reach it.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {
        ArrayList<LeadDetailFollowUpModel> mArrayList;
        public RVAdapter(ArrayList<LeadDetailFollowUpModel> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lead_follow_up_list_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * A value that NotNullUtils.isValueNotNull rejects shows "-" for taken-by and taken-on,
         * and empty text for remarks, next date and next-by. Dates are shown in brackets, so an
         * fdate of X shows as (X).
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            try {
                final LeadDetailFollowUpModel model = mArrayList.get(position);

                if(NotNullUtils.isValueNotNull(model.exname)) {
                    holder.tvFTakenBy.setText(model.exname);
                } else {
                    holder.tvFTakenBy.setText("-");
                }

                if(NotNullUtils.isValueNotNull(model.fdate)) {
                    holder.tvFTakenOn.setText("(" + model.fdate + ")");
                } else {
                    holder.tvFTakenOn.setText("-");
                }

                if(NotNullUtils.isValueNotNull(model.remarks)) {
                    holder.tvRemarks.setText(model.remarks);
                } else {
                    holder.tvRemarks.setText("");
                }

                if(NotNullUtils.isValueNotNull(model.nfdate)) {
                    holder.tvNTakenOn.setText("(" + model.nfdate + ")");
                } else {
                    holder.tvNTakenOn.setText("");
                }

                if(NotNullUtils.isValueNotNull(model.nfollowup_by)) {
                    holder.tvNTakenBy.setText(model.nfollowup_by);
                } else {
                    holder.tvNTakenBy.setText("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position as the view type makes every row its own type, so a recycled
         * holder is only reused at the same position, and onCreateViewHolder inflates a row for
         * each new position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Its five fields are filled by ButterKnife.bind in the constructor, by view id, from the
         * inflated row.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvFTakenBy)
            SemiBoldTextView tvFTakenBy;
            @BindView(R.id.tvFTakenOn)
            RegTextView tvFTakenOn;
            @BindView(R.id.tvRemarks)
            SemiBoldTextView tvRemarks;
            @BindView(R.id.tvNTakenOn)
            SemiBoldTextView tvNTakenOn;
            @BindView(R.id.tvNTakenBy)
            SemiBoldTextView tvNTakenBy;

            // Constructor
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Loads the employees for the generated-by sheet and, if the signed-in user's id is among
     * them, makes that employee the default choice. It does not touch the follow-up list or the
     * refresh spinner.
     */
    public void asyncEmployeeList() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            JsonObject params = new JsonObject();
            params.addProperty("utype",App.sharePrefrences.getStringPref(Constants.strUserUType));
            params.addProperty("register_id",App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            params.addProperty("user_id",App.sharePrefrences.getStringPref(Constants.strUserId));

            callApiMethod = apiService.EmployeeList("" + WebConfig.OP_VP_GET_EMPLOYEE_LIST, params);

            LogUtils.showLogApi("--OP_VP_GET_EMPLOYEE_LIST--" +
                    "\n?op=" + WebConfig.OP_VP_GET_EMPLOYEE_LIST
                    + "\n&body=" + params.toString());

            callApiMethod.enqueue(new Callback<EmployeeListResposne>() {
                @Override
                public void onResponse(Call<EmployeeListResposne> call, Response<EmployeeListResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        EmployeeListResposne commonResposne = response.body();
                        if (commonResposne == null) {
                            LogUtils.showLogTAG("--asyncEmployeeList--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncEmployeeList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncEmployeeList==> ", new Gson().toJson(response.body()));

                            if(commonResposne != null && commonResposne.response != null && commonResposne.response.size() > 0) {
                                if (commonResposne.response.get(0).status) {

                                    if(commonResposne.response.get(0).employeeList != null && commonResposne.response.get(0).employeeList.size() > 0) {
                                        arrayListEmployee = new ArrayList<>();
                                        arrayListEmployee = commonResposne.response.get(0).employeeList;

                                        // The search stops at the first entry whose employee_id
                                        // equals the stored user id, ignoring case; if none
                                        // matches, any earlier choice is kept. A null employee_id
                                        // throws here, and the catch below absorbs it, which ends
                                        // the search.
                                        for (int i = 0; i < arrayListEmployee.size(); i++) {
                                            if (arrayListEmployee.get(i).employee_id.equalsIgnoreCase(App.sharePrefrences.getStringPref(Constants.strUserId))) {
                                                strGeneratedBy = arrayListEmployee.get(i).employee_name;
                                                strGeneratedBy_ID = arrayListEmployee.get(i).employee_id;
                                                break;
                                            }
                                        }

                                    } else {
                                        // With no employees, or with a false status below, the
                                        // list is emptied and any server message is shown.
                                        arrayListEmployee = new ArrayList<>();
                                        if(NotNullUtils.isValueNotNull(commonResposne.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, commonResposne.response.get(0).message);
                                        }
                                    }
                                } else {
                                    arrayListEmployee = new ArrayList<>();
                                    if(NotNullUtils.isValueNotNull(commonResposne.response.get(0).message)) {
                                        SnackbarUtils.showSnackBarWithAction(recyclerView, commonResposne.response.get(0).message);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<EmployeeListResposne> call, Throwable t) {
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
     * Shows arrayListEmployee in a bottom sheet. A tap on a name sets the shared generated-by
     * fields and writes the name into edtGenBy, the popup field passed in. The sheet layout's
     * submit button is hidden because a tap makes the choice directly.
     */
    void openSelectEmployeeListBottomSheet(SemiBoldEditText edtGenBy) {
        try {
            View mSheetView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_sheet_with_recycler_view, null, false);
            ImageView ivClose = mSheetView.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = mSheetView.findViewById(R.id.tvSubmit);
            tvSubmit.setVisibility(View.GONE);
            RecyclerView bottomSheetRecycler = mSheetView.findViewById(R.id.recyclerViewBottomsheet);
            bottomSheetRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            bottomSheetRecycler.setHasFixedSize(true);
            bottomSheetRecycler.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(getActivity(), bottomSheetRecycler);

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(mSheetView);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();

            // The adapter receives the sheet dialog so that a row tap can close it, and the edit
            // field so that it can show the chosen name.
            RVAdapter_EmployeeList adapter = new RVAdapter_EmployeeList(arrayListEmployee, mBottomSheetDialog, edtGenBy);
            bottomSheetRecycler.setAdapter(adapter);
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

    public class RVAdapter_EmployeeList extends RecyclerView.Adapter<RVAdapter_EmployeeList.VersionViewHolder> {

        ArrayList<EmployeeListModel> mArrayList;
        BottomSheetDialog bottomSheetDialog;
        SemiBoldEditText edtGenBy;
        public RVAdapter_EmployeeList(ArrayList<EmployeeListModel> mArrayList, BottomSheetDialog bottomSheetDialog, SemiBoldEditText edtGenBy) {
            this.mArrayList = mArrayList;
            this.bottomSheetDialog = bottomSheetDialog;
            this.edtGenBy = edtGenBy;
        }

        @Override
        public RVAdapter_EmployeeList.VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lead_filte_employee_list_item, parent, false);
            return new RVAdapter_EmployeeList.VersionViewHolder(view);
        }

        /**
         * If the name is rejected, the row's text is left unchanged, but the row can still be
         * tapped and then sets an empty name.
         */
        @Override
        public void onBindViewHolder(final RVAdapter_EmployeeList.VersionViewHolder holder, int position) {
            try {
                final EmployeeListModel model = mArrayList.get(position);

                if(NotNullUtils.isValueNotNull(model.employee_name)) {
                    holder.tvName.setText(model.employee_name);
                }

                // The listener captures this row's model. A tap overwrites the fragment's shared
                // generated-by name and id, which submit later checks and asyncAddLeadFollowUp
                // sends.
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strGeneratedBy_ID = model.employee_id;
                        strGeneratedBy = model.employee_name;
                        edtGenBy.setText(strGeneratedBy);
                        bottomSheetDialog.dismiss();
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class VersionViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvName)
            SemiBoldTextView tvName;

            // Constructor
            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Builds a new popup on each call, showing the current date and time and presetting the next
     * date and time to now. The chosen values live in fragment fields, not in the popup, so each
     * opening resets the next date and time, while the generated-by choice carries over.
     */
    public void showFollowUpDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.popup_follow_up);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Back and outside taps do not close it; it closes only through the close icon or a
            // submit that passes every check.
            dialog.setCancelable(false);
            dialog.show();

            SemiBoldEditText edtCurrentDate = dialog.findViewById(R.id.edtCurrentDate);
            SemiBoldEditText edtCurrentTime = dialog.findViewById(R.id.edtCurrentTime);
            SemiBoldEditText edtGenBy = dialog.findViewById(R.id.edtGenBy);
            SemiBoldEditText edtRemarks = dialog.findViewById(R.id.edtRemarks);
            SemiBoldEditText edtNextFDate = dialog.findViewById(R.id.edtNextFDate);
            SemiBoldEditText edtNextFTime = dialog.findViewById(R.id.edtNextFTime);
            RelativeLayout rlSubmit = dialog.findViewById(R.id.rlSubmit);
            ImageView ivCloseDialog = dialog.findViewById(R.id.ivCloseDialog);

            edtCurrentDate.setText(DateUtil.getCurrentDate());
            edtCurrentTime.setText(DateUtil.getAMPMTime_2(DateUtil.getCurrentTime()));
            // The text box shows DateUtil.getCurrentDate, but the value sent is getCurrentDate_2,
            // so what is displayed and what is sent come from different formatters.
            strNFollowUpDate = DateUtil.getCurrentDate_2();
            strNFollowUpTime = DateUtil.getAMPMTime_2(DateUtil.getCurrentTime());
            edtNextFDate.setText(DateUtil.getCurrentDate());
            edtNextFTime.setText(DateUtil.getAMPMTime_2(DateUtil.getCurrentTime()));

            // Shows the employee preselected by the employee load, or the last one picked in a
            // previous popup.
            if(NotNullUtils.isValueNotNull(strGeneratedBy)) {
                edtGenBy.setText(strGeneratedBy);
            }


            // Cancel
            ivCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            edtGenBy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field itself is passed on, so that a tap in the sheet can write the
                    // chosen name back into this popup.
                    openSelectEmployeeListBottomSheet(edtGenBy);
                }
            });

            edtNextFDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDatePicker(edtNextFDate);
                }
            });

            edtNextFTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openTimePicker(edtNextFTime);
                }
            });

            // OK Click
            rlSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs 280 ms after the tap. Checks go in order: remarks, generated-by, next
                    // date, next time. Only the first failing one is reported, and the dialog
                    // closes and the add request runs only when all four are non-empty.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // getText().toString() never returns null, so only the length check
                            // can stop submit at this step.
                            strRemarks = edtRemarks.getText().toString().trim();

                            if(strRemarks == null || strRemarks.length() == 0) {
                                ToastUtils.showToastLong("Please enter remarks.");
                            } else if(strGeneratedBy_ID == null || strGeneratedBy_ID.length() == 0){
                                ToastUtils.showToastLong("Please select generated by person.");
                            } else if(strNFollowUpDate == null || strNFollowUpDate.length() == 0){
                                ToastUtils.showToastLong("Please enter next follow up date.");
                            } else if(strNFollowUpTime == null || strNFollowUpTime.length() == 0){
                                ToastUtils.showToastLong("Please enter next follow up time.");
                            } else {
                                // The popup closes before the network check, so with no network
                                // the typed remarks vanish from the form while strRemarks still
                                // holds them.
                                dialog.dismiss();
                                if (NetworkUtils.isInternetAvail()) {
                                    asyncAddLeadFollowUp();
                                } else {
                                    SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                                }
                            }
                        }
                    }, 280);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts at the date captured in initialisation and allows no day before the moment the picker
     * opens. A choice sets strNFollowUpDate for sending and shows DateUtil's longer form in the
     * given field.
     */
    void openDatePicker(final SemiBoldEditText editText) {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogTheme ,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // monthOfYear counts from 0, hence the +1. The parts are not
                            // zero-padded: year Y, month index 2 and day 5 give Y-3-5 for sending
                            // and 5-3-Y for DateUtil to parse.
                            strNFollowUpDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                            String selectedDate = dayOfMonth + "-"
                                    + (monthOfYear + 1) + "-" + year;
                            editText.setText(DateUtil
                                    .getddMMMMyyyyWithoutTime(selectedDate));
                        }

                    }, mYear, mMonth, mDay);

            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a 12-hour dial, because the last argument is false, starting at the time captured in
     * initialisation. The same converted text is both stored for sending and shown in the field.
     */
    void openTimePicker(final SemiBoldEditText editText) {
        try {
            TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.TimePickerDialogTheme,
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay,
                                              int minute) {
                            // Hour and minute are not zero-padded, so 9 and 5 give "9:5" before
                            // getAMPMTime converts it.
                            String selectedTime = hourOfDay + ":" + minute;
                            strNFollowUpTime = DateUtil.getAMPMTime(selectedTime);

                            editText.setText(strNFollowUpTime);
                        }
                    }, mHour, mMinute, false);
            timePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the new follow-up as multipart parts in the fixed order of AddLeadFollowUp's
     * parameters: user type, register id, user id, lead id, user id again, current date and time,
     * remarks, next date and time, next-by id, and a file part. Submit must have filled strRemarks
     * and the next-follow-up fields first.
     */
    public void asyncAddLeadFollowUp() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            // The file part is always empty here.
            RequestBody requestFileQuotationImage = RequestBody.create(MediaType.parse("*/*"), "");
            callApiMethod = apiService.AddLeadFollowUp(
                    WebConfig.OP_VP_ADD_LEAD_FOLLOWUP,
                    App.get_RequestBody(App.sharePrefrences.getStringPref(Constants.strUserUType)),
                    App.get_RequestBody(App.sharePrefrences.getStringPref(Constants.strUserRegisterId)),
                    App.get_RequestBody(App.sharePrefrences.getStringPref(Constants.strUserId)),
                    App.get_RequestBody(strLeadId),
                    App.get_RequestBody(App.sharePrefrences.getStringPref(Constants.strUserId)),
                    App.get_RequestBody(DateUtil.getCurrentDate_2()),
                    App.get_RequestBody(DateUtil.getAMPMTime_2(DateUtil.getCurrentTime())),
                    App.get_RequestBody(strRemarks),
                    App.get_RequestBody(strNFollowUpDate),
                    App.get_RequestBody(strNFollowUpTime),
                    App.get_RequestBody(strGeneratedBy_ID),
                    requestFileQuotationImage);

            LogUtils.showLogApi("--OP_VP_ADD_LEAD_FOLLOWUP--" +
                    "\n?op=" + WebConfig.OP_VP_ADD_LEAD_FOLLOWUP
                    + "\n&utype=" + App.sharePrefrences.getStringPref(Constants.strUserUType)
                    + "\n&user_id=" + App.sharePrefrences.getStringPref(Constants.strUserId)
                    + "\n&register_id=" + App.sharePrefrences.getStringPref(Constants.strUserRegisterId)
                    + "\n&lead_id=" + strLeadId
                    + "\n&exname=" + App.sharePrefrences.getStringPref(Constants.strUserId)
                    + "\n&fdate=" + DateUtil.getCurrentDate_2()
                    + "\n&ftime=" + DateUtil.getAMPMTime_2(DateUtil.getCurrentTime())
                    + "\n&remarks=" + strRemarks
                    + "\n&ndate=" + strNFollowUpDate
                    + "\n&ntime=" + strNFollowUpTime
                    + "\n&nfollowup_by=" + strGeneratedBy_ID);

            callApiMethod.enqueue(new Callback<CommonResposne>() {
                @Override
                public void onResponse(Call<CommonResposne> call, Response<CommonResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }

                        CommonResposne commonResposne = response.body();
                        if (commonResposne == null) {
                            LogUtils.showLogTAG("--asyncServiceList--null response--==Something Wrong=");
                            ResponseBody errorBody = response.errorBody();
                            if (errorBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncServiceList---error- -/- " + errorBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncServiceList==> ", new Gson().toJson(response.body()));

                            if(commonResposne != null && commonResposne.response != null && commonResposne.response.size() > 0) {
                                // On success, any server message is shown and the follow-ups are
                                // reloaded 500 ms later. The new row appears only through that
                                // reload, which replaces the list when the server returns at least
                                // one follow-up.
                                if (commonResposne.response.get(0).status) {

                                    if(NotNullUtils.isValueNotNull(commonResposne.response.get(0).message)) {
                                        SnackbarUtils.showSnackBarWithAction(recyclerView, commonResposne.response.get(0).message);
                                    }

                                    final Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            if (NetworkUtils.isInternetAvail()) {
                                                asyncLeadFollowUp();
                                            } else {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                                            }
                                        }
                                    }, 500);

                                } else {
                                    if(NotNullUtils.isValueNotNull(commonResposne.response.get(0).message)) {
                                        SnackbarUtils.showSnackBarWithAction(recyclerView, commonResposne.response.get(0).message);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Only the progress dialog is cleared and no message is shown. The entered values
                // stay in the fields, so reopening the popup keeps the generated-by choice but
                // resets the next date and time.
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
}
