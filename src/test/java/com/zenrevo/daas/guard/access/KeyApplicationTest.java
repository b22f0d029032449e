package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.follow;
import static com.zenrevo.daas.guard.access.AccessFlows.loaded;
import static com.zenrevo.daas.guard.access.AccessFlows.start;
import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.com.SelectComActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyActivity;
import com.zenrevo.daas.guard.mine.keyapply.KeyApplyRecordActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class KeyApplicationTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();

    @After
    public void noLocation() {
        System.clearProperty("baidu.location");
    }

    @Test
    public void applicationForARoomOfANearbyCommunityIsPendingInMyRecords() throws Exception {
        Application app = AccessFlows.logIn(AccessFlows.PHONE);
        System.setProperty("baidu.location", "22.541,114.051,深圳");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SelectComActivity communities = start(SelectComActivity.class);
        RecyclerView list = communities.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("深圳", ((TextView) communities.findViewById(R.id.textCity)).getText().toString());
        View nearest = AccessFlows.row(list, 0);
        assertEquals("阳光花园", ((TextView) nearest.findViewById(R.id.textName)).getText().toString());
        nearest.findViewById(R.id.layoutItem).performClick();

        KeyApplyActivity apply = follow(KeyApplyActivity.class);
        loaded(apply);
        assertEquals("1栋", ((TextView) apply.findViewById(R.id.textTenement)).getText().toString());
        apply.findViewById(R.id.layoutUnit).performClick();
        AccessFlows.pick(1);
        loaded(apply);
        apply.findViewById(R.id.layoutRoom).performClick();
        AccessFlows.pick(0);
        assertEquals("101", ((TextView) apply.findViewById(R.id.textRoom)).getText().toString());
        apply.findViewById(R.id.btnSubmit).performClick();
        waitFor(apply::isFinishing);
        assertEquals("提交成功", AccessFlows.toast());

        shadowOf(communities).receiveResult(new Intent(communities, KeyApplyActivity.class), Activity.RESULT_OK, null);
        KeyApplyRecordActivity records = follow(KeyApplyRecordActivity.class);
        RecyclerView applications = records.findViewById(R.id.recyclerView);
        waitFor(() -> applications.getAdapter().getItemCount() > 0);
        View pending = AccessFlows.row(applications, 0);
        assertTrue(((TextView) pending.findViewById(R.id.textRoom)).getText().toString().endsWith("2单元101"));
        assertEquals("待审核", ((TextView) pending.findViewById(R.id.textResult)).getText().toString());
        assertTrue(communities.isFinishing());
    }
}
