/*
 * Handles push broadcasts, each given as an action string plus a JSON extras string, and turns
 * them into app reactions. Custom messages can force a re-login, arriving notifications refresh UI
 * through RxBus tags or store an offline door call, and tapped notifications open a screen.
 * Messages carrying sigBroadcastMsg are checked before acting: a JSON text is rebuilt from fields
 * and verified with the server RSA public key held in MainDb, and its nonce goes through
 * haveNonce, which keeps per-type, per-phone lists of seen nonces in MainDb to refuse repeats.
 * Some payloads are first AES-decrypted with the user key from UserDb.
 */
package com.zenrevo.daas.guard.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.NonceBean;
import com.zenrevo.daas.common.utils.AppUtils;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.common.utils.SPUtil;
import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.home.HomeFragment;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.guard.mine.MineFragment;
import com.zenrevo.daas.guard.mine.authority.PassActivity;
import com.zenrevo.daas.guard.mine.authority.ReviewActivity;
import com.zenrevo.daas.guard.mine.complaint.ComplaintRecordActivity;
import com.zenrevo.daas.guard.mine.message.ApplyResultActivity;
import com.zenrevo.daas.guard.mine.message.ComMessageActivity;
import com.zenrevo.daas.guard.mine.message.InviteResultActivity;
import com.zenrevo.daas.guard.mine.repair.RepairRecordActivity;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.zenrevo.daas.guard.visitor.VisitorsFragment;
import com.zenrevo.daas.security.utils.AESUtil;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.RSAUtil;
import com.zenrevo.daas.security.utils.Sha256;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; everything that persists goes through MainDb, UserDb and SPUtil, so
 * separate instances behave the same.
 */
public class MsgHandle {

    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_TITLE = "n_title";
    /**
     * Package name handed to AppUtils.RunApp when a tapped notification must start the app.
     */
    private static final String KEY_APP_PAGENAME = "com.zenrevo.daas.android";
    private static final String KEY_MAIN_NAME = "com.zenrevo.daas.guard.main.MainActivity";
    /**
     * Values of the "code" field in push extras; deal matches them with equals or a string switch.
     */
    public static final String KEY_NOTICE = "10001";                     //社区公告
    public static final String KEY_USER_INVITE_ADOPT = "10002";            //住户邀请通过
    public static final String KEY_USER_INVITE_REFUSE = "10003";        //住户邀请拒绝
    public static final String KEY_USER_INVITE = "10004";                //住户被邀请
    public static final String KEY_USER_APPLY_ADOPT = "10005";            //住户申请通过
    public static final String KEY_USER_APPLY_REFUSE = "10006";            //住户申请拒绝
    public static final String KEY_USER_APPLY = "10007";                //申请审核
    public static final String KEY_COMPLAIN_RESULT = "10008";            //投诉处理
    public static final String KEY_REPAIR_RESULT = "10009";                //报修处理
    public static final String KEY_PRIVATE_MESSAGE = "10010";            //私信处理
    /**
     * KEY_OFFLIN_CALL and KEY_OFFLIN_CALL1 get identical handling in every branch of deal, so
     * either code stores the same call data and leads to the same screen.
     */
    public static final String KEY_OFFLIN_CALL = "CALL_OFFLINE_MESSAGE";    //离线呼叫通知
    public static final String KEY_OFFLIN_CALL1 = "20004";                //离线呼叫通知
    /**
     * The only code acted on in custom messages; a verified one sets the scramble state and posts
     * a re-login.
     */
    public static final String KEY_SCRAMBLE = "20005";                    //指令扭转

