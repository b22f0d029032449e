// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.familymember.activity;

import android.app.AlertDialog;

import com.calverex.smart.family.bean.CustomRole;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.List;

/** Base of the member-rights pages: choosing a member's role. */
public abstract class BaseRightSettingActivity extends BaseActivity {
    public void showRightSettingDialog(BaseRightSettingActivity activity, int editorRole, int selectRole, Long customRoleId,
                                       List<CustomRole> roles) {
        String[] names = new String[roles.size()];
        for (int i = 0; i < names.length; i++) names[i] = roles.get(i).getRoleName();
        new AlertDialog.Builder(activity).setItems(names, null).show();
    }
}
