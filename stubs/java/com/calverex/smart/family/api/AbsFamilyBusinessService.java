// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.family.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

/** The family bundle's business pages. */
public abstract class AbsFamilyBusinessService {
    /** Offers to invite someone into the home: a text to share. */
    public void showInviteDialog(Activity activity, long homeId, String homeName, Object extra) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, homeName);
        activity.startActivity(Intent.createChooser(share, homeName));
    }

    /** Tells the user that their role does not let them manage the home. */
    public void showNoManagerPermissionTip(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Your role does not allow managing the home")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
