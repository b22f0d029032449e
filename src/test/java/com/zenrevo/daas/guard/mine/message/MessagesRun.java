package com.zenrevo.daas.guard.mine.message;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.login.PwdLoginActivity;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.testsupport.AppRun;

import org.robolectric.RuntimeEnvironment;

/** The seeded account logged in through the password login screen, for the message tests. */
final class MessagesRun {
    private MessagesRun() {
    }

    static void logIn() {
        KeyStoreUtil.saveCa(); // as the Application's start does before any request
        Activity login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PwdLoginActivity.class));
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000001");
        ((EditText) login.findViewById(R.id.etPwd)).setText("Test1234");
        login.findViewById(R.id.btnLogin).performClick();
        AppRun.waitFor("the login", () -> !UserDb.getUserToken(RuntimeEnvironment.getApplication()).isEmpty());
    }
}
