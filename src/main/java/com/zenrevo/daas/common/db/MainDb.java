/*
 * Each record is one JSON string under a fixed key, or a key plus a phone or flag suffix, written
 * through Gson and read back into the requested type. Every getter reads through read, which turns
 * a missing, empty or unparsable record into null. Each getter then picks its own default: false,
 * true, an empty list, an empty string, a new model or plain null. The two clear methods drop
 * records, either for logout or for one account.
 */
package com.zenrevo.daas.common.db;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevo.daas.common.entity.AllAccessResponse;
import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.NonceBean;
import com.zenrevo.daas.common.entity.RedDotModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * App data kept across sessions (privacy consent, red dots, door-open counters, cached lists),
 * stored as JSON records in the SqliteHelper database.
 */
public class MainDb {

    /**
     * Record keys; those ending in an underscore are prefixes that get a phone or a guide flag
     * appended.
     */
    private static final String KEY_PRIPOLICY = "pripolicy";
    private static final String KEY_RED_DOT = "red_dot_";
    private static final String KEY_OPEN_COUNTER_MAP = "open_counter_map";
    private static final String KEY_OPEN_NUM_MAP = "open_num_map";
    private static final String KEY_HOME_BG_MAP = "home_bg_map";
    private static final String KEY_NONCE_LIST = "nonce_list";
    private static final String KEY_NTP_SERVER = "ntp_server";
    private static final String KEY_SERVER_PUBLIC = "server_public";
    private static final String KEY_ACCESS_LIST = "access_list";
    private static final String KEY_CARD_LIST = "card_list";
    private static final String KEY_FIRST_SHOW_TIP = "first_show_tip_";

    private static final Gson GSON = new Gson();

