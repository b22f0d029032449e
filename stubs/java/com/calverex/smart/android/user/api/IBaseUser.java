// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.sdk.api.IResultCallback;

/** The signed-in user of the vendor cloud. */
public interface IBaseUser {
    User getUser();

    boolean isLogin();

    String getSid();

    String getEcode();

    void loginSuccess(User user);

    void updateUserInfo(IResultCallback callback);

    void QRcodeAuth(String countryCode, long homeId, String token, IBooleanCallback callback);
}
