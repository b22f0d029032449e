/*
 * Holds the backend's REST endpoint addresses as string constants, grouped by service prefix: an
 * auth prefix for token, SMS, password reset and logout, and an app-portal prefix for user,
 * community, notice, access-control, complaint, repair, config, log, product and order calls. Each
 * endpoint is a full absolute address rather than a path joined to BASE_URL, so reassigning
 * BASE_URL at runtime leaves these constants unchanged. Several paths carry brace placeholders
 * such as {id} or {communityId} that the caller must replace before sending.
 */
package com.zenrevo.daas.network;

/**
 * Every member is static; apart from BASE_URL they are compile-time constants, so their values are
 * inlined into calling classes when those are compiled.
 */
public class Api {

    /**
     * The overseas login sets the domain the sign-in page named.
     */
    public static String BASE_URL = "https://gateway.example";

    /**
     * The four auth calls share the auth prefix, while every later constant sits under the
     * app-portal prefix with a v1 segment.
     */
    public static final String LOGIN = "https://gateway.example/api-auth/oauth/token";

    public static final String SMS_SEND = "https://gateway.example/api-auth/sms/send";

    public static final String RESET_PASSWORD = "https://gateway.example/api-auth/oauth/app-user/reset-password";

    /**
     * LOGOUT is the only auth endpoint with a v1 segment; the other three sit directly under the
     * prefix.
     */
    public static final String LOGOUT = "https://gateway.example/api-auth/v1/oauth/logout";

    public static final String USER_INFO = "https://gateway.example/api-app-portal/v1/user/sync-info";

    public static final String COMMUNITY_LIST = "https://gateway.example/api-app-portal/v1/community/list";

    public static final String COMMUNITY_BUILDING = "https://gateway.example/api-app-portal/v1/community/building";

    public static final String MODIFY_PASSWORD = "https://gateway.example/api-app-portal/v1/user/modify-password";

    /**
     * USER_FACE_PIC_DELETE and USER_FACE_PIC_UPLOAD hold the identical path, so the two operations
     * can be told apart only by how the request is made, such as its HTTP method.
     */
    public static final String USER_FACE_PIC_DELETE = "https://gateway.example/api-app-portal/v1/user/face-pic";

    public static final String USER_FACE_PIC_UPLOAD = "https://gateway.example/api-app-portal/v1/user/face-pic";

    public static final String USER_CANCEL = "https://gateway.example/api-app-portal/v1/user/cancel";

    public static final String NOTICE_TIPS = "https://gateway.example/api-app-portal/v1/notice/tips";

    public static final String NOTICE_LIST = "https://gateway.example/api-app-portal/v1/notice/list";

    public static final String NOTICE_COMMUNITIES = "https://gateway.example/api-app-portal/v1/notice/communities";

    public static final String NOTICE_HOME = "https://gateway.example/api-app-portal/v1/notice/home";

    /**
     * MYCOMMUNITY and AC_ROOMS hold the same access-rooms path; each is a separate literal, so
     * editing one leaves the other as it was.
     */
    public static final String MYCOMMUNITY = "https://gateway.example/api-app-portal/v1/ac/access-rooms";

    public static final String AC_ROOMS = "https://gateway.example/api-app-portal/v1/ac/access-rooms";

    public static final String AC_PASSWORDS = "https://gateway.example/api-app-portal/v1/ac/passwords";

    public static final String ROOM_RESIDENTS = "https://gateway.example/api-app-portal/v1/ac/room-resident";

    public static final String ALL_COMMUNITY_AC = "https://gateway.example/api-app-portal/v1/ac/user-all-community-ac";

    public static final String AC_OPEN_DOOR = "https://gateway.example/api-app-portal/v1/ac/open-door";

    /**
     * AC_CALL_SWITCH differs from GET_CALL_SWITCHS below only by the trailing s in the last path
     * segment; they are distinct endpoints.
     */
    public static final String AC_CALL_SWITCH = "https://gateway.example/api-app-portal/v1/ac/call-switch";

    public static final String MY_AC_CARD = "https://gateway.example/api-app-portal/v1/ac/my-ac-card";

    public static final String USER_MODIFY = "https://gateway.example/api-app-portal/v1/user/modify";

    public static final String USER_MODIFY_PHONE = "https://gateway.example/api-app-portal/v1/user/modify-mobile-phone";

    public static final String COMPLAINT_LAUNCH = "https://gateway.example/api-app-portal/v1/complaint/launch";

    public static final String COMPLAINT_LIST = "https://gateway.example/api-app-portal/v1/complaint/list";

    /**
     * {id} must be replaced with the complaint's id; sent unchanged, the literal braces end up in
     * the path.
     */
    public static final String COMPLAINT_DETAIL = "https://gateway.example/api-app-portal/v1/complaint/detail/{id}";

    public static final String COMPLAINT_PICTURE = "https://gateway.example/api-app-portal/v1/complaint/picture";

    public static final String REPAIR_LAUNCH = "https://gateway.example/api-app-portal/v1/repair/launch";

    public static final String REPAIR_LIST = "https://gateway.example/api-app-portal/v1/repair/list";

    /**
     * Same {id} substitution as COMPLAINT_DETAIL, here for a repair record.
     */
    public static final String REPAIR_DETAIL = "https://gateway.example/api-app-portal/v1/repair/detail/{id}";

