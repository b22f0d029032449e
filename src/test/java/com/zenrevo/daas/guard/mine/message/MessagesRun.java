package com.zenrevo.daas.guard.mine.message;

import android.app.Activity;
import android.content.Intent;

import com.zenrevo.daas.testsupport.AppRun;

import org.robolectric.RuntimeEnvironment;

/** The way into the message screens from the start. */
final class MessagesRun {
    private MessagesRun() {
    }

    /**
     * The app logged in with the seeded account, then the message centre its tabs' bell opens
     * (started here while the tabs are not in the build).
     */
    static Activity openCentre() {
        AppRun.loggedIn();
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class));
    }
}
