/*
 * Declares the lead HTTP endpoints as a Retrofit interface: a Retrofit client turns each method
 * into a Call that POSTs to the relative path given in op, resolved against that client's base
 * URL. Methods use one of three encodings: a JSON object body with JSON Accept and Content-Type
 * headers, form-urlencoded fields, or multipart parts. The string constants are shared key names.
 * Callers use them as JSON property names when building bodies, as FragmentInstallment does, and
 * this interface uses them as field and part names, so renaming one changes both sides at once.
 * Each returned Call can be executed once, by execute or enqueue, and can be cancelled.
 */
package com.renladex.lead;

import com.google.gson.JsonObject;
import com.renladex.lead.response.AssignToResposne;
import com.renladex.lead.response.ClosedDateLogListResposne;
import com.renladex.lead.response.CommonResposne;
import com.renladex.lead.response.EmployeeListResposne;
import com.renladex.lead.response.LeadDetailResposne;
import com.renladex.lead.response.LeadFollowUpResposne;
import com.renladex.lead.response.LeadInfoResposne;
import com.renladex.lead.response.LeadInstallmentResposne;
import com.renladex.lead.response.LeadResposne;
import com.renladex.lead.response.LeadStatusListResposne;
import com.renladex.lead.response.ServicesResposne;
import com.renladex.lead.response.SourceListResposne;
import com.renladex.lead.response.TodaysFollowUpListResposne;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface LeadApiService
{
    public static String register_id = "register_id";
    public static String user_id = "user_id";
    public static String utype = "utype";
    public static String lead_id = "lead_id";
    public static String page = "page";
    public static String assign_to = "assign_to";
    public static String close_date = "close_date";
    public static String search_fullname = "search_fullname";
    public static String search_mobile = "search_mobile";
    public static String search_emailid = "search_emailid";
    public static String search_from = "search_from";
    public static String search_to = "search_to";
    public static String search_status = "search_status";
    public static String search_gen_by = "search_gen_by";


    /**
     * Every JSON method takes the whole request as a JsonObject, so the interface fixes no keys
     * for it; the caller decides which properties the server gets, and the converter writes the
     * object as the body.
     */
    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<LeadStatusListResposne> LeadStatusList(@Path("op") String op, @Body JsonObject body);

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<LeadResposne> AllLeads(@Path("op") String op, @Body JsonObject body);
    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<LeadInfoResposne> LeadInfo(@Path("op") String op, @Body JsonObject body);


    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<LeadFollowUpResposne> LeadFollowUp(@Path("op") String op, @Body JsonObject body);

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<LeadInstallmentResposne> LeadInstallment(@Path("op") String op, @Body JsonObject body);

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<LeadDetailResposne> LeadDetails(@Path("op") String op, @Body JsonObject body);

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<SourceListResposne> GetSourceList(@Path("op") String op, @Body JsonObject body);


    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<ServicesResposne> ServiceList(@Path("op") String op, @Body JsonObject body);

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<EmployeeListResposne> EmployeeList(@Path("op") String op, @Body JsonObject body);

    /**
     * Form-encoded: each argument becomes one name=value pair in the body, in parameter order, and
     * Retrofit leaves out a field whose argument is null rather than sending it empty.
     */
    @FormUrlEncoded
    @POST("{op}")
    Call<CommonResposne> AddLead(
            @Path("op") String op,

            @Field(utype) String utype_par,
            @Field(user_id) String user_id_par,
            @Field("ldate") String ldate_par,

            @Field("company") String company_par,
            @Field("cperson") String cperson_par,
            @Field("mobileno") String mobileno_par,
            @Field("emailid") String emailid_par,

            @Field("city") String city_par,
            @Field("address") String address_par,
            @Field("cdate") String cdate_par,
            @Field("ctime") String ctime_par,

            @Field("remarks") String remarks_par,
            @Field("approx_amount") String approx_amount_par,
            @Field("int_for") String int_for_par,
            @Field("lead_source") String lead_source_par);


    /**
     * Carries the same fields as AddLead plus lead_id, placed just before lead_source, so a caller
     * reusing AddLead's argument order must slot the lead id in second to last.
     */
    @FormUrlEncoded
    @POST("{op}")
    Call<CommonResposne> EditLead(

            @Path("op") String op,

            @Field(utype) String utype_par,
            @Field(user_id) String user_id_par,
            @Field("ldate") String ldate_par,

            @Field("company") String company_par,
            @Field("cperson") String cperson_par,
            @Field("mobileno") String mobileno_par,
            @Field("emailid") String emailid_par,

            @Field("city") String city_par,
            @Field("address") String address_par,
            @Field("cdate") String cdate_par,
            @Field("ctime") String ctime_par,

            @Field("remarks") String remarks_par,
            @Field("approx_amount") String approx_amount_par,
            @Field("int_for") String int_for_par,

            @Field(lead_id) String lead_id_par,
            @Field("lead_source") String lead_source_par);


    /**
     * Multipart: each RequestBody goes out as its own part named by its annotation, with the media
     * type the caller gave that body. The last part name carries a filename attribute into the
     * Content-Disposition header Retrofit builds from it, so that part arrives as a file upload
     * under the file name written there.
     */
    @Multipart
    @POST("{op}")
    Call<CommonResposne> AddLeadFollowUp(@Path("op") String op,
                                         @Part(utype) RequestBody utype_par,
                                         @Part(register_id) RequestBody register_id_par,
                                         @Part(user_id) RequestBody user_id_par,
                                         @Part(lead_id) RequestBody lead_id_par,
                                         @Part("exname") RequestBody exname_par,
                                         @Part("fdate") RequestBody fdate_par,
                                         @Part("ftime") RequestBody ftime_par,
                                         @Part("remarks") RequestBody remarks_par,
                                         @Part("nfdate") RequestBody nfdate_par,
                                         @Part("nftime") RequestBody nftime_par,
                                         @Part("nfollowup_by") RequestBody nfollowup_by_par,
                                         @Part("audio_file\"; filename=\"my_photo.jpg\" ") RequestBody audio_file_par
    );


    /**
     * UpdateExpCloseDate and UpdateAssignTo write through a JSON body, unlike AddLead and
     * EditLead, which send form fields; all four share the CommonResposne reply type.
     */
    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<CommonResposne> UpdateExpCloseDate(@Path("op") String op, @Body JsonObject body);

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<ClosedDateLogListResposne> ClosedDateLogList(@Path("op") String op, @Body JsonObject body);

    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<AssignToResposne> AssignedToList(@Path("op") String op, @Body JsonObject body);


    /**
     * Uses literal field names instead of the constants above; the literals match today's constant
     * values, but changing a constant does not rename these fields.
     */
    @FormUrlEncoded
    @POST("{op}")
    Call<CommonResposne> LeadStatusChange(@Path("op") String op,
                                          @Field("utype") String utype_par,
                                          @Field("user_id") String user_id_par,
                                          @Field("lead_id") String lead_id_par,

                                          @Field("status") String status_par,
                                          @Field("camount") String camount
    );


    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<TodaysFollowUpListResposne> TodaysFollowupList(@Path("op") String op, @Body JsonObject body);


    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<CommonResposne> UpdateAssignTo(@Path("op") String op, @Body JsonObject body);


    /**
     * Returns the same LeadResposne type as AllLeads, so one list-handling path can take either
     * result.
     */
    @POST("{op}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Call<LeadResposne> SearchLead(@Path("op") String op, @Body JsonObject body);



}