    /**
     * Fetches the row for key and parses it with Gson. An empty or absent value, or any parse
     * failure (Gson's syntax errors are RuntimeExceptions), yields null, so a corrupt record reads
     * like a missing one.
     */
    private static <T> T read(Context context, String key, Type type) {
        String json = SqliteHelper.get(context, key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Overwrites any record under the same key; Gson writes a null value as the text null, which
     * read parses back as null.
     */
    private static void write(Context context, String key, Object value) {
        SqliteHelper.put(context, key, GSON.toJson(value));
    }

    /**
     * Whether the user has accepted the privacy policy; false until setPripolicy(true).
     */
    public static boolean getPripolicy(Context context) {
        Boolean accepted = read(context, KEY_PRIPOLICY, Boolean.class);
        // A missing or unreadable record counts as not accepted.
        return accepted != null && accepted;
    }

    public static void setPripolicy(Context context, boolean accepted) {
        write(context, KEY_PRIPOLICY, accepted);
    }

    /**
     * The red-dot state of this phone's user; a new empty one when none is stored.
     */
    public static RedDotModel getRedDotByPhone(Context context, String phone) {
        // The key is red_dot_ plus the phone, so each user's state is a separate record. The fresh
        // model gets its phone set, so a later setRedDot writes it back under this same key.
        RedDotModel model = read(context, KEY_RED_DOT + phone, RedDotModel.class);
        if (model == null) {
            model = new RedDotModel();
            model.setPhone(phone);
        }
        return model;
    }

    public static void setRedDot(Context context, RedDotModel model) {
        write(context, KEY_RED_DOT + model.getPhone(), model);
    }

    /**
     * Returns null when nothing is stored, so callers must create the map themselves.
     */
    public static HashMap<String, Integer> getOpenCounterMap(Context context) {
        return read(context, KEY_OPEN_COUNTER_MAP, new TypeToken<HashMap<String, Integer>>() {
        }.getType());
    }

    public static void setOpenCounterMap(Context context, HashMap<String, Integer> map) {
        write(context, KEY_OPEN_COUNTER_MAP, map);
    }

    public static HashMap<String, Integer> getOpenNumMap(Context context) {
        return read(context, KEY_OPEN_NUM_MAP, new TypeToken<HashMap<String, Integer>>() {
        }.getType());
    }

    public static void setOpenNumMap(Context context, HashMap<String, Integer> map) {
        write(context, KEY_OPEN_NUM_MAP, map);
    }

    /**
     * Card background URLs, keyed by the URL without its query.
     */
    public static HashMap<String, String> getHomeBgMap(Context context) {
        return read(context, KEY_HOME_BG_MAP, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    public static void setHomeBgMap(Context context, HashMap<String, String> map) {
        write(context, KEY_HOME_BG_MAP, map);
    }

    /**
     * The cached signed URL for the picture at uri (compared without the query), else uri itself.
     */
    public static String getHomeBgUrl(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return uri;
        }
        HashMap<String, String> map = getHomeBgMap(context);
        // Strips the query so that URLs whose signature changes still match: for pic.png?t=1 the
        // key is pic.png.
        String key = uri.contains("?") ? uri.substring(0, uri.indexOf("?")) : uri;
        // An empty cached value counts as absent, and the given uri comes back unchanged.
        if (map != null && !TextUtils.isEmpty(map.get(key))) {
            return map.get(key);
        }
        return uri;
    }

    public static List<NonceBean> getNonceList(Context context) {
        return read(context, KEY_NONCE_LIST, new TypeToken<List<NonceBean>>() {
        }.getType());
    }

    public static void setNonceList(Context context, List<NonceBean> list) {
        write(context, KEY_NONCE_LIST, list);
    }

    public static String getNtpServer(Context context) {
        return read(context, KEY_NTP_SERVER, String.class);
    }

    public static void setNtpServer(Context context, String server) {
        write(context, KEY_NTP_SERVER, server);
    }

    /**
     * The server's public key (Base64) that push messages are verified against.
     */
    public static String getServerPublic(Context context) {
        String key = read(context, KEY_SERVER_PUBLIC, String.class);
        // Never returns null: an absent record reads as the empty string.
        return key == null ? "" : key;
    }

    public static void setServerPublic(Context context, String key) {
        write(context, KEY_SERVER_PUBLIC, key);
    }

    public static List<AllAccessResponse> getAccessList(Context context) {
        return read(context, KEY_ACCESS_LIST, new TypeToken<List<AllAccessResponse>>() {
        }.getType());
    }

    public static void setAccessList(Context context, List<AllAccessResponse> list) {
        write(context, KEY_ACCESS_LIST, list);
    }

    public static List<MyAccessCardResponse> getCardList(Context context) {
        List<MyAccessCardResponse> list = read(context, KEY_CARD_LIST, new TypeToken<List<MyAccessCardResponse>>() {
        }.getType());
        // An absent or corrupt list gives a new empty list, so callers can iterate without a null
        // check.
        return list == null ? new ArrayList<>() : list;
    }

    public static void setCardList(Context context, List<MyAccessCardResponse> list) {
        write(context, KEY_CARD_LIST, list);
    }

    /**
     * Whether the first-use guide named by {@code flag} is still to be shown; true until
     * setIsFirstShowTip(flag, false).
     */
    public static boolean getIsFirstShowTip(Context context, String flag) {
        Boolean show = read(context, KEY_FIRST_SHOW_TIP + flag, Boolean.class);
        // Defaults to true: a guide keeps showing until its flag has been stored as false.
        return show == null || show;
    }

    public static void setIsFirstShowTip(Context context, String flag, boolean show) {
        write(context, KEY_FIRST_SHOW_TIP + flag, show);
    }

    /**
     * Logout: drops every record but the privacy consent.
     */
    public static void clear(Context context) {
        // Only the pripolicy row is kept, so getPripolicy keeps its answer after logout while
        // every other getter falls back to its default.
        SqliteHelper.removeAllBut(context, KEY_PRIPOLICY);
    }

    /**
     * Account cancelled: drops that user's red dots and replay nonces.
     */
    public static void clear(Context context, String phone) {
        // Removes the red-dot row keyed by this phone; other users' rows stay.
        SqliteHelper.remove(context, KEY_RED_DOT + phone);
        List<NonceBean> nonces = getNonceList(context);
        if (nonces != null) {
            // Iterator.remove drops matching entries while walking the list, avoiding
            // ConcurrentModificationException; TextUtils.equals also matches two null phones.
            for (Iterator<NonceBean> it = nonces.iterator(); it.hasNext(); ) {
                if (TextUtils.equals(phone, it.next().getPhone())) {
                    it.remove();
                }
            }
            // Writes the list back even when nothing matched; when no list is stored, nothing is
            // written.
            setNonceList(context, nonces);
        }
    }
}
