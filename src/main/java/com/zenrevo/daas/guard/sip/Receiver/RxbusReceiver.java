/*
 * Handles two app-defined broadcast actions. The add action carries a SipEntity as JSON in the
 * "sipEntity" extra: it is stored through UserDb and SipUtils.addSip then runs. The delete action
 * removes the SIP registration through ZmtServiceUtils.
 */
package com.zenrevo.daas.guard.sip.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.entity.SipEntity;
import com.zenrevo.daas.guard.sip.ZmtServiceUtils;
import com.zenrevo.daas.guard.sip.utils.SipUtils;
import com.google.gson.Gson;

public class RxbusReceiver extends BroadcastReceiver {
    public static final String ACTION_SIP_ADD = "com.zenrevo.daas.guard.sip.add";
    public static final String ACTION_SIP_DELETE = "com.zenrevo.daas.guard.sip.delete";


    private static void addSip(Context context) {
        SipUtils.addSip(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_SIP_ADD.equals(action)) {
            String sipStr = intent.getStringExtra("sipEntity");
            // A missing extra gives a null string, which Gson turns into a null entity that is
            // still stored; malformed JSON throws out of onReceive.
            SipEntity sipEntity = new Gson().fromJson(sipStr, SipEntity.class);
            // The entity is saved before addSip runs, so the stored entity is current by the time
            // registration starts.
            UserDb.setSipEntity(context, sipEntity);
            addSip(context);

        } else if (ACTION_SIP_DELETE.equals(action)) {
            ZmtServiceUtils.sip_delete();
        }
    }
}
