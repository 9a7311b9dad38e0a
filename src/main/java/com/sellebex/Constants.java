/*
 * Gathers shared keys and fixed values. It holds one request code for the media picker, key
 * strings for user profile, session, menu, lead and filter values, and base names for KYC and
 * profile images. It also lists brochure PDF file names, and portfolio document addresses with
 * matching display names. Only OPEN_MEDIA_PICKER is final; every other field is a mutable static
 * String.
 */
package com.sellebex;

public class Constants {


    /**
     * The code that picks the media picker's result relies on this number. It must differ from any
     * other request code the same screen starts an activity with.
     */
    public final static int OPEN_MEDIA_PICKER = 1; // Request code

    //Media Picker
    public static String strMediaMode = "mode";
    public static String strMaxSelection = "maxSelection";

    /**
     * Each key's text matches its field name, with lead_status as the one exception. Renaming a
     * field keeps lookups working, but changing a string stops reads of values written under the
     * old text.
     */
    public static String isAppOpenForFirstTime = "isAppOpenForFirstTime";
    public static String isLogin = "isLogin";
    public static String strDeviceId = "strDeviceId";
    public static String strUserId = "strUserId";
    public static String strUserRegisterId = "strUserRegisterId";
    public static String strUserFirstName = "strUserFirstName";
    public static String strUserLastName = "strUserLastName";
    public static String strUserFullName = "strUserFullName";
    public static String strUserMobile = "strUserMobile";
    public static String strUserEmail = "strUserEmail";
    public static String strUserAddress = "strUserAddress";
    public static String strUserDesignation = "strUserDesignation";
    public static String strUserUType = "strUserUType";
    public static String strUserSCode = "strUserSCode";
    public static String strUserKycF = "strUserKycF";
    public static String strUserKycB = "strUserKycB";
    public static String strUserCompanyLogo = "strUserCompanyLogo";
    public static String strUserProfilePic = "strUserProfilePic";
    /**
     * These are base names only, with no folder or extension.
     */
    public static String KYC_F_PIC_NAME = "KYC_F";
    public static String KYC_B_PIC_NAME = "KYC_B";
    public static String PROFILE_PIC_NAME = "ProfilePic";

    public static String strUserCorStatus = "strUserCorStatus";
    public static String strUserCorTLCommission = "strUserCorTLCommission";
    public static String strUserCorTMCommission = "strUserCorTMCommission";
    public static String strUserEmployeeStatus = "strUserEmployeeStatus";
    public static String strMenuSelectedId = "strMenuSelectedId";
    public static String strLeadId = "strLeadId";
    public static String strLeadCompanyName = "strLeadCompanyName";
    /**
     * Here the key text is "lead_status;", semicolon included. Readers and writers must both go
     * through this constant rather than retype the text, or their keys will not match.
     */
    public static String lead_status = "lead_status;";
    public static String strSubTeam = "strSubTeam";
    /**
     * Generated-by and status filters each keep a display-name key and a separate ID key. The ID
     * carries the selection, and the name is shown to the user.
     */
    public static String strFilter_GeneratedBy = "strFilter_GeneratedBy";
    public static String strFilter_GeneratedBy_ID = "strFilter_GeneratedBy_ID";
    public static String strFilter_Status = "strFilter_Status";
    public static String strFilter_StatusID = "strFilter_StatusID";
    public static String strFilter_FullName = "strFilter_FullName";
    public static String strFilter_Email = "strFilter_Email";

    public static String strFilter_Mobile = "strFilter_Mobile";
    /**
     * The from and to dates are separate keys, so a filter can hold one end of the date range
     * without the other.
     */
    public static String strFilter_FromDate = "strFilter_FromDate";
    public static String strFilter_ToDate = "strFilter_ToDate";


    public static String strMemberName = "strMemberName";


    public static String strMPTitle = "strMPTitle";

    public static String ITAG_FROM = "ITAG_FROM";

    public static String strPDFFile = "strPDFFile";
    public static String strPDFName = "strPDFName";
    public static String strPDFURL = "strPDFURL";

