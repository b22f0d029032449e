/*
 * Keeps the signed-in user's session and profile data in one private SharedPreferences file
 * through static getter and setter pairs. Tokens, identifiers, SIP registration settings, flags
 * and a clock offset are stored as plain values. Community, room and card lists are stored as Gson
 * JSON strings and turned back into typed lists with TypeToken. setCommunityList writes both the
 * community list and a flattened room list, so the two keys are updated together. clear wipes
 * every key in the file at once.
 */
package com.zenrevo.daas.common.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrevo.daas.common.entity.MyAccessCardResponse;
import com.zenrevo.daas.common.entity.MyCommunityResponse;
import com.zenrevo.daas.common.entity.SipEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 该类是管理用户登录信息的SharedPreference
 */
public class UserDb {
    /**
     * Every method opens this same file name in private mode, so all keys below share one store
     * and are all removed together by clear.
     */
    private static final String DB_NAME = "abb_android_user_db";
    private static final String KEY_USER_TOKEN = "KEY_USER_TOKEN";
    private static final String KEY_USER_REFRESH_TOKEN = "KEY_USER_REFRESH_TOKEN";
    private static final String USER_PHONE = "USER_PHONE";
    private static final String USER_NAME = "USER_NAME";
    private static final String COMMUNITY_LIST = "COMMUNITY_LIST";
    private static final String ROOM_LIST = "ROOM_LIST";
    private static final String CURRENT_CARD_LIST = "CURRENT_CARD_LIST";
    private static final String HOME_COM_ID = "HOME_COM_ID";
    private static final String HAVE_KEYAPPLYLOG = "HAVE_KEYAPPLYLOG";
    /**
     * The SIP keys are lowercase literals, unlike the uppercase user keys. They must stay
     * unchanged, or values saved under the old names will no longer be read.
     */
    private static final String KEY_USER_SIP = "sip";
    private static final String KEY_USER_SIP_PWD = "sip_pwd";
    private static final String KEY_SIP_IP = "sip_ip";
    private static final String KEY_SIP_PORT = "sip_port";
    private static final String KEY_SIP_PORTS = "sip_ports";
    private static final String KEY_SIP_REG_TYPE = "reg_type";
    private static final String KEY_SIP_REG_CYCLE = "reg_cycle";
    private static final String KEY_ADD_SIP = "add_sip";
    private static final String KEY_SYS_TIME_DIS = "sys_time_dis";
    private static final String USER_ID = "USER_ID";
    private static final String APP_USER_ID = "APP_USER_ID";
    private static final String OPEN_ID = "OPEN_ID";
    private static final String AES_KEY = "aes_key";