    private static final String TAG = "jgpush_MsgHandle";
    /**
     * Dispatches on the broadcast action. Each branch parses extras on its own, and a string that
     * is not a JSON object ends that branch at once with nothing logged. Branch bodies run inside
     * a try, so a JSON, number-format, decryption or null-pointer failure stops that one message
     * with only a log line or stack trace. Unknown actions are only logged.
     */
    public void deal(Context mContext, String action, String extras) {

        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(action)) {
            Log.i(TAG, "action == ACTION_MESSAGE_RECEIVED");

            JSONObject json_extras;
            try {
                json_extras = new JSONObject(extras);
            } catch (JSONException e) {
                return;
            }

            try {
                // A missing code becomes "0", which matches no case, so the message is ignored.
                String result = json_extras.optString("code", "0");
                switch (result) {
                    case KEY_SCRAMBLE:    //被扭转后处理的
                        // An unsigned scramble command is dropped outright; unlike tapped notices,
                        // this path has no unsigned fallback.
                        if (TextUtils.isEmpty(json_extras.optString("sigBroadcastMsg"))) {  //无签名
                            return;
                        } else {
                            // The body sits AES-encrypted under "encrypt" and is decoded with the
                            // per-user key from UserDb; getString throws when the field is absent,
                            // and the outer catch absorbs that.
                            String message = AESUtil.decode(UserDb.getAesKey(mContext), json_extras.getString("encrypt"));
                            Log.i(TAG, "解密结果：" + message);
                            if (TextUtils.isEmpty(message))
                                return;
                            JSONObject json = new JSONObject(message);
                            // Long.parseLong throws on a missing or non-numeric id, so such a
                            // message ends in the catch with no effect.
                            long appUserId = Long.parseLong(json.optString("id"));  // appUserId
                            LogUtil.i(TAG, "appUserId==" + appUserId);
                            // A stored user id of -1 is treated as no user; the command is also
                            // ignored when it names a different account than the stored one.
                            if (UserDb.getUserId(mContext) == -1 || appUserId != UserDb.getUserId(mContext)) {
                                LogUtil.i(TAG, "从通知栏移除这个通知");
                                return;
                            }
                            String nonce = json.optString("nonce");
                            String id = json.optString("id");
                            // The verified string is this object's serialization, built from the
                            // decrypted fields in the order code, id, nonce; changing the keys or
                            // their order changes the text and makes valid signatures fail.
                            JSONObject object = new JSONObject();
                            object.put("code", result);
                            object.put("id", id);
                            object.put("nonce", nonce);
                            String signature = object.toString();//待验签的原文
                            // The server key from MainDb is Base64-decoded without line wrapping
                            // and handed to RSAUtil; the same key checks every signed push in this
                            // class.
                            PublicKey publicKey = RSAUtil.getPublicKey(Base64.decode(MainDb.getServerPublic(mContext), Base64.NO_WRAP));//公钥
                            boolean resultSign = RSAUtil.verify(signature, publicKey, json_extras.optString("sigBroadcastMsg"));
                            Log.i(TAG, "验签结果：" + resultSign);
                            if (!resultSign)
                                return;
                            // Verification runs first, so an unverified message never records a
                            // nonce. Scramble shares replay list type 2 with private messages and
                            // the generic tap branch, so a nonce already used by any of those is
                            // refused here as well.
                            boolean result1 = haveNonce(mContext, Long.parseLong(nonce), 2);
                            Log.i(TAG, "防重放验证：" + (result1 ? "不通过" : "通过"));
                            if (result1)
                                return;
                        }
                        // Reached only after decryption, user match, signature and nonce checks
                        // have all passed; the flag is stored before "reLogin" is posted, so it
                        // already reads true when the event goes out.
                        UserDb.setIsScramble(mContext, true);//重新赋值你现在是在指令扭转后的状态
                        AppUtils.moveTaskToFront(mContext);
                        // RxBus events are addressed by the receiver's simple class name;
                        // MainActivity gets the string "reLogin".
                        RxBus.get().post(MainActivity.class.getSimpleName(), "reLogin");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
            Log.i(TAG, "action == ACTION_NOTIFICATION_RECEIVED");

            JSONObject json_extras;
            try {
                json_extras = new JSONObject(extras);
            } catch (JSONException e) {
                return;
            }

            try {
                // Arriving notifications only trigger refreshes and offline-call storage, and none
                // of these cases checks a signature or nonce.
                String result = json_extras.optString("code", "0");
                switch (result) {
                    case KEY_NOTICE:
                    case KEY_USER_INVITE_ADOPT:
                    case KEY_USER_INVITE_REFUSE:
                    case KEY_USER_INVITE:
                    case KEY_USER_APPLY_REFUSE:
                    case KEY_USER_APPLY:
                    case KEY_COMPLAIN_RESULT:
                    case KEY_REPAIR_RESULT:
                    case KEY_PRIVATE_MESSAGE://10010
                        // Every listed code posts the integer 4 to MineFragment; 10005 is absent
                        // from this group because its own case below posts 4 along with other
                        // refreshes.
                        RxBus.get().post(MineFragment.class.getSimpleName(), 4);//未读变化之后也要刷新UI
                        break;

                    case KEY_OFFLIN_CALL1:
                        // The call payload is stored before the foreground check, so it is kept
                        // whether or not the app is in front.
                        keepOfflineCall(mContext, json_extras);
                        // 应用在前台时重新注册SIP并刷新门禁
                        if (BaseApplication.isFront()) {
                            SipUtils.addSip(mContext);
                            RxBus.get().post(MainActivity.class.getSimpleName(), "refreshAccess");
                        }
                        break;

                    // Same steps as the case above, for the other offline-call code.
                    case KEY_OFFLIN_CALL:
                        keepOfflineCall(mContext, json_extras);
                        // 应用在前台时重新注册SIP并刷新门禁
                        if (BaseApplication.isFront()) {
                            SipUtils.addSip(mContext);
                            RxBus.get().post(MainActivity.class.getSimpleName(), "refreshAccess");
                        }
                        break;

                    // Literal equal to KEY_USER_APPLY_ADOPT; an accepted application refreshes
                    // rooms on the home and visitor pages, sends 1 and 4 to MineFragment and
                    // refreshes access on MainActivity.
                    case "10005":   //申请通过
                        RxBus.get().post(HomeFragment.class.getSimpleName(), "refresh_room");
                        RxBus.get().post(VisitorsFragment.class.getSimpleName(), "refresh_room");//访客页面刷新
                        RxBus.get().post(MineFragment.class.getSimpleName(), 1);
                        RxBus.get().post(MainActivity.class.getSimpleName(), "refreshAccess");
                        RxBus.get().post(MineFragment.class.getSimpleName(), 4);
                        break;
                }
            } catch (Exception e) {
                LogUtil.i(TAG, "解析异常：" + e.toString());
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
            Log.i(TAG, "action == ACTION_NOTIFICATION_OPENED");//点击通知跳转

            JSONObject json_extras;
            try {
                json_extras = new JSONObject(extras);
            } catch (JSONException e) {
                return;
            }

            // Posted before the payload is inspected, so the unread refresh happens even when
            // later checks reject the tap.
            RxBus.get().post(MineFragment.class.getSimpleName(), 4);//点击通知栏消息立即刷新未读消息
            try {
                String code = json_extras.optString("code", "0");
                if (KEY_NOTICE.equals(code)) {//10001
                    String communityId, communityName;
                    // Unsigned notices are acted on with fields taken straight from extras; a
                    // signature, when present, must verify or the tap is dropped.
                    if (TextUtils.isEmpty(json_extras.optString("sigBroadcastMsg"))) {
                        communityId = json_extras.optString("communityId");
                        communityName = json_extras.optString("communityName");
                    } else {
                        communityId = json_extras.optString("communityId");
                        communityName = json_extras.optString("communityName");
                        String nonce = json_extras.optString("nonce");
                        // The signed text for notices lists communityName, code, id, communityId
                        // and nonce in that order, all read from the plain extras rather than an
                        // encrypted body.
                        JSONObject object = new JSONObject();
                        object.put("communityName", communityName);
                        object.put("code", code);
                        object.put("id", json_extras.optString("id"));
                        object.put("communityId", communityId);
                        object.put("nonce", nonce);
                        String signature = object.toString();//待验签的原文
                        PublicKey publicKey = RSAUtil.getPublicKey(Base64.decode(MainDb.getServerPublic(mContext), Base64.NO_WRAP));//公钥

                        boolean resultSign = RSAUtil.verify(signature, publicKey, json_extras.optString("sigBroadcastMsg"));
                        Log.i(TAG, "验签结果：" + resultSign);
                        if (!resultSign)
                            return;
                        // Notices use replay list type 1, kept apart from type 2, so one nonce
                        // value can pass once in each list.
                        boolean result = haveNonce(mContext, Long.parseLong(nonce), 1);
                        Log.i(TAG, "防重放验证：" + (result ? "不通过" : "通过"));
                        if (result)
                            return;
                    }
                    // When MainActivity.live is 0, the app is started through AppUtils.RunApp with
                    // a JgMessage under "jg_message" in the bundle; any other value opens the
                    // community message screen directly. Long.parseLong throws on an empty
                    // communityId, so a notice without one opens nothing.
                    if (MainActivity.live == 0) {
                        JgMessage message = new JgMessage();
                        message.setCommunityId(Long.parseLong(communityId));
                        message.setCommunityName(communityName);
                        message.setCode(code);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("jg_message", message);
                        AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                    } else {
                        Intent messageIntent = new Intent(mContext, ComMessageActivity.class);
                        // mContext need not be an Activity, and Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
                        // so every direct launch in this method sets it.
                        messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        messageIntent.putExtra("comId", Long.parseLong(communityId));
                        messageIntent.putExtra("comName", communityName);
                        mContext.startActivity(messageIntent);
                    }
                } else if (KEY_PRIVATE_MESSAGE.equals(code)) {//10010
                    String communityId, communityName;
                    if (TextUtils.isEmpty(json_extras.optString("sigBroadcastMsg"))) {
                        communityId = json_extras.optString("communityId");
                        communityName = json_extras.optString("communityName");
                    } else {
                        // Signed private messages carry their fields only inside the AES body; the
                        // plain extras supply just the signature and the encrypted text.
                        JSONObject jsonObject = new JSONObject(AESUtil.decode(UserDb.getAesKey(mContext), json_extras.getString("encrypt")));
                        Log.i(TAG, "解密结果：" + jsonObject.toString());
                        String nonce = jsonObject.optString("nonce");
                        communityId = jsonObject.optString("communityId");
                        communityName = jsonObject.optString("communityName");
                        String publicKeyDigest = jsonObject.optString("publicKeyDigest");

                        // 本地密钥库中当前用户证书的公钥摘要须与推送中的一致
                        String alias = "abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(BaseApplication.getContext()));
                        X509Certificate cert = (X509Certificate) KeyStoreUtil.getCertificate(alias);
                        // The digest is SHA-256 over the Base64 text of the encoded public key,
                        // not over the raw bytes, and must equal publicKeyDigest exactly, letter
                        // case included.
                        String keyDigest = Sha256.getSHA256(Base64.encodeToString(cert.getPublicKey().getEncoded(), Base64.NO_WRAP));
                        boolean sameDigest = keyDigest.equals(publicKeyDigest);
                        Log.i(TAG, "公钥摘要是否一致：" + (sameDigest ? "一致" : "不一致"));
                        if (!sameDigest)
                            return;

                        // Six fields are signed in this order, publicKeyDigest among them, so the
                        // digest compared above is itself covered by the server signature.
                        JSONObject object = new JSONObject();
                        object.put("code", code);
                        object.put("communityId", communityId);
                        object.put("communityName", communityName);
                        object.put("id", jsonObject.optString("id"));
                        object.put("publicKeyDigest", publicKeyDigest);
                        object.put("nonce", nonce);
                        String signature = object.toString();//待验签的原文
                        PublicKey publicKey = RSAUtil.getPublicKey(Base64.decode(MainDb.getServerPublic(mContext), Base64.NO_WRAP));//公钥

                        boolean resultSign = RSAUtil.verify(signature, publicKey, json_extras.optString("sigBroadcastMsg"));
                        Log.i(TAG, "验签结果：" + resultSign);
                        if (!resultSign)
                            return;
                        // Private messages record nonces in list type 2, shared with scramble
                        // commands and the generic tap branch.
                        boolean result = haveNonce(mContext, Long.parseLong(nonce), 2);
                        Log.i(TAG, "防重放验证：" + (result ? "不通过" : "通过"));
                        if (result)
                            return;
                    }
                    if (MainActivity.live == 0) {
                        JgMessage message = new JgMessage();
                        message.setCommunityId(Long.parseLong(communityId));
                        message.setCommunityName(communityName);
                        message.setCode(code);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("jg_message", message);
                        AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                    } else {
                        Intent messageIntent = new Intent(mContext, ComMessageActivity.class);
                        messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        messageIntent.putExtra("comId", Long.parseLong(communityId));
                        messageIntent.putExtra("comName", communityName);
                        mContext.startActivity(messageIntent);
                    }

                } else {
                    // Other codes sign only code and nonce; unsigned ones go straight to routing.
                    if (!TextUtils.isEmpty(json_extras.optString("sigBroadcastMsg"))) {
                        String nonce = json_extras.optString("nonce");
                        JSONObject object = new JSONObject();
                        object.put("code", code);
                        object.put("nonce", nonce);
                        String signature = object.toString();//待验签的原文
                        PublicKey publicKey = RSAUtil.getPublicKey(Base64.decode(MainDb.getServerPublic(mContext), Base64.NO_WRAP));//公钥

                        boolean resultSign = RSAUtil.verify(signature, publicKey, json_extras.optString("sigBroadcastMsg"));
                        Log.i(TAG, "验签结果：" + resultSign);
                        if (!resultSign)
                            return;
                        boolean result = haveNonce(mContext, Long.parseLong(nonce), 2);
                        Log.i(TAG, "防重放验证：" + (result ? "不通过" : "通过"));
                        if (result)
                            return;
                    }

                    // Each code below gets the same two-way choice as notices: when
                    // MainActivity.live is 0, start the app with a JgMessage holding only the
                    // code, otherwise open that code's screen directly.
                    if (KEY_USER_INVITE_ADOPT.equals(code) || KEY_USER_INVITE_REFUSE.equals(code)) {//10002,10003
                        if (MainActivity.live == 0) {
                            JgMessage message = new JgMessage(code);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jg_message", message);
                            AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                        } else {
                            Intent messageIntent = new Intent(mContext, InviteResultActivity.class);
                            messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(messageIntent);
                        }
                    } else if (KEY_USER_INVITE.equals(code)) {//10004
                        if (MainActivity.live == 0) {
                            JgMessage message = new JgMessage(code);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jg_message", message);
                            AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                        } else {
                            Intent intent = new Intent(mContext, PassActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    } else if (KEY_USER_APPLY_ADOPT.equals(code) || KEY_USER_APPLY_REFUSE.equals(code)) {//10005,10006
                        if (MainActivity.live == 0) {
                            JgMessage message = new JgMessage(code);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jg_message", message);
                            AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                        } else {
                            Intent messageIntent = new Intent(mContext, ApplyResultActivity.class);
                            messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(messageIntent);
                        }
                    } else if (KEY_USER_APPLY.equals(code)) {//10007
                        if (MainActivity.live == 0) {
                            JgMessage message = new JgMessage(code);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jg_message", message);
                            AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                        } else {
                            Intent messageIntent = new Intent(mContext, ReviewActivity.class);
                            messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(messageIntent);
                        }
                    } else if (KEY_COMPLAIN_RESULT.equals(code)) {//10008
                        if (MainActivity.live == 0) {
                            JgMessage message = new JgMessage(code);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jg_message", message);
                            AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                        } else {
                            Intent intent = new Intent(mContext, ComplaintRecordActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    } else if (KEY_REPAIR_RESULT.equals(code)) {//10009
                        if (MainActivity.live == 0) {
                            JgMessage message = new JgMessage(code);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jg_message", message);
                            AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                        } else {
                            Intent intent = new Intent(mContext, RepairRecordActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    } else if (KEY_OFFLIN_CALL.equals(code) || KEY_OFFLIN_CALL1.equals(code)) {
                        if (MainActivity.live == 0) {
                            JgMessage message = new JgMessage(code);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jg_message", message);
                            AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                        } else {
                            AppUtils.moveTaskToFront(mContext);
                        }

                    } else {
                        // Unknown codes, "0" included, start the app only when live is 0 and
                        // otherwise do nothing.
                        if (MainActivity.live == 0) {
                            JgMessage message = new JgMessage(code);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("jg_message", message);
                            AppUtils.RunApp(mContext, KEY_APP_PAGENAME, bundle);
                        }

                    }
                }

            } catch (Exception e) {
                Log.i(TAG, "解析异常：" + e.toString());
                e.printStackTrace();
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(action)) {
            // Rich-push callbacks and connection changes are only logged; no state changes.
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: ");

        } else if ("cn.jpush.android.intent.CONNECTION".equals(action)) {
            Log.w(TAG, "[MyReceiver]" + action + " connected state change to ");
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + action);
        }
    }

    /**
     * The door call the account missed while offline, kept for the call-back: the registration
     * that follows arms it (Statecallback) until the push's deadline, and MainActivity opens the
     * call screen with it when the notification is tapped.
     */
    private void keepOfflineCall(Context mContext, JSONObject json_extras) {
        // The whole extras JSON is kept under "jpush_sip_call" beside single-field copies;
        // optString stores absent fields as empty strings and optLong stores an absent timeout as
        // 0.
        SPUtil.putString(mContext, "jpush_sip_call", json_extras.toString());
        SPUtil.putString(mContext, "jpush_sip_idtion", json_extras.optString("idtion"));
        SPUtil.putLong(mContext, "jpush_sip_timeout", json_extras.optLong("timeout"));
        SPUtil.putString(mContext, "jpush_com_id", json_extras.optString("communityId"));
        SPUtil.putString(mContext, "jpush_door_no", json_extras.optString("doorNo"));
        // Each call overwrites the keys of the one before, so only the latest offline call is
        // kept.
        SPUtil.putBoolean(mContext, "jpush_sip_toCall", true);
    }

    /**
     * 远程推送防重放功能
     *
     * @param nonce
     * @return true 不通过
     */
    private boolean haveNonce(Context mContext, long nonce, int type) {

        // State is a list of NonceBean entries, one per (type, phone) pair, each holding the
        // nonces seen so far; the whole list is read, changed in memory and written back with
        // setNonceList. Example: type 2 for the current phone holds [5, 9]; nonce 9 returns true
        // with no write, while nonce 12 turns it into [5, 9, 12], saves, and returns false.
        List<NonceBean> nonceBeanList = MainDb.getNonceList(mContext);
        // With nothing stored, the first nonce is accepted and saved as the start of a new list.
        if (null == nonceBeanList || nonceBeanList.size() == 0) {
            nonceBeanList = new ArrayList<>();
            NonceBean dbBean = new NonceBean();
            dbBean.setType(type);
            dbBean.setPhone(UserDb.getUserPhone(mContext));
            List<Long> list1 = new ArrayList<>();
            list1.add(nonce);
            dbBean.setNonceList(list1);
            nonceBeanList.add(dbBean);
            MainDb.setNonceList(mContext, nonceBeanList);
            return false;
        }

        NonceBean beanNew = null;
        for (NonceBean nonceBean : nonceBeanList) {
            // A match needs both the type and the current user's phone, so an entry saved under
            // another account never matches and each account keeps its own nonces.
            if (nonceBean.getType() == type && UserDb.getUserPhone(mContext).equals(nonceBean.getPhone())) {//取出类型相同，用户相同的点火列表
                beanNew = nonceBean;
                break;
            }
        }

        // No entry exists for this pair, so the nonce cannot be a repeat and a fresh entry is
        // appended.
        if (null == beanNew) { //得到的点火值集合为空，新建一个
            NonceBean dbBean = new NonceBean();
            dbBean.setType(type);
            dbBean.setPhone(UserDb.getUserPhone(mContext));
            List<Long> list1 = new ArrayList<>();
            list1.add(nonce);
            dbBean.setNonceList(list1);
            nonceBeanList.add(dbBean);
            MainDb.setNonceList(mContext, nonceBeanList);

        } else {//集合不为空
            // An entry whose list is null or empty gets a new list holding just this nonce.
            if (null == beanNew.getNonceList() || beanNew.getNonceList().size() == 0) { //集合为空,添加这个Nonce
                List<Long> list1 = new ArrayList<>();
                list1.add(nonce);
                beanNew.setNonceList(list1);
                MainDb.setNonceList(mContext, nonceBeanList);

            } else { //集合不为空
                for (Long key : beanNew.getNonceList()) {
                    // key is unboxed to long for ==, so values are compared, not Long object
                    // identity.
                    if (key == nonce)
                        return true;//已经有了这个值
                }

                //没有这个值，保存
                List<Long> list = beanNew.getNonceList();
                // The extended list is set back on the bean, then the full entry list is saved,
                // replacing what MainDb held.
                list.add(nonce);
                beanNew.setNonceList(list);
                MainDb.setNonceList(mContext, nonceBeanList);
            }
        }
        // false means the nonce had not been seen and has now been recorded.
        return false;


    }

}