    /**
     * These are bare file names with no directory or host part. Appended to a base address ending
     * in a slash, such as VBIZ_PACKAGES_BASE_URL, one forms a full address.
     */
    public static String BLOG_DEVELOPMENT_PDF_DOWNLOAD = "vprime_005_blog_development_compressed.pdf";
    public static String CRM_DEVELOPMENT_PDF_DOWNLOAD="vprime_006_crm_development_compressed.pdf";
    public static String ANDROID_DESIGN_PDF_DOWNLOAD="vprime_007_android_app_development_compressed.pdf";
    public static String IOS_APP_DEVELOPMENT_PDF_DOWNLOAD="vprime_008_IOS_app_development_compressed.pdf";
    public static String HYBRID_APP_DEVELOPMENT_PDF_DOWNLOAD="vprime_009_hybrid_app_development_compressed.pdf";
    public static String GRAPHIC_DESIGN_PDF_DOWNLOAD="vprime_010_graphic_design_compressed.pdf";
    public static String UI_UX_DESIGN_PDF_DOWNLOAD="vprime_011_ui_ux_design_compressed.pdf";
    public static String DIGITAL_MARKETING_PDF_DOWNLOAD="vprime_012_digital_marketing_compressed.pdf";
    public static String SEO_PACKAGES_PDF_DOWNLOAD="vprime_013_seo_package_compressed.pdf";
    public static String PAYMENT_COLLECTION_PDF_DOWNLOAD="vprime_014_payment_collection_compressed.pdf";
    public static String APPOROX_MARKET_RATE_COMPRESSED_PDF_DOWNLOAD="apporox_market_rate_compressed.pdf";
    public static String FULL_PACKAGES_PDF_DOWNLOAD="vprime_001_full_package_compressed.pdf";
    public static String WEBSITE_DEVELOPMENT_PDF_DOWNLOAD="vprime_002_website_development_compressed.pdf";
    public static String PERSONAL_WEBSITE_PDF_DOWNLOAD="vprime_003_personal_website_compressed.pdf";
    public static String ECOMMERECE_WEBSITE_PDF_DOWNLOAD="vprime_004_ecommerce_website_compressed.pdf";

    /**
     * These are full addresses, with spaces encoded as %20. The display names further down use
     * plain spaces instead.
     */
    public static String VBIZ_PRIME_PORTFOLIO="https://service.example/portfolio/Northwind%20Premier%20Profile.pdf";
    public static String VBIZ_SOLUTIONS_PORTFOLIO="https://service.example/portfolio/Northwind%20Services%20Profile.pdf";
    public static String CRM_PORTFOLIO="https://service.example/portfolio/CRM%20Portfolio.pdf";
    public static String MOBILE_PORTFOLIO="https://service.example/portfolio/Mobile%20App%20Portfolio.pdf";
    public static String WEBSITE_PORTFOLIO="https://service.example/portfolio/Website%20Portfolio.pdf";

    /**
     * Each display name pairs with the address field that shares its prefix. For example,
     * CRM_PORTFOLIO_FILE_NAME goes with CRM_PORTFOLIO.
     */
    public static String VBIZ_PRIME_PORTFOLIO_FILE_NAME="Northwind Premier Portfolio";
    public static String VBIZ_SOLUTIONS_PORTFOLIO_FILE_NAME="Northwind Services Portfolio";
    public static String CRM_PORTFOLIO_FILE_NAME="Northwind CRM Development Portfolio";
    public static String MOBILE_PORTFOLIO_FILE_NAME="Northwind Mobile Development Portfolio";
    public static String WEBSITE_PORTFOLIO_FILE_NAME="Northwind Website Development Portfolio";
    /**
     * Unlike the portfolio addresses above, this one names a folder rather than a file ending in
     * ".pdf".
     */
    public static String GRAPHICS_PORTFOLIO="https://drive.google.com/drive/u/2/folders/GRAPHICS_FOLDER_ID";
    public static String GRAPHICS_PORTFOLIO_FILE_NAME="Northwind Graphics Design Portfolio";

    /**
     * Ends with a slash, so a bare file name appended to it yields a complete address.
     */
    public static String VBIZ_PACKAGES_BASE_URL = "https://service.example/portfolio_app/";
}
