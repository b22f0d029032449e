package com.zenrevo.daas.guard.Scene;

import static com.zenrevo.daas.guard.Scene.SceneFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.scene.model.NormalScene;
import com.calverex.smart.sdk.api.IResultCallback;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.guard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 62: the execution log, a page at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SceneLogTest {
    @Test
    public void twelveRunsShowTenThenTheRestOnPullingUp() {
        homeWithLamp();
        NormalScene scene = cloudScene("Lights on", false);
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
        SceneExecuteLogAllActivity log = start(SceneExecuteLogAllActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SceneExecuteLogAllActivity.class).putExtra("homeId", HOME)).get();
        RecyclerView list = log.findViewById(R.id.mRecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(log.findViewById(R.id.mRefreshLayout));
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(texts(laidOut(list).getChildAt(0)).contains("Lights on"));
    }
}
