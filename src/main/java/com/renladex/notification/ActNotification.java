/*
 * Shows a list of notifications for the user id and type stored in shared preferences, and on a
 * tap sends a status update for that notification and may open a lead detail screen. onCreate
 * inflates the layout into the base container and binds the views. setApiData creates the progress
 * dialog and the Retrofit service that both requests use, so it must run before asyncNotification
 * or asyncNotificationStatusUpdater. classBody starts the list request when a network is
 * available, and its callback stores the returned list in arrayListNotification and calls
 * setAdapter. setAdapter either shows the rows through RVAdapter or shows the empty-state layout.
 */
package com.renladex.notification;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.utils.ActivityUtils;
import com.utils.AnimUtils;
import com.utils.FontUtils;
import com.utils.LogUtils;
import com.utils.NetworkUtils;
import com.utils.NotNullUtils;
import com.utils.SnackbarUtils;
import com.utils.view.PDialog;
import com.renladex.App;
import com.renladex.R;
import com.renladex.base.ActBase;
import com.renladex.lead.ActLeadDetail;
import com.renladex.notification.model.NotificationModel;
import com.renladex.notification.response.NotificationResposne;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides the ActBase hooks. getIntentData and setClickEvents are empty because each row sets
 * its own click listener in onBindViewHolder.
 */
public class ActNotification extends ActBase {

