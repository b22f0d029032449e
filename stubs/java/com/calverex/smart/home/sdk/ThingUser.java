// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.home.sdk;

import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

/** The user part: the session the app's auth flow hands in with {@link #loginSuccess}. */
public final class ThingUser implements IBaseUser {
    public static final ThingUser INSTANCE = new ThingUser();

    private ThingUser() {
    }

    @Override
    public User getUser() {
        return SdkStore.get().user;
    }

    @Override
    public boolean isLogin() {
        User user = getUser();
        return user != null && user.getSid() != null;
    }

    @Override
    public String getSid() {
        User user = getUser();
        return user == null ? null : user.getSid();
    }

    @Override
    public String getEcode() {
        User user = getUser();
        return user == null ? null : user.getEcode();
    }

    @Override
    public void loginSuccess(User user) {
        if (user.getSid() == null) user.setSid("sid" + SdkStore.get().nextId());
        SdkStore.get().user = user;
    }

    /** Refreshes the user from the cloud: the session must still be valid. */
    @Override
    public void updateUserInfo(IResultCallback callback) {
        if (!isLogin()) {
            ThingErrors.needLogin();
            SdkStore.post(() -> callback.onError(ThingErrors.SESSION_INVALID, "not logged in"));
            return;
        }
        SdkStore.post(callback::onSuccess);
    }

    /** Lets a central panel that showed {@code token} in a QR code sign in as this user, in that home. */
    @Override
    public void QRcodeAuth(String countryCode, long homeId, String token, IBooleanCallback callback) {
        if (!isLogin()) {
            SdkStore.post(() -> callback.onError(ThingErrors.SESSION_INVALID, "not logged in"));
            return;
        }
        if (token == null || token.isEmpty()) {
            SdkStore.post(() -> callback.onError(ThingErrors.PARAM_ERROR, "empty token"));
            return;
        }
        List<String> grants = SdkStore.get().record("qrcode.auth." + homeId, new ArrayList<String>());
        grants.add(token);
        SdkStore.post(callback::onSuccess);
    }
}