    /**
     * @param context APP
     * @return 是否加密
     */
    public static final boolean getIsScramble(Context context) {
        // A null context is treated as "not set" and yields false, the same value returned when
        // the key was never written. The "is_scramble" key is written as a literal here and in the
        // setter rather than as a constant, so both places must change together.
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.getBoolean("is_scramble", false);
        }
        return false;
    }

    /**
     * @param context APP
     * @param isScram 是否加密
     */
    public static final void setIsScramble(Context context, boolean isScram) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            // commit() writes synchronously and blocks the calling thread until the value is on
            // disk. A read made right after this call therefore sees the new value.
            sharedPreferences.edit().putBoolean("is_scramble", isScram)
                    .commit();
        }
    }

    /**
     * @param context APP
     * @param token   token值
     */
    public static final void setUserToken(Context context, String token) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(KEY_USER_TOKEN, token).commit();
        }
    }

    /**
     * @param context APP
     * @return accessToken
     */
    public static final String getUserToken(Context context) {
        // The empty string is both the null-context result and the default for a missing key, so
        // callers cannot tell "no token stored" from "no context".
        String token = "";
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            token = sharedPreferences.getString(KEY_USER_TOKEN, "");
        }
        return token;
    }

    /**
     * @param context APP
     * @param token   token值
     */
    public static final void setUserRefreshToken(Context context, String token) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(KEY_USER_REFRESH_TOKEN, token).commit();
        }
    }

    /**
     * @param context APP
     * @return refreshToken
     */
    public static final String getUserRefreshToken(Context context) {
        String token = "";
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            token = sharedPreferences.getString(KEY_USER_REFRESH_TOKEN, "");
        }
        return token;
    }

    /**
     * 设置用户电话
     *
     * @param context APP
     * @param phone   电话
     */
    public static final void setUserPhone(Context context, String phone) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(USER_PHONE, phone).commit();
        }
    }

    /**
     * 获取用户电话
     *
     * @param context APP
     * @return 用户电话
     */
    public static final String getUserPhone(Context context) {
        String phone = "";
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            phone = sharedPreferences.getString(USER_PHONE, "");
        }
        return phone;
    }

    /**
     * 设置用户名称
     *
     * @param context  APP
     * @param userName 用户名称
     */
    public static final void setUserName(Context context, String userName) {
        if (null != context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(USER_NAME, userName).commit();
        }
    }

    /**
     * 获取用户名称
     *
     * @param context APP
     * @return 用户名称
     */
    public static final String getUserName(Context context) {
        String userName = "";
        if (null != context) {
            SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            userName = sharedPreferences.getString(USER_NAME, "");
        }
        return userName;
    }

    /**
     * 设置用户ID
     */
    public static final void setUserId(Context context, long userid) {
        // With a null context the call silently does nothing. No value is written and no error is
        // raised.
        if (context != null) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putLong(USER_ID, userid).commit();
        }
    }

    /**
     * 获取用户ID
     *
     * @param context APP
     * @return 用户ID
     */
    public static final long getUserId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            // -1 is the "no user id" marker, returned both for a missing key and for a null
            // context.
            return sharedPreferences.getLong(USER_ID, -1);
        }
        return -1;
    }


    public static final void setAppUserId(Context context, String appUserId) {
        if (context != null) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(APP_USER_ID, appUserId).commit();
        }
    }

    public static final String getAppUserId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            // An empty string means no app user id is stored, or the context was null.
            return sharedPreferences.getString(APP_USER_ID, "");
        }
        return "";
    }

    public static final void setOpenId(Context context, String openId) {
        if (context != null) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putString(OPEN_ID, openId).commit();
        }
    }

    public static final String getOpenId(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            return sharedPreferences.getString(OPEN_ID, "");
        }
        return "";
    }

    /**
     * 设置社区列表
     *
     * @param context APP
     * @param comList 社区列表
     */
    public static final void setCommunityList(Context context, List<MyCommunityResponse> comList) {
        if (null != context) {
            SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            // The list is serialized as it is on entry, before the loop below sets each room's
            // community index and name. The stored community JSON therefore keeps whatever those
            // room fields held when the list was passed in.
            Gson gson = new Gson();
            String gsonStr = gson.toJson(comList);
            sharedPreferences.edit().putString(COMMUNITY_LIST, gsonStr).commit();
            // The flattened list holds references to the same room objects as comList. Rooms added
            // here still receive the index and name set later in the loop before setRoomList
            // serializes them.
            List<MyCommunityResponse.AccessRooms>
                    roomList
                    = new ArrayList<MyCommunityResponse.AccessRooms>();
            //add communityIndex
            if (comList.size() > 0) {
                for (int i_com = 0; i_com < comList.size(); i_com++) {
                    // A community whose getAccessRooms() is empty adds nothing, but it still uses
                    // up its index. Later communities keep their true position in comList.
                    if (comList.get(i_com).getAccessRooms().size() > 0) {
                        roomList.addAll(comList.get(i_com).getAccessRooms());
                        for (int i_room = 0; i_room < comList.get(i_com).getAccessRooms().size(); i_room++) {
                            // Worked example: communities A with two rooms and B with one room
                            // give a stored room list of three rooms. Their community indexes are
                            // 0, 0 and 1, and their community names are A, A and B.
                            comList.get(i_com).getAccessRooms().get(i_room).setCommunityIndex(i_com);
                            //record community name at that room
                            comList.get(i_com).getAccessRooms().get(i_room).setCommunity(comList.get(i_com).getName());
                        }
                    }
                }
            }
            // This overwrites ROOM_LIST with rooms derived from the new communities, replacing any
            // list saved earlier through setRoomList.
            setRoomList(context, roomList);
        }
    }

    /**
     * 获取社区列表
     *
     * @param context APP
     * @return 社区列表
     */
    public static final List<MyCommunityResponse> getCommunityList(Context context) {
        if (null != context) {
            final SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            Type type = new TypeToken<List<MyCommunityResponse>>() {
            }.getType();
            Gson gson = new Gson();
            // The empty-string default matters here. Gson returns null for empty input, so a
            // community list that was never stored reads back as null, just as a null context
            // does.
            final String gsonStr = sharedPreferences.getString(COMMUNITY_LIST, "");
            // The result is a new list built from the JSON on every call. Changing it does not
            // change the store until setCommunityList is called again.
            return gson.fromJson(gsonStr, type);
        }
        return null;
    }

    /**
     * 设置已拥有的门禁列表
     *
     * @param context APP
     * @param roomList 门禁列表
     */
    public static final void setRoomList(Context context, List<MyCommunityResponse.AccessRooms> roomList) {
        if (null != context) {
            SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // A null roomList is stored as the JSON text "null", which later reads back as null
            // from getRoomList.
            String gsonStr = gson.toJson(roomList);
            sharedPreferences.edit().putString(ROOM_LIST, gsonStr).commit();
        }
    }

    /**
     * 获取已拥有的门禁列表
     *
     * @param context APP
     * @return 门禁列表
     */
    public static final List<MyCommunityResponse.AccessRooms> getRoomList(Context context) {
        if (null != context) {
            final SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            Type type = new TypeToken<List<MyCommunityResponse.AccessRooms>>() {
            }.getType();
            Gson gson = new Gson();
            final String gsonStr = sharedPreferences.getString(ROOM_LIST, "");
            // When setCommunityList has run, each returned room carries the community index and
            // name it was given there. A list written directly through setRoomList keeps only the
            // fields the caller set.
            return gson.fromJson(gsonStr, type);
        }
        return null;
    }

    /**
     * 设置当前门禁的名片列表
     *
     * @param context  APP
     * @param cardList 门禁的名片列表
     */
    public static final void setCurrentCardList(Context context, List<MyAccessCardResponse> cardList) {
        if (null != context) {
            SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String gsonStr = gson.toJson(cardList);
            // The card list is replaced whole on each call. Nothing is merged with the previously
            // stored cards.
            sharedPreferences.edit().putString(CURRENT_CARD_LIST, gsonStr).commit();
        }
    }

    /**
     * 获取当前门禁的名片列表
     *
     * @param context APP
     * @return 门禁的名片列表
     */
    public static final List<MyAccessCardResponse> getCurrentCardList(Context context) {
        if (null != context) {
            final SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            Type type = new TypeToken<List<MyAccessCardResponse>>() {
            }.getType();
            Gson gson = new Gson();
            final String gsonStr = sharedPreferences.getString(CURRENT_CARD_LIST, "");
            // This returns null when no card list was ever stored, when "null" was stored, or when
            // the context is null.
            return gson.fromJson(gsonStr, type);
        }
        return null;
    }

    /**
     * 设置主页社区ID
     *
     * @param context APP
     * @param comId   社区ID
     */
    public static final void setHomeComId(Context context, long comId) {
        if (null != context) {
            SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putLong(HOME_COM_ID, comId).commit();
        }
    }

    /**
     * 获取主页社区ID
     *
     * @param context APP
     * @return 社区ID
     */
    public static final long getHomeComId(Context context) {
        if (null != context) {
            final SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            // 0 is the default for a missing home community id and for a null context, unlike
            // getUserId, which uses -1.
            return sharedPreferences.getLong(HOME_COM_ID, 0);
        }
        return 0;
    }

    public static final void setHaveKeyapplylog(Context context, boolean isHave) {
        if (null != context) {
            SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putBoolean(HAVE_KEYAPPLYLOG, isHave).commit();
        }
    }

    public static final boolean getHaveKeyapplylog(Context context) {
        if (null != context) {
            final SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            // The flag defaults to false, both when it was never set and when the context is null.
            return sharedPreferences.getBoolean(HAVE_KEYAPPLYLOG, false);
        }
        return false;
    }

    /**
     * sipEntity must not be null, because its getters are called directly. All seven SIP values go
     * through one editor and one commit(), so they are written to disk together in a single write.
     */
    public static void setSipEntity(Context context, SipEntity sipEntity) {
        if (null != context) {
            SharedPreferences SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = SIP_SP.edit();
            // Port values are stored as strings, while the registration type and cycle are stored
            // as ints. Each getter below must use the matching getString or getInt for its key.
            editor.putString(KEY_USER_SIP, sipEntity.getSip()).
                    putString(KEY_USER_SIP_PWD, sipEntity.getSip_pwd()).
                    putString(KEY_SIP_IP, sipEntity.getSip_ip()).
                    putString(KEY_SIP_PORT, sipEntity.getSip_port()).
                    putString(KEY_SIP_PORTS, sipEntity.getSip_ports()).
                    putInt(KEY_SIP_REG_TYPE, sipEntity.getReg_type()).
                    putInt(KEY_SIP_REG_CYCLE, sipEntity.getReg_cycle()).commit();
        }
    }

    /**
     * This getter and the other SIP accessors have no null check, so the context must be non-null
     * or the call throws.
     */
    public static final String getUserSip(Context context) {
        final SharedPreferences SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return SIP_SP.getString(KEY_USER_SIP, "");
    }

    /**
     * This replaces only the SIP account value. The password, address and ports written by
     * setSipEntity are left as they were.
     */
    public static final void setUserSip(Context context, String sip) {
        SharedPreferences SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        SIP_SP.edit().putString(KEY_USER_SIP, sip).commit();
    }

    public static final String getUserSip_Pwd(Context context) {
        final SharedPreferences SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return SIP_SP.getString(KEY_USER_SIP_PWD, "");
    }

    public static final String getUserSip_IP(Context context) {
        final SharedPreferences
                SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return SIP_SP.getString(KEY_SIP_IP, "");
    }

    public static final String getUserSip_port(Context context) {
        final SharedPreferences
                SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return SIP_SP.getString(KEY_SIP_PORT, "");
    }

    public static final String getUserSip_ports(Context context) {
        final SharedPreferences SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return SIP_SP.getString(KEY_SIP_PORTS, "");
    }

    /**
     * -1 means the registration type was never stored. The same convention is used for the
     * registration cycle below.
     */
    public static final int getUserSIP_REG_TYPE(Context context) {
        final SharedPreferences SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return SIP_SP.getInt(KEY_SIP_REG_TYPE, -1);
    }

    public static final int getUserSIP_REG_CYCLE(Context context) {
        final SharedPreferences
                SIP_SP = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return SIP_SP.getInt(KEY_SIP_REG_CYCLE, -1);
    }

    /**
     * clear() on the editor removes every key in this file. That includes tokens, SIP settings,
     * the scramble flag, the AES key, the room count and the time offset, not only the login
     * fields.
     */
    public static void clear(Context context) {
        if (context != null) {
            SharedPreferences
                    sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().clear().commit();
        }
    }

    /**
     * The context must be non-null here and in getKeyAddSip, since neither method checks for null.
     */
    public static void setKeyAddSip(Context context, boolean b) {
        SharedPreferences
                sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(KEY_ADD_SIP, b).commit();
    }

    public static boolean getKeyAddSip(Context context) {
        final SharedPreferences
                sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_ADD_SIP, false);
    }

    public static final void setSys_time_dis(Context context, long sys_time) {
        // The offset is device seconds minus sys_time, so sys_time is taken to be in seconds.
        // Example: device at 1000 s and sys_time 990 gives an offset of 10. Subtracting the stored
        // 10 from a later device reading gives the matching sys_time-based value.
        final long offset = System.currentTimeMillis() / 1000 - sys_time;
        final SharedPreferences
                sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong(KEY_SYS_TIME_DIS, offset).commit();
    }

    public static final long getSys_time_dis(Context context) {
        final SharedPreferences
                sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // 0 is returned until setSys_time_dis has run, which amounts to no correction.
        return sharedPreferences.getLong(KEY_SYS_TIME_DIS, 0);
    }


    public static final String getAesKey(Context context) {
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        // An empty string is returned when no key has been stored. The key is also removed by
        // clear.
        return sharedPreferences.getString(AES_KEY, "");
    }

    public static final void setAesKey(Context context, String key) {
        final SharedPreferences sharedPreferences =
                context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(AES_KEY, key).commit();
    }

    private static final String ROOM_NUM = "room_num";

    public static final int getRoomNum(Context context) {
        if (null != context) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            // -1 means no room count was stored, or the context was null. It stays distinct from a
            // stored count of 0.
            return sharedPreferences.getInt(ROOM_NUM, -1);
        }
        return -1;
    }

    /**
     * 设置房间数量
     */
    public static final void setRoomNum(Context context, int roomNum) {
        if (context != null) {
            final SharedPreferences sharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
            sharedPreferences.edit().putInt(ROOM_NUM, roomNum).commit();
        }
    }
}
