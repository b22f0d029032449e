// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.interior.api;

import com.calverex.smart.android.user.api.IBaseUser;

/** The user plugin. */
public interface IThingUserPlugin {
    IBaseUser getUserInstance();
}
