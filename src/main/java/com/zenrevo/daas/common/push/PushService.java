package com.zenrevo.daas.common.push;

import android.content.Context;

import com.zenrevo.daas.common.db.MainDb;

import java.util.Set;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

/**
 * The app's push front over the JPush client: starts it, binds the user's alias and tags, and
 * hands what the push receiver gets to the callback given at initSdk.
 */
public class PushService {

    private static final PushService INSTANCE = new PushService();

    private MyPushCallback mCallback;
    /**
     * Whether the last alias/tag operation was a deletion, so that a failed one is retried as
     * such.
     */
    private boolean mDeleting;

    public interface MyPushCallback {
        void onTagResult(Context context, int errorCode, Set<String> tags, boolean isDeleteAlias);

        void onAliasResult(Context context, int errorCode, String alias, boolean isDeleteAlias);

        /**
         * @param action the push action (message received, notification received or opened)
         * @param extras the message's JSON extras
         * @param time   when it arrived, in seconds since 1970
         */
        void onMessageReceive(Context context, String action, String extras, int time);

        void onConnectStatus(Context context, boolean isConnect);
    }

    public static PushService getInstance() {
        return INSTANCE;
    }

    /**
     * Lets the push client collect data only once the privacy policy is accepted.
     */
    public void setAuth(Context context) {
        JCollectionAuth.setAuth(context, MainDb.getPripolicy(context));
    }

    public void initSdk(Context context, MyPushCallback callback) {
        mCallback = callback;
        JPushInterface.init(context);
    }

    public void setAlias(Context context, int sequence, String alias) {
        mDeleting = false;
        JPushInterface.setAlias(context, sequence, alias);
    }

    public void setTags(Context context, int sequence, Set<String> tags) {
        mDeleting = false;
        JPushInterface.setTags(context, sequence, tags);
    }

    public void deleteAliasAndTags(Context context, int sequence) {
        mDeleting = true;
        JPushInterface.deleteAlias(context, sequence);
        JPushInterface.cleanTags(context, sequence);
    }

    public String getRegistrationID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    public void clearAllNotifications(Context context) {
        JPushInterface.clearAllNotifications(context);
    }

    public void onTagResult(Context context, int errorCode, Set<String> tags) {
        if (mCallback != null) {
            mCallback.onTagResult(context, errorCode, tags, mDeleting);
        }
    }

    public void onAliasResult(Context context, int errorCode, String alias) {
        if (mCallback != null) {
            mCallback.onAliasResult(context, errorCode, alias, mDeleting);
        }
    }

    public void onMessageReceive(Context context, String action, String extras) {
        if (mCallback != null) {
            mCallback.onMessageReceive(context, action, extras, (int) (System.currentTimeMillis() / 1000));
        }
    }
}
