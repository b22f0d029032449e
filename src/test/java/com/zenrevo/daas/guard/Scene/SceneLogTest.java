/*
 * Runs one tap-to-run scene twelve times through the SDK's execute service before the app starts.
 * It then opens the execution log from the scenes tab and checks paging: ten rows on the first
 * page, and all twelve after pulling up.
 */
package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.sdk.api.IResultCallback;
import com.zenrevo.daas.guard.R;

import com.zenrevo.daas.testsupport.AppTestRunner;
import org.junit.ClassRule;
import org.junit.rules.TestRule;
import standin.backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The execution log, a page at a time. */
@RunWith(AppTestRunner.class)
public class SceneLogTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @Test
    public void twelveRunsShowTenThenTheRestOnPullingUp() {
        homeWithLamp();
        NormalScene scene = cloudScene("Lights on", false);
        // Twelve runs are more than one page of ten, so a second page exists to be loaded.
        for (int i = 0; i < 12; i++) {
            ThingHomeSdk.getSceneServiceInstance().executeService().executeScene(scene, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    throw new AssertionError(error);
                }

                @Override
                public void onSuccess() {
                }
            });
        }
        // Login comes after the runs so the log already holds all twelve when the screen asks for
        // it.
        startLoggedIn();
        View tab = sceneTab().getView();
        // A non-empty home name shows the tab has loaded the current home before the bell is
        // tapped.
        com.zenrevo.daas.testsupport.AppRun.waitFor("the home on the scenes tab",
                () -> ((TextView) tab.findViewById(R.id.tvHomeName1)).length() > 0);
        // Keeps the one-second gap before a tap that click() also leaves.
        shadowIdleFor(1);
        tab.findViewById(R.id.ivNotice).performClick();
        idle();
        // The log is started from the main activity, which hosts the tab, so the intent is looked
        // up there.
        SceneExecuteLogAllActivity log = follow(main(), SceneExecuteLogAllActivity.class).get();
        RecyclerView list = log.findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // With up true the drag starts near the bottom and moves upward, asking for the next page.
        pull(log.findViewById(R.id.mRefreshLayout), true);
        assertEquals(12, list.getAdapter().getItemCount());
        // Row 0 of the laid-out list must carry the scene's name among its texts.
        assertTrue(texts(laidOut(list).getChildAt(0)).contains("Lights on"));
    }
}