    public static final String REPAIR_PICTURE = "https://gateway.example/api-app-portal/v1/repair/picture";

    public static final String CONFIG_CITIES = "https://gateway.example/api-app-portal/v1/config/cities";

    public static final String CONFIG_CITY = "https://gateway.example/api-app-portal/v1/config/city";

    public static final String CONFIG_BANNERS = "https://gateway.example/api-app-portal/v1/config/banners";

    public static final String USER_IDENTITY = "https://gateway.example/api-app-portal/v1/user/identity";

    public static final String USER_GRANT_IDENTITIES = "https://gateway.example/api-app-portal/v1/user/grant-identities";

    /**
     * {communityId} must be substituted here, as in AVAILABLE_DEVICES and AC_RESIDENTS.
     */
    public static final String GRANT_IDENTITY = "https://gateway.example/api-app-portal/v1/user/grant-identity/{communityId}";

    public static final String USER_IDENTITY_RENEW = "https://gateway.example/api-app-portal/v1/user/identity-renew";

    public static final String NTP_SERVER_ADDRESS = "https://gateway.example/api-app-portal/v1/config/ntp-server-address";

    public static final String OPEN_DOOR_LOG = "https://gateway.example/api-app-portal/v1/log/open-door";

    public static final String UPLOAD_RUN_LOG = "https://gateway.example/api-app-portal/v1/log/run-log";

    public static final String SKULIST = "https://gateway.example/api-app-portal/v1/prod/sku";

    public static final String NOTICE_APPLYRESULT = "https://gateway.example/api-app-portal/v1/notice/apply-result";

    public static final String NOTICE_INVITERESULT = "https://gateway.example/api-app-portal/v1/notice/invite-result";

    public static final String APPLY_KEY = "https://gateway.example/api-app-portal/v1/ac/apply-key";

    /**
     * The community id goes into the path, not into query or body parameters.
     */
    public static final String AVAILABLE_DEVICES = "https://gateway.example/api-app-portal/v1/ac/available-devices/{communityId}";

    /**
     * MY_APPLYKEY_LOG and APPLYKEY_LOG differ only by the my- segment and take no placeholder.
     */
    public static final String MY_APPLYKEY_LOG = "https://gateway.example/api-app-portal/v1/ac/my-apply-key-log";

    public static final String APPLYKEY_LOG = "https://gateway.example/api-app-portal/v1/ac/apply-key-log";

    public static final String APPLY_PASSWORD = "https://gateway.example/api-app-portal/v1/ac/apply-password";

    public static final String APPLYKEY_OPERATE = "https://gateway.example/api-app-portal/v1/ac/apply-key-operate";

    public static final String AC_INVITED = "https://gateway.example/api-app-portal/v1/ac/invited";

    public static final String AC_INVITED_OPERATE = "https://gateway.example/api-app-portal/v1/ac/invited-operate";

    /**
     * Its path is apply-key/{id}, not the apply-key-log path used by APPLYKEY_LOG and
     * MY_APPLYKEY_LOG, so the id is substituted into that shorter path.
     */
    public static final String DELETE_APPLYKEY_LOG = "https://gateway.example/api-app-portal/v1/ac/apply-key/{id}";

    public static final String AC_INVITE_LOG = "https://gateway.example/api-app-portal/v1/ac/invite-log";

    public static final String AC_INVITE = "https://gateway.example/api-app-portal/v1/ac/invite";

    /**
     * Same pattern as DELETE_APPLYKEY_LOG: invite/{id} rather than the invite-log path of
     * AC_INVITE_LOG.
     */
    public static final String DELETE_INVITE_LOG = "https://gateway.example/api-app-portal/v1/ac/invite/{id}";

    public static final String FP_PAGE = "https://gateway.example/api-app-portal/v1/prod/face";

    /**
     * The face and video order submits share the order segment with ORDER_LIST and differ only in
     * the last segment.
     */
    public static final String SUBMIT_FP_ORDER = "https://gateway.example/api-app-portal/v1/order/face-submit";

    public static final String SUBMIT_VP_ORDER = "https://gateway.example/api-app-portal/v1/order/video-submit";

    public static final String ORDER_LIST = "https://gateway.example/api-app-portal/v1/order/list";

    public static final String GET_CALL_SWITCHS = "https://gateway.example/api-app-portal/v1/ac/call-switchs";

    public static final String RENEW_CERT = "https://gateway.example/api-app-portal/v1/user/renew-cert";

    /**
     * AC_REMOVEKEY and REMOVE_PASSWORD both need an {id} substituted into the last path segment.
     */
    public static final String AC_REMOVEKEY = "https://gateway.example/api-app-portal/v1/ac/remove-key/{id}";

    public static final String REMOVE_PASSWORD = "https://gateway.example/api-app-portal/v1/ac/remove-password/{id}";

    public static final String AC_UPDATE = "https://gateway.example/api-app-portal/v1/ac/update";

    public static final String HOLDER_ROOMS = "https://gateway.example/api-app-portal/v1/ac/is-holder-rooms";

    public static final String UNIT_ROOMS = "https://gateway.example/api-app-portal/v1/community/unit-rooms";

    /**
     * Unlike ROOM_RESIDENTS, which has no placeholder, AC_RESIDENTS needs the community id
     * substituted into its path.
     */
    public static final String AC_RESIDENTS = "https://gateway.example/api-app-portal/v1/ac/residents/{communityId}";

}
