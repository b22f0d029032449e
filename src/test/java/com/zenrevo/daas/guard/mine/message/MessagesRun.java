package com.zenrevo.daas.guard.mine.message;

import android.app.Activity;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.MineTab;

/** The way into the message screens from the start. */
final class MessagesRun {
    private MessagesRun() {
    }

    /** The app logged in with the seeded account, then the message centre its mine tab's row opens. */
    static Activity openCentre() {
        return MineTab.tap(MineTab.open(), R.id.layoutMessage, MessageCenterActivity.class);
    }
}
