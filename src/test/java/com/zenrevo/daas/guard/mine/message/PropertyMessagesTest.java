/*
 * Walks from the message centre into the community hub and waits for a community with notices to
 * appear. It then taps the first row and checks that the community's notice screen opens and lists
 * its notices.
 */
package com.zenrevo.daas.guard.mine.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.BackendServer;

/**
 * The community messages list each community with notices; a community opens its notices.
 */
/* A tall screen: the hub's fixed rows come before the list. */
@Config(qualifiers = "h1600dp")
@RunWith(AppTestRunner.class)
public class PropertyMessagesTest {
    /**
     * The back end serves every test in the class under one JUnit class rule.
     */
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void aCommunityOpensItsNotices() {
        Activity centre = MessagesRun.openCentre();
        centre.findViewById(R.id.layoutVideoQuarters).performClick();
        Activity hub = AppRun.start(AppRun.nextStarted());
        RecyclerView communities = hub.findViewById(R.id.recyclerView);
        // The community name is polled for because the list fills asynchronously. The first child
        // is then tapped, so that community has to be the list's first row.
        AppRun.waitFor("the communities with notices", () -> AppRun.findText(communities, "阳光花园") != null);
        communities.getChildAt(0).findViewById(R.id.layoutItem).performClick();

        Intent open = AppRun.nextStarted();
        assertEquals(ComMessageActivity.class.getName(), open.getComponent().getClassName());
        Activity notices = AppRun.start(open);
        AppRun.waitFor("the notices", () -> AppRun.findText(notices.findViewById(R.id.recyclerView), "消防演练") != null);
        // A second notice is looked up across the whole window once the first has shown.
        assertNotNull(AppRun.findText(notices.getWindow().getDecorView(), "停水通知"));
    }
}