    String TAG = "==ActNotification==";

    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One progress dialog is shared by both requests, and every callback dismisses it on a
     * response and on a failure. The null checks cover calls made before setApiData has created
     * it.
     */
    PDialog pDialog;
    NotificationApiService apiService;
    /**
     * Holds whichever call was enqueued last. asyncNotificationStatusUpdater overwrites the list
     * call's reference, so after a row is tapped this field no longer points to the list request.
     */
    Call<NotificationResposne> callApiMethod;
    /**
     * Each list response replaces this field with a new list instead of changing it. RVAdapter
     * keeps the instance it was given, so new data reaches the screen only when setAdapter builds
     * a new adapter.
     */
    ArrayList<NotificationModel> arrayListNotification = new ArrayList<NotificationModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Inflates the layout with the base activity's llContainerSub as its parent. This must
            // happen before ButterKnife.bind, because the required-view lookups for llNoData,
            // rlMain and recyclerView would otherwise throw.
            ViewGroup.inflate(ActNotification.this, R.layout.act_notification, llContainerSub);
            ButterKnife.bind(this);
            LogUtils.showLogTAG(TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setApiData() {
        try {
            // The catch covers only Resources.NotFoundException from the colour lookup, so any
            // other exception escapes this method. If the lookup throws, apiService below is not
            // created.
            pDialog = new PDialog(ActNotification.this);
            pDialog.setColor(ActNotification.this.getResources().getColor(R.color.colorPrimary));
            apiService = RetrofitClient.getRetrofitClient().create(NotificationApiService.class);
        } catch (Resources.NotFoundException e) {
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
    public void initialisation() {
        try {
            showBaseBackButton();
            setBaseTitleText(getString(R.string.notification));
            recyclerView.setLayoutManager(new LinearLayoutManager(ActNotification.this, LinearLayoutManager.VERTICAL, false));
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a
            // full relayout when items change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            AnimUtils.setRecyclerViewAnimation(ActNotification.this, recyclerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void classBody() {
        try {
            // Without a network only a snackbar is shown and no request runs, so setAdapter is
            // never called and llNoData keeps the visibility set in the layout.
            if (NetworkUtils.isInternetAvail()) {
                asyncNotification();
            } else {
                SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts utype and user_id from shared preferences with the list op code, then fills the screen
     * from the reply. Retrofit's enqueue delivers the callbacks on Android's main thread, which is
     * why they can update views directly.
     */
    public void asyncNotification() {
        try {
            if (pDialog != null)
                pDialog.show();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));

            // Requires apiService from setApiData.
            callApiMethod = apiService.NotificationList("" + WebConfig.OP_VP_NOTIFICATION, jsonObject);
            LogUtils.showLogApi("--OP_VP_NOTIFICATION--" + "\n" + "?op=" + WebConfig.OP_VP_NOTIFICATION + "\n" + "&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<NotificationResposne>() {
                @Override
                public void onResponse(Call<NotificationResposne> call, Response<NotificationResposne> response) {
                    try {
                        if (pDialog != null)
                            pDialog.dismiss();
                        NotificationResposne model = response.body();
                        // A null body means an unsuccessful or empty reply. A snackbar appears
                        // only when an error body exists, and setAdapter is not called, so the
                        // rows already on screen stay.
                        if (model == null) {
                            LogUtils.showLogTAG("--asyncNotification--null response--==Something Wrong=");
                            ResponseBody mError = response.errorBody();
                            if (mError != null) {
                                try {
                                    // string() reads the whole error body and closes it, so the
                                    // body can be read only once.
                                    LogUtils.showLogTAG("--asyncNotification---error- -/- " + mError.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==" + "asyncNotification" + "==> ", new Gson().toJson(response.body()));

                            if (model != null) {
                                // Only the first entry of response is read, and any later entries
                                // are ignored.
                                if (model.response != null && model.response.size() > 0) {
                                    // For example, a first entry with status true, an empty
                                    // notificationList and message "No notifications" takes the
                                    // inner else branch. The list is cleared, the message is shown
                                    // in a snackbar, and setAdapter then shows llNoData.
                                    if (model.response.get(0).status) {
                                        if (model.response.get(0).notificationList != null
                                                && model.response.get(0).notificationList.size() > 0) {
                                            arrayListNotification = new ArrayList<>();
                                            arrayListNotification = model.response.get(0).notificationList;
                                        } else {
                                            arrayListNotification = new ArrayList<>();
                                            if (NotNullUtils.isValueNotNull(model.response.get(0).message)) {
                                                SnackbarUtils.showSnackBarWithAction(recyclerView, model.response.get(0).message);
                                            }
                                        }
                                    } else {
                                        // A false status also clears the list, so a failed reply
                                        // empties the screen instead of keeping earlier rows.
                                        arrayListNotification = new ArrayList<>();
                                        if (NotNullUtils.isValueNotNull(model.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, model.response.get(0).message);
                                        }
                                    }
                                } else {
                                    // A missing or empty response array shows the empty state with
                                    // no message.
                                    arrayListNotification = new ArrayList<>();
                                }
                            } else {
                                arrayListNotification = new ArrayList<>();
                            }
                            // Runs for every non-null body, including replies with a false status,
                            // so after each parsed reply the screen matches arrayListNotification.
                            setAdapter();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NotificationResposne> call, Throwable t) {
                    // A transport failure only logs and dismisses the dialog. Nothing is shown to
                    // the user and the list is left unchanged.
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                        pDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over the current list on every call, which replaces any earlier
     * adapter. A null or empty list hides recyclerView and shows llNoData instead.
     */
    void setAdapter() {
        try {
            if (arrayListNotification != null && arrayListNotification.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                RVAdapter rVAdapter = new RVAdapter(arrayListNotification);
                recyclerView.setAdapter(rVAdapter);
                rVAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds one row per NotificationModel, shows its msg in a font chosen by its status, and
     * handles taps on the row.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.ViewHolder> {

        /**
         * This is the very list instance passed in by setAdapter, not a copy. getItemCount reads
         * its size, so it must not be null.
         */
        ArrayList<NotificationModel> mArrayList;

        public RVAdapter(ArrayList<NotificationModel> mArrayList) {
            this.mArrayList = mArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                NotificationModel model = mArrayList.get(position);
                // A missing msg sets empty text, so a row never keeps text left over from an
                // earlier bind.
                if (NotNullUtils.isValueNotNull(model.msg)) {
                    holder.tvMsg.setText(model.msg);
                } else {
                    holder.tvMsg.setText("");
                }
                // A status of "0", compared ignoring case, gets the medium font, and any other
                // non-null value gets the regular font. A null status leaves the typeface as the
                // layout or an earlier bind set it.
                if (NotNullUtils.isValueNotNull(model.status)) {
                    if (model.status.equalsIgnoreCase("0")) {
                        holder.tvMsg.setTypeface(FontUtils.getMED());
                    } else {
                        holder.tvMsg.setTypeface(FontUtils.getREG());
                    }
                }

                // The listener captures this bind's model and holder. Each bind replaces it, so a
                // tap always acts on the row's current item.
                holder.rlMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The update request is sent before any navigation. Without a network only
                        // a snackbar appears, but the font change and the link handling below
                        // still run.
                        if (NetworkUtils.isInternetAvail()) {
                            asyncNotificationStatusUpdater(model.id);
                        } else {
                            SnackbarUtils.showSnackBarWithAction(recyclerView, getString(R.string.strNetError));
                        }
                        // Only the view changes here. model.status keeps its value, so a later
                        // bind of this row picks the font from status again.
                        holder.tvMsg.setTypeface(FontUtils.getREG());
                        if (NotNullUtils.isValueNotNull(model.nurl)) {
                            Uri uri = Uri.parse(model.nurl);
                            // getQueryParameter returns null when a key is absent. For example, a
                            // nurl whose query has id=42 and a pid equal to
                            // Config.VIEW_LEAD_DETAIL, ignoring case, opens ActLeadDetail with
                            // lead id "42" and this screen's name under ITAG_FROM. Any other pid,
                            // or a missing one, does nothing.
                            String ID = uri.getQueryParameter("id");
                            String PID = uri.getQueryParameter("pid");
                            LogUtils.showLogTAG(TAG + "==ID==" + ID);
                            LogUtils.showLogTAG(TAG + "==pid==" + PID);
                            if (PID != null && PID.equalsIgnoreCase(Config.VIEW_LEAD_DETAIL)) {
                                Intent intentLead = new Intent(ActNotification.this, ActLeadDetail.class);
                                intentLead.putExtra(Constants.ITAG_FROM, "ActNotification");
                                intentLead.putExtra(Constants.strLeadId, ID);
                                ActivityUtils.myStartActivity(ActNotification.this, intentLead);
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return this.mArrayList.size();
        }

        @Override
        public long getItemId(final int positipn) {
            return positipn;
        }

        @Override
        public int getItemViewType(final int position) {
            // Returning the position makes every row its own view type. RecyclerView therefore
            // reuses a holder only for the same position and calls onCreateViewHolder for each new
            // position.
            return position;
        }

        /**
         * rlMain and tvMsg are filled by ActNotification$RVAdapter$ViewHolder_ViewBinding through
         * the ButterKnife.bind call in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rlMain)
            RelativeLayout rlMain;
            @BindView(R.id.tvMsg)
            TextView tvMsg;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Posts utype, user_id and the given notification_id with the update op code, and reuses the
     * shared dialog and callApiMethod. A reply with a true status is only logged, a false one
     * shows the server message, and the list is not reloaded either way.
     */
    public void asyncNotificationStatusUpdater(String id) {
        try {
            if (pDialog != null)
                pDialog.show();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("utype", App.sharePrefrences.getStringPref(Constants.strUserUType));
            jsonObject.addProperty("user_id", App.sharePrefrences.getStringPref(Constants.strUserId));
            jsonObject.addProperty("notification_id", id);

            callApiMethod = apiService.NotificationStatusUpdater("" + WebConfig.OP_VP_NOTIFICATION_UPDATE, jsonObject);
            LogUtils.showLogApi("--OP_VP_NOTIFICATION_UPDATE--" + "\n" + "?op=" + WebConfig.OP_VP_NOTIFICATION_UPDATE + "\n" + "&body=" + jsonObject.toString());
            callApiMethod.enqueue(new Callback<NotificationResposne>() {
                @Override
                public void onResponse(Call<NotificationResposne> call, Response<NotificationResposne> response) {
                    try {
                        if (pDialog != null)
                            pDialog.dismiss();
                        NotificationResposne model = response.body();
                        // As in asyncNotification, a null body shows a snackbar only when an error
                        // body exists.
                        if (model == null) {
                            LogUtils.showLogTAG("--asyncNotificationStatusUpdater--null response--==Something Wrong=");
                            ResponseBody mError = response.errorBody();
                            if (mError != null) {
                                try {
                                    LogUtils.showLogTAG("--asyncNotificationStatusUpdater---error- -/- " + mError.string());
                                    SnackbarUtils.showSnackBar(recyclerView, getString(R.string.strSomethingWentwrong));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            LogUtils.showLogResponce(TAG, "===Response== " + response.body().toString());
                            LogUtils.showLogResponce("==**==Success==**==" + "asyncNotificationStatusUpdater" + "==> ", new Gson().toJson(response.body()));

                            if (model != null) {
                                if (model.response != null && model.response.size() > 0) {
                                    if (model.response.get(0).status) {
                                        LogUtils.showLogResponce(TAG, "===Response== ==model.response.get(0).status == true==");
                                    } else {
                                        if (NotNullUtils.isValueNotNull(model.response.get(0).message)) {
                                            SnackbarUtils.showSnackBarWithAction(recyclerView, model.response.get(0).message);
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
                public void onFailure(Call<NotificationResposne> call, Throwable t) {
                    LogUtils.showLog(TAG + "======onFailure========");
                    if (pDialog != null)
                        pDialog.dismiss();
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Finishes through ActivityUtils.myFinishActivity instead of calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        try {
            ActivityUtils.myFinishActivity(ActNotification.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
