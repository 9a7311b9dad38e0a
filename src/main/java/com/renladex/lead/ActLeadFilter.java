/*
 * Gathers lead search criteria on a filter screen and hands them back to the calling activity as
 * intent extras. At start it fills the two date fields with defaults and, when online, fetches
 * lead statuses and employees into lists. Two bottom sheets later show those lists for picking.
 * Date pickers, text fields and sheet taps all write into the strFilter_ fields. Search checks the
 * date range and returns every field with RESULT_OK, while back returns blanks with
 * RESULT_CANCELED. The network callbacks, the sheet adapters and the activity share the list
 * fields, the progress dialog and the filter fields.
 */
package com.renladex.lead;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.utils.view.BoldTextView;
import com.utils.view.PDialog;
import com.utils.view.RegEditText;
import com.utils.view.SemiBoldEditText;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.model.EmployeeListModel;
import com.renladex.lead.model.LeadStatusListModel;
import com.renladex.lead.response.EmployeeListResposne;
import com.renladex.lead.response.LeadStatusListResposne;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActLeadFilter extends ActBase {

    String TAG = "==ActLeadFilter==";

    @BindView(R.id.edtFullName)
    SemiBoldEditText edtFullName;
    @BindView(R.id.edtMobileNumber)
    SemiBoldEditText edtMobileNumber;
    @BindView(R.id.edtEmail)
    SemiBoldEditText edtEmail;
    @BindView(R.id.edtGenBy)
    SemiBoldEditText edtGenBy;
    @BindView(R.id.edtStatus)
    SemiBoldEditText edtStatus;
    @BindView(R.id.edtFromDate)
    SemiBoldEditText edtFromDate;
    @BindView(R.id.edtToDate)
    SemiBoldEditText edtToDate;

    /**
     * These are the values finishActivityIntent returns, and all start as empty strings. Status
     * and generated-by names and IDs are set together by a sheet row tap. The three text values
     * are read only at submit. The dates hold request strings that are kept apart from the display
     * text in the date fields.
     */
    String strFilter_FullName = "", strFilter_Mobile = "", strFilter_Email = "";
    String strFilter_GeneratedBy = "", strFilter_GeneratedBy_ID = "";
    String strFilter_Status = "", strFilter_Status_ID = "";
    String strFilter_FromDate = "", strFilter_ToDate = "";


    LeadApiService apiService;
    PDialog pDialog;
    /**
     * Holds whichever request was enqueued last. classBody starts the status call and then the
     * employee call, so afterwards this refers to the employee request while both may still be
     * running.
     */
    Call callApiMethod;
    /**
     * The response handlers replace these lists wholesale rather than changing them in place. A
     * sheet opened earlier keeps the list object it was given and does not see a later response.
     */
    ArrayList<LeadStatusListModel> arrayListStatus = new ArrayList<>();
    ArrayList<EmployeeListModel> arrayListEmployee = new ArrayList<>();

    /**
     * Today's date is captured once in initialisation and used as the starting selection of both
     * date pickers. A pick does not update these, so reopening a picker starts at today again, not
     * at the last chosen date.
     */
    Calendar calendar;
    int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout is inflated into the base class container before binding, because
            // ButterKnife.bind looks the annotated views up in the current hierarchy and would
            // fail on views not yet added.
            ViewGroup.inflate(this, R.layout.act_lead_filter, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData() {


    }

    @Override
    public void setClickEvents() {

    }

    @Override
    public void setApiData() {
        // Creates the progress dialog and the Retrofit service that both async lookups use. Only
        // Resources.NotFoundException is caught here, so any other failure propagates to the
        // caller.
        try {
            pDialog = new PDialog(this);
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));
            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initialisation() {
        try {
            setBaseTitleText(getString(R.string.filter));
            showBaseBackButton();
            calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

            // Each default date is written twice: a display string into the field and a separate
            // request string into the strFilter_ field. Only the request strings are returned.
            edtToDate.setText(DateUtil.getCurrentDate());
            strFilter_ToDate = DateUtil.getCurrentDate_2();
            // Computes the date six months back as yyyy-MM-dd and only prints it. The field values
            // come from the DateUtil calls below, not from this calendar.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Calendar instance = Calendar.getInstance();
            instance.add(Calendar.MONTH, -6);
            System.out.println(format.format(instance.getTime()));
            edtFromDate.setText(DateUtil.getDate_Befor6Month());
            strFilter_FromDate = DateUtil.getDate_Befor6Month_2();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.edtFromDate)
    void fromDateClick() {
        openFromDatePicker();
    }

    @OnClick(R.id.edtToDate)
    void toDateClick() {
        openToDatePicker();
    }


    /**
     * Opens at today's date with no upper limit, unlike the to-date picker.
     */
    void openFromDatePicker() {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // The picker's month is zero-based, hence the +1. Parts are not
                            // zero-padded, so monthOfYear 2 and dayOfMonth 5 give the request
                            // value Y-3-5 and the display input 5-3-Y.
                            // DateUtil.getddMMMMyyyyWithoutTime then converts that input for the
                            // field.
                            strFilter_FromDate = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth);
                            String selectedDate = (dayOfMonth) + "-" + (monthOfYear + 1) + "-" + year;
                            edtFromDate.setText(DateUtil.getddMMMMyyyyWithoutTime(selectedDate));
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same value and display handling as openFromDatePicker, but it writes the to-date fields.
     */
    void openToDatePicker() {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DatePickerDialogTheme,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            strFilter_ToDate = year + "-" + (monthOfYear + 1) + "-" + (dayOfMonth );
                            String selectedDate = (dayOfMonth ) + "-" + (monthOfYear + 1) + "-" + year;
                            edtToDate.setText(DateUtil.getddMMMMyyyyWithoutTime(selectedDate));
                        }
                    }, mYear, mMonth, mDay);
            // Caps the selectable end date at the current moment, so a future to-date cannot be
            // picked. The from-date picker has no such cap.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.tvSearch)
    void submitClick() {
        try {
            // The three free-text filters are read and trimmed only here. The status, generated-by
            // and date values were already stored when the user picked them.
            strFilter_FullName = edtFullName.getText().toString().trim();
            strFilter_Mobile = edtMobileNumber.getText().toString().trim();
            strFilter_Email = edtEmail.getText().toString().trim();
            // When a from-date is set, the pair must pass DateUtil.compareTwoDates_2 before the
            // screen returns; otherwise it stays open and shows a snackbar. Because initialisation
            // fills the from-date, this branch normally runs. Its strings may be in the DateUtil
            // default form or in the unpadded picker form.
            if (NotNullUtils.isValueNotNull(strFilter_FromDate) &&
                    NotNullUtils.isValueNotNull(strFilter_FromDate)) {
                if (DateUtil.compareTwoDates_2(strFilter_FromDate, strFilter_ToDate)) {
                    finishActivityIntent();
                } else {
                    SnackbarUtils.showSnackBarWithAction(edtEmail, getString(R.string.please_selec_valid_date));
                }
            } else {
                finishActivityIntent();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.edtStatus)
    void leadStatusClick() {
        try {
            openSelectLeadStatusBottomSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.edtGenBy)
    void generatedByClick() {
        try {
            openSelectEmployeeListBottomSheet();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void classBody() {
        try {
            if (NetworkUtils.isInternetAvail()) {
                asyncLeadStatusList();
                asyncEmployeeList();
            } else {
                SnackbarUtils.showSnackBarWithAction(edtEmail, getString(R.string.strNetError));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void asyncLeadStatusList() {
        try {
            // Shares one dialog with asyncEmployeeList, so the first of the two replies to arrive
            // dismisses it while the other request may still be pending.
            if (pDialog != null) {
                pDialog.show();
            }

            // Both lookups send the same body: user type, register id and user id, read from the
            // app's shared preferences.
            final JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObj.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObj.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            // If setApiData has not set apiService, this throws a NullPointerException, which the
            // outer catch only prints, and the dialog shown above stays up.
            callApiMethod = apiService.LeadStatusList(WebConfig.OP_VP_GET_LEAD_STATUS_LIST + "", jsonObj);

            LogUtils.showLogApi("--OP_VP_GET_LEAD_STATUS_LIST--" + "\n" + "?op=" + WebConfig.OP_VP_GET_LEAD_STATUS_LIST + "" +
                    "\n" + "&body=" + jsonObj.toString());


            callApiMethod.enqueue(new Callback<LeadStatusListResposne>() {
                @Override
                public void onResponse(Call<LeadStatusListResposne> call, Response<LeadStatusListResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        LeadStatusListResposne resposne = response.body();

                        // Retrofit gives a null body for an unsuccessful reply. The error body is
                        // logged and a generic snackbar shown, and arrayListStatus keeps whatever
                        // it held.
                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncLeadStatusList--null response--==Something Wrong=");
                            okhttp3.ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncLeadStatusList---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(edtFullName, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLeadStatusList==> ", new Gson().toJson(response.body()));

                            // Only the first response element is read. A true status with a
                            // non-empty list replaces arrayListStatus. A true status with an empty
                            // list, or a false status, empties the list and shows the server
                            // message if there is one. An empty response array leaves the list as
                            // it was.
                            if (resposne != null && resposne.response != null && resposne.response.size() > 0) {

                                if (resposne.response.get(0).status) {
                                    if (resposne.response.get(0).leadStatusList != null
                                            && resposne.response.get(0).leadStatusList.size() > 0) {
                                        arrayListStatus = new ArrayList<>();
                                        arrayListStatus = resposne.response.get(0).leadStatusList;
                                    } else {
                                        arrayListStatus = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message))
                                            SnackbarUtils.showSnackBarWithAction(edtFullName, resposne.response.get(0).message);
                                    }
                                } else {
                                    arrayListStatus = new ArrayList<>();
                                    if (NotNullUtils.isValueNotNull(resposne.response.get(0).message))
                                        SnackbarUtils.showSnackBarWithAction(edtFullName, resposne.response.get(0).message);
                                }
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<LeadStatusListResposne> call, Throwable t) {
                    // A transport failure only dismisses the dialog and logs. The user sees no
                    // message, and the list keeps its earlier content.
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
     * Builds a sheet from the shared recycler layout and hides its submit button, since a tap on a
     * row makes the choice. The rows come from arrayListStatus as it stands at this moment.
     */
    void openSelectLeadStatusBottomSheet() {
        try {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                    .bottom_sheet_with_recycler_view, null, false);
            ImageView ivCloseBottomSheet = view.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = view.findViewById(R.id.tvSubmit);

            tvSubmit.setVisibility(View.GONE);

            RecyclerView recyclerViewBottomsheet = view.findViewById(R.id.recyclerViewBottomsheet);
            recyclerViewBottomsheet.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerViewBottomsheet.setHasFixedSize(true);
            recyclerViewBottomsheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerViewBottomsheet);


            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();


            // The adapter receives the dialog as well as the list so that a row tap can close the
            // sheet itself.
            RVAdapter_LeadList mAdapter = new RVAdapter_LeadList(arrayListStatus, mBottomSheetDialog);
            recyclerViewBottomsheet.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();


            // The close icon only dismisses the sheet, so the status filter keeps its previous
            // value.
            ivCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBottomSheetDialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each model row carries five status name and id pairs shown as five labels. Tapping a label
     * writes that slot's id and name into the activity's status filter, shows the name in
     * edtStatus and closes the sheet.
     */
    public class RVAdapter_LeadList extends RecyclerView.Adapter<RVAdapter_LeadList.VersionViewHolder> {
        ArrayList<LeadStatusListModel> mArrayList;
        BottomSheetDialog bottomSheetDialog;

        public RVAdapter_LeadList(ArrayList<LeadStatusListModel> mArrayList,
                                  BottomSheetDialog bottomSheetDialog) {
            this.mArrayList = mArrayList;
            this.bottomSheetDialog = bottomSheetDialog;
        }

        @NonNull
        @Override
        public VersionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lead_filte_satus_list_item, parent, false);
            return new VersionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VersionViewHolder holder, int position) {
            try {
                LeadStatusListModel model = mArrayList.get(position);

                // A label's text is set only for a non-empty name, but the click listener below is
                // still attached. A tap on such a slot copies its id and name as they are.
                if (NotNullUtils.isValueNotNull(model.status1_name))
                    holder.tvStatus1.setText(model.status1_name);

                if (NotNullUtils.isValueNotNull(model.status2_name))
                    holder.tvStatus2.setText(model.status2_name);

                if (NotNullUtils.isValueNotNull(model.status3_name))
                    holder.tvStatus3.setText(model.status3_name);

                if (NotNullUtils.isValueNotNull(model.status4_name))
                    holder.tvStatus4.setText(model.status4_name);

                if (NotNullUtils.isValueNotNull(model.status5_name))
                    holder.tvStatus5.setText(model.status5_name);


                // Listeners are reattached on every bind and capture this position's model, so a
                // tap always applies the values of the row it belongs to.
                holder.tvStatus1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_Status_ID = model.status1_id;
                        strFilter_Status = model.status1_name;

                        edtStatus.setText(strFilter_Status);

                        bottomSheetDialog.dismiss();
                    }
                });

                holder.tvStatus2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_Status_ID = model.status2_id;
                        strFilter_Status = model.status2_name;

                        edtStatus.setText(strFilter_Status);
                        bottomSheetDialog.dismiss();

                    }
                });


                holder.tvStatus3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_Status_ID = model.status3_id;
                        strFilter_Status = model.status3_name;
                        edtStatus.setText(strFilter_Status);
                        bottomSheetDialog.dismiss();

                    }
                });


                holder.tvStatus4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_Status_ID = model.status4_id;
                        strFilter_Status = model.status4_name;
                        edtStatus.setText(strFilter_Status);

                        bottomSheetDialog.dismiss();

                    }
                });

                holder.tvStatus5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_Status_ID = model.status5_id;
                        strFilter_Status = model.status5_name;

                        edtStatus.setText(strFilter_Status);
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

        /**
         * Returning the position gives every row its own view type, so RecyclerView does not reuse
         * a holder across positions. A label left untouched therefore cannot show another row's
         * text.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Its five labels are filled by ButterKnife.bind through the ViewBinding class for this
         * holder, which fails if any id is missing from the row layout.
         */
        class VersionViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvStatus1)
            SemiBoldTextView tvStatus1;
            @BindView(R.id.tvStatus2)
            SemiBoldTextView tvStatus2;
            @BindView(R.id.tvStatus3)
            SemiBoldTextView tvStatus3;
            @BindView(R.id.tvStatus4)
            SemiBoldTextView tvStatus4;
            @BindView(R.id.tvStatus5)
            SemiBoldTextView tvStatus5;

            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /*Select Employee*/

    RVAdapter_EmployeeList adapter_emp;

    /**
     * Works like the status sheet but adds a search box. The new adapter is stored in adapter_emp
     * so the search watcher can reach it.
     */
    void openSelectEmployeeListBottomSheet() {
        try {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                    .bottom_sheet_with_recycler_view_with_search, null, false);
            ImageView ivCloseBottomSheet = view.findViewById(R.id.ivCloseBottomSheet);
            BoldTextView tvSubmit = view.findViewById(R.id.tvSubmit);

            tvSubmit.setVisibility(View.GONE);

            RecyclerView recyclerViewBottomsheet = view.findViewById(R.id.recyclerViewBottomsheet);
            recyclerViewBottomsheet.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            recyclerViewBottomsheet.setHasFixedSize(true);
            recyclerViewBottomsheet.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(this, recyclerViewBottomsheet);

            RegEditText edtSearch = view.findViewById(R.id.edtSearch);

            // Each edit re-runs the adapter's filter with the whole current text. The watcher
            // reads adapter_emp only when text changes, by which time this method has assigned it
            // below.
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(final Editable editable) {
                    try {
                        adapter_emp.getFilter().filter(editable.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
            mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mBottomSheetDialog.setContentView(view);
            mBottomSheetDialog.setCancelable(true);
            mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
            mBottomSheetDialog.show();


            // A new adapter is made on each opening, wrapping arrayListEmployee as it is now. A
            // later response replaces the field but not this adapter's list.
            adapter_emp = new RVAdapter_EmployeeList(arrayListEmployee, mBottomSheetDialog);
            recyclerViewBottomsheet.setAdapter(adapter_emp);
            adapter_emp.notifyDataSetChanged();


            ivCloseBottomSheet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mBottomSheetDialog.dismiss();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows mArrayListFiltered, which starts as the same list object as mArrayList and is swapped
     * by the filter. The adapter never modifies the full list, so clearing the search restores
     * every row.
     */
    public class RVAdapter_EmployeeList extends RecyclerView.Adapter<RVAdapter_EmployeeList.VersionViewHolder>
            implements Filterable {
        ArrayList<EmployeeListModel> mArrayList, mArrayListFiltered;
        BottomSheetDialog bottomSheetDialog;

        public RVAdapter_EmployeeList(ArrayList<EmployeeListModel> mArrayList,
                                      BottomSheetDialog bottomSheetDialog) {
            this.mArrayList = mArrayList;
            this.mArrayListFiltered = mArrayList;
            this.bottomSheetDialog = bottomSheetDialog;
        }

        @NonNull
        @Override
        public VersionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lead_filte_employee_list_item, parent, false);
            return new VersionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VersionViewHolder holder, int position) {
            try {
                // The position indexes the filtered list, matching getItemCount, so binds stay in
                // range after a search narrows the rows.
                EmployeeListModel model = mArrayListFiltered.get(position);

                if (NotNullUtils.isValueNotNull(model.employee_name))
                    holder.tvName.setText(model.employee_name);


                // A tap writes the employee id and name into the generated-by filter, shows the
                // name in edtGenBy and closes the sheet.
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        strFilter_GeneratedBy_ID = model.employee_id;
                        strFilter_GeneratedBy = model.employee_name;

                        edtGenBy.setText(strFilter_GeneratedBy);
                        bottomSheetDialog.dismiss();

                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return mArrayListFiltered.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * As in RVAdapter_LeadList, each position gets its own view type, so holders are not
         * shared between positions.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class VersionViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvName)
            SemiBoldTextView tvName;

            public VersionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on a worker thread, so the result goes into a local of the field's name;
                    // only publishResults swaps the shown list.
                    ArrayList<EmployeeListModel> mArrayListFiltered;
                    // An empty constraint returns the full list object itself. Otherwise the match
                    // is a case-insensitive substring test on employee_name: typing AL keeps ALPHA
                    // and sALt but drops beta.
                    String charString = constraint.toString();
                    if (charString.isEmpty()) {
                        mArrayListFiltered = mArrayList;
                    } else {

                        ArrayList<EmployeeListModel> filteredList = new ArrayList<>();

                        for (EmployeeListModel row : mArrayList) {
                            if (row.employee_name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                                filteredList.add(row);
                            }
                        }

                        mArrayListFiltered = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = mArrayListFiltered;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread. Swapping the field and then calling
                    // notifyDataSetChanged keeps getItemCount and onBindViewHolder reading the
                    // same list.
                    mArrayListFiltered = (ArrayList<EmployeeListModel>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
    }

    /**
     * Mirrors asyncLeadStatusList for the employee list, with the same request body and shared
     * dialog, and stores the result in arrayListEmployee.
     */
    public void asyncEmployeeList() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }

            final JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObj.addProperty("register_id", App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            jsonObj.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            callApiMethod = apiService.EmployeeList(WebConfig.OP_VP_GET_EMPLOYEE_LIST + "", jsonObj);

            LogUtils.showLogApi("--OP_VP_GET_EMPLOYEE_LIST--" + "\n" + "?op=" + WebConfig.OP_VP_GET_EMPLOYEE_LIST + "" +
                    "\n" + "&body=" + jsonObj.toString());


            callApiMethod.enqueue(new Callback<EmployeeListResposne>() {
                @Override
                public void onResponse(Call<EmployeeListResposne> call, Response<EmployeeListResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        EmployeeListResposne resposne = response.body();

                        // A null body logs the error body and shows a generic snackbar, and
                        // arrayListEmployee keeps its earlier content.
                        if (resposne == null) {
                            LogUtils.showLogTAG("--asyncEmployeeList--null response--==Something Wrong=");
                            okhttp3.ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncEmployeeList---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(edtFullName, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncEmployeeList==> ", new Gson().toJson(response.body()));

                            // The same first-element rules as the status lookup apply. The list is
                            // replaced only when status is true and employeeList is non-empty;
                            // otherwise it is emptied and any server message shown, and an empty
                            // response array changes nothing.
                            if (resposne != null && resposne.response != null && resposne.response.size() > 0) {

                                if (resposne.response.get(0).status) {
                                    if (resposne.response.get(0).employeeList != null
                                            && resposne.response.get(0).employeeList.size() > 0) {
                                        arrayListEmployee = new ArrayList<>();
                                        arrayListEmployee = resposne.response.get(0).employeeList;
                                    } else {
                                        arrayListEmployee = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(resposne.response.get(0).message))
                                            SnackbarUtils.showSnackBarWithAction(edtFullName, resposne.response.get(0).message);
                                    }
                                } else {
                                    arrayListEmployee = new ArrayList<>();
                                    if (NotNullUtils.isValueNotNull(resposne.response.get(0).message))
                                        SnackbarUtils.showSnackBarWithAction(edtFullName, resposne.response.get(0).message);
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
     * Returns all nine filter values, both IDs included, under the Constants keys with RESULT_OK.
     * Any value never set is still an empty string.
     */
    void finishActivityIntent() {
        try {
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.strFilter_FullName, strFilter_FullName);
            returnIntent.putExtra(Constants.strFilter_Mobile, strFilter_Mobile);
            returnIntent.putExtra(Constants.strFilter_Email, strFilter_Email);
            returnIntent.putExtra(Constants.strFilter_GeneratedBy, strFilter_GeneratedBy);
            returnIntent.putExtra(Constants.strFilter_GeneratedBy_ID, strFilter_GeneratedBy_ID);
            returnIntent.putExtra(Constants.strFilter_Status, strFilter_Status);
            returnIntent.putExtra(Constants.strFilter_StatusID, strFilter_Status_ID);
            returnIntent.putExtra(Constants.strFilter_FromDate, strFilter_FromDate);
            returnIntent.putExtra(Constants.strFilter_ToDate, strFilter_ToDate);
            setResult(RESULT_OK, returnIntent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back reports RESULT_CANCELED with seven keys set to empty strings. The two ID keys
            // are not added, so the caller gets no value for them.
            Intent returnIntent = new Intent();
            returnIntent.putExtra(Constants.strFilter_FullName, "");
            returnIntent.putExtra(Constants.strFilter_Mobile, "");
            returnIntent.putExtra(Constants.strFilter_Email, "");
            returnIntent.putExtra(Constants.strFilter_GeneratedBy, "");
            returnIntent.putExtra(Constants.strFilter_Status, "");
            returnIntent.putExtra(Constants.strFilter_FromDate, "");
            returnIntent.putExtra(Constants.strFilter_ToDate, "");

            setResult(RESULT_CANCELED, returnIntent);
            finish();
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
