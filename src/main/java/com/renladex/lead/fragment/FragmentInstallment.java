/*
 * Shows the installment records of one lead in a list. The creator passes the lead id and
 * optionally a list to show at once; onCreateView binds the views, draws that list or a no-data
 * panel, and, when a connection is available, asks the server for the lead's installments. A reply
 * carrying a non-empty installment list replaces the shown list and setData redraws it. The
 * pending request is kept in callApiMethod so onDestroyView can cancel it.
 */
package com.renladex.lead.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.api.RetrofitClient;
import com.config.Config;
import com.config.WebConfig;
import com.sellebex.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.utils.AnimUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.view.PDialog;
import com.utils.view.RegTextView;
import com.utils.view.SemiBoldTextView;
import com.renladex.App;
import com.renladex.R;
import com.renladex.lead.LeadApiService;
import com.renladex.lead.model.LeadDetailInstallmentModel;
import com.renladex.lead.response.LeadInstallmentResposne;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInstallment extends Fragment {
    String TAG = "==FragmentInstallment==";
    View viewFragment;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Raw Call for the request last sent; each new request overwrites it, and onDestroyView
     * cancels whatever it holds.
     */
    Call callApiMethod;
    LeadApiService apiService;
    PDialog pDialog;
    /**
     * Starts empty rather than null, so a fragment built without a list shows the no-data panel
     * until a reply arrives; after a usable reply it refers to the list from that response.
     */
    ArrayList<LeadDetailInstallmentModel> arrayListInstalment = new ArrayList<>();
    String strLeadId;


    public FragmentInstallment() {
    }

    /**
     * The lead id is also kept in the arguments, from which onCreate reads it back when the system
     * recreates the fragment through the empty constructor. The list is a plain field and is then
     * absent.
     */
    public FragmentInstallment(String str_lead_id) {
        this.strLeadId = str_lead_id;
        Bundle bundle = new Bundle();
        bundle.putString(Constants.strLeadId, str_lead_id);
        setArguments(bundle);
    }

    /**
     * Delegates to the one-argument constructor so the lead id also goes into the arguments, then
     * keeps the caller's list itself, not a copy, as the list shown first.
     */
    public FragmentInstallment(String str_lead_id, ArrayList<LeadDetailInstallmentModel> arrayListInstalment) {
        this(str_lead_id);
        this.arrayListInstalment = arrayListInstalment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) strLeadId = getArguments().getString(Constants.strLeadId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            LogUtils.showLogTAG(TAG);

            // Binding must follow inflation and come before initialisation, which configures
            // recyclerView and would otherwise see a null field.
            viewFragment = inflater.inflate(R.layout.frag_installment, container, false);
            ButterKnife.bind(this, viewFragment);
            initialisation();
            // setData runs before the request so the constructor's list, or the no-data panel,
            // shows while the server is asked; the reply may redraw it.
            setData();

            if (NetworkUtils.isInternetAvail()) {
                asyncLeadInstallment();
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A request still running is cancelled, so its reply no longer reaches these views;
        // onCreateView sends it again when the view comes back.
        if (callApiMethod != null) callApiMethod.cancel();
    }

    /**
     * Runs each time a view is created, so a fresh dialog, service and layout manager go with each
     * new view.
     */
    void initialisation() {
        try {
            pDialog = new PDialog(getActivity());
            pDialog.setColor(getResources().getColor(R.color.colorPrimary));

            apiService = RetrofitClient.getRetrofitClient().create(LeadApiService.class);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(getActivity(), recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses between the two views: a non-empty list gets a new adapter over that same list,
     * while null or empty shows llNoData and hides the list. Example: three installments give a
     * visible list of three rows; zero installments show only the panel.
     */
    void setData() {
        try {
            if (arrayListInstalment != null && arrayListInstalment.size() > 0) {
                llNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                RVAdapter rvAdapter = new RVAdapter(arrayListInstalment);
                recyclerView.setAdapter(rvAdapter);
                rvAdapter.notifyDataSetChanged();

            } else {
                llNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adapter over the list handed to it; setData makes a new one on every redraw, so it never has
     * to follow later reassignments of arrayListInstalment.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

        ArrayList<LeadDetailInstallmentModel> mArrayList;

        public RVAdapter(ArrayList<LeadDetailInstallmentModel> mArrayList) {
            this.mArrayList = mArrayList;
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tvDate)
            RegTextView tvDate;
            @BindView(R.id.tvRemarks)
            SemiBoldTextView tvRemarks;
            @BindView(R.id.tvExName)
            SemiBoldTextView tvExName;
            @BindView(R.id.tvAmount)
            SemiBoldTextView tvAmount;
            @BindView(R.id.tvInstallmentBy)
            SemiBoldTextView tvInstallmentBy;

            public ViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lead_installment_list_item, parent, false);
            return new RVAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                // Each field falls back on its own when NotNullUtils.isValueNotNull rejects it:
                // name and date show "-", the other three an empty text, and each of the five
                // texts is set on both branches so no row keeps text from an earlier bind.
                LeadDetailInstallmentModel leadDetailInstallmentModel = mArrayList.get(position);

                //ExName
                if (NotNullUtils.isValueNotNull(leadDetailInstallmentModel.exname)) {
                    holder.tvExName.setText("" + leadDetailInstallmentModel.exname);
                } else {
                    holder.tvExName.setText("-");
                }

                //Date
                if (NotNullUtils.isValueNotNull(leadDetailInstallmentModel.pdate)) {
                    // The date is wrapped in parentheses; for example, pdate X becomes (X).
                    holder.tvDate.setText("(" + leadDetailInstallmentModel.pdate + ")");
                } else {
                    holder.tvDate.setText("-");
                }

                //Remarks
                if (NotNullUtils.isValueNotNull(leadDetailInstallmentModel.remarks)) {
                    holder.tvRemarks.setText("" + leadDetailInstallmentModel.remarks);
                } else {
                    holder.tvRemarks.setText("");
                }

                //Amount
                if (NotNullUtils.isValueNotNull(leadDetailInstallmentModel.amount)) {
                    // The amount is prefixed with Config._RS and a space; for example, amount 1500
                    // becomes Config._RS, a space, then 1500.
                    holder.tvAmount.setText(Config._RS + " " + leadDetailInstallmentModel.amount);
                } else {
                    holder.tvAmount.setText("");
                }

                //InstallmentBy
                if (NotNullUtils.isValueNotNull(leadDetailInstallmentModel.pfrom)) {
                    holder.tvInstallmentBy.setText("" + leadDetailInstallmentModel.pfrom);
                } else {
                    holder.tvInstallmentBy.setText("");
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // setData constructs this adapter only over a non-null, non-empty list.
            return mArrayList.size();
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position counts as its own view type, so RecyclerView reuses a holder only at
            // the position it was made for and inflates a new row for every other position.
            return position;
        }

    }


    /**
     * Posts the lead id plus the user's utype, register_id and user_id, read from
     * App.sharePrefrences, as a JSON body to the installment operation, and shows pDialog until
     * either callback closes it.
     */
    public void asyncLeadInstallment() {
        try {
            if (pDialog != null) {
                pDialog.show();
            }
            JsonObject body = new JsonObject();
            body.addProperty(LeadApiService.utype, App.sharePrefrences.getStringPref(Constants.strUserUType));
            body.addProperty(LeadApiService.register_id, App.sharePrefrences.getStringPref(Constants.strUserRegisterId));
            body.addProperty(LeadApiService.user_id, App.sharePrefrences.getStringPref(Constants.strUserId));
            body.addProperty(LeadApiService.lead_id, strLeadId);

            callApiMethod = apiService.LeadInstallment("" + WebConfig.OP_VP_LEAD_DETAIL_INSTALLMENT, body);
            LogUtils.showLogApi("--OP_VP_LEAD_DETAIL_INSTALLMENT--\n?op=" + WebConfig.OP_VP_LEAD_DETAIL_INSTALLMENT + "\n&body=" + body.toString());

            // enqueue sends the request off the main thread and returns at once; the callbacks
            // below touch views directly, which relies on Retrofit delivering them on the Android
            // main thread.
            callApiMethod.enqueue(new Callback<LeadInstallmentResposne>() {
                @Override
                public void onResponse(Call<LeadInstallmentResposne> call, Response<LeadInstallmentResposne> response) {
                    try {
                        if (pDialog != null) {
                            pDialog.dismiss();
                        }
                        LeadInstallmentResposne installmentResponse = response.body();
                        // body() is null for a non-2xx status, among other cases; the error body,
                        // when present, is read and logged before the snackbar, and the shown list
                        // is left as it was.
                        if (installmentResponse == null) {
                            LogUtils.showLogTAG("--asyncLeadInstallment--null response--==Something Wrong=");
                            ResponseBody responseBody = response.errorBody();
                            if (responseBody != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncLeadInstallment---error- -/- " + responseBody.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==asyncLeadInstallment==> ", new Gson().toJson(response.body()));

                            // The list is replaced only through this nesting: the first response
                            // entry must have status true and a non-empty leadInstallmentList
                            // whose first entry holds a non-empty leadInstallmentList of its own.
                            // Example: an inner list of three records replaces arrayListInstalment
                            // and setData draws three rows; a false status or an empty inner list
                            // keeps the previous list, which setData redraws; a null or empty
                            // response list skips setData entirely.
                            if (installmentResponse != null && installmentResponse.response != null && installmentResponse.response.size() > 0) {
                                if (installmentResponse.response.get(0).status) {
                                    if (installmentResponse.response.get(0).leadInstallmentList != null && installmentResponse.response.get(0).leadInstallmentList.size() > 0) {
                                        if (installmentResponse.response.get(0).leadInstallmentList.get(0).leadInstallmentList != null && installmentResponse.response.get(0).leadInstallmentList.get(0).leadInstallmentList.size() > 0) {
                                            arrayListInstalment = new ArrayList<>();
                                            arrayListInstalment = installmentResponse.response.get(0).leadInstallmentList.get(0).leadInstallmentList;
                                        }
                                    } else {
                                        LogUtils.showLog(TAG + "==No Installment Done==");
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

                // Network or conversion failure: the dialog closes and a snackbar tells of it,
                // unless onDestroyView cancelled the call.
                @Override
                public void onFailure(Call<LeadInstallmentResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null) {
                        pDialog.dismiss();
                    }
                    if (!call.isCanceled()) {
                        SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                    }
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
