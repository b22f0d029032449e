/*
 * Tests the personal identity screens against the backend. One test fills in the collection form
 * and then reads the saved identity back through the app's own ApiService. The other stores an
 * identity through the service and then grants the first community access to it from the
 * authorisation list. Both wait on labels that are filled only once the screens' replies arrive.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.open;
import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.mine.Control.OpenControlManagerActivity;
import com.zenrevo.daas.guard.mine.authority.InformationAuthActivity;
import com.zenrevo.daas.guard.mine.information.InformationCollectionActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.UserIdentityParam;
import com.zenrevo.daas.network.response.UserIdentityResponse;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class IdentityTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void identityEnteredWithItsIdNumberIsSavedWithTheBirthdayItHolds() throws Exception {
        InformationCollectionActivity collect = open(AccessFlows.hub(AccessFlows.PHONE), R.id.layoutInformationCollect,
                InformationCollectionActivity.class);
        // The face label is filled by the page's reply, so waiting for it keeps the typing below
        // from racing the first load.
        waitFor(() -> "未采集".contentEquals(((TextView) collect.findViewById(R.id.textFaceCollect)).getText()));
        ((EditText) collect.findViewById(R.id.etName)).setText("张三");
        // A name alone leaves the save button disabled; the ID number is still missing.
        assertFalse(collect.findViewById(R.id.btnSave).isEnabled());
        ((EditText) collect.findViewById(R.id.etIdentityNumber)).setText("110105199003071239");
        // The birthday is filled from the ID number as soon as it is typed, with no request: the
        // date digits 19900307 in the number become 1990-03-07.
        assertEquals("1990-03-07", ((TextView) collect.findViewById(R.id.textBirthday)).getText().toString());
        // Picking this option is what the saved record later shows as gender 1.
        collect.findViewById(R.id.layoutBoy).performClick();
        collect.findViewById(R.id.btnSave).performClick();
        waitFor(collect::isFinishing);
        // The screen finishes with RESULT_OK only after the save succeeds.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(collect).getResultCode());

        // Reading back through the same network layer checks what the backend stored, not only
        // what the form showed.
        UserIdentityResponse saved = new NetHelper().getService(ApiService.class).getUserIdentity().execute().body().getData();
        assertEquals("张三", saved.getName());
        assertEquals("110105199003071239", saved.getIdNumber());
        assertEquals("1990-03-07", saved.getBirthday());
        assertEquals(Integer.valueOf(1), saved.getGender());
    }

    @Test
    public void residentGrantsHisCommunityHisPersonalData() throws Exception {
        OpenControlManagerActivity hub = AccessFlows.hub(AccessFlows.NEIGHBOUR);
        // The identity is stored through the service before the screen opens, so the authorisation
        // list loads for an account that already has one.
        UserIdentityParam identity = new UserIdentityParam();
        identity.setName("李四");
        identity.setIdNumber("11010519491231002X");
        new NetHelper().getService(ApiService.class).updateUserIdentity(identity).execute();
        InformationAuthActivity auth = open(hub, R.id.layoutInformationAuth, InformationAuthActivity.class);
        RecyclerView communities = auth.findViewById(R.id.recyclerView);
        waitFor(() -> communities.getAdapter().getItemCount() > 0);
        View sunshine = AccessFlows.row(communities, 0);
        assertEquals("阳光花园", ((TextView) sunshine.findViewById(R.id.textComName)).getText().toString());
        assertEquals("未授权", ((TextView) sunshine.findViewById(R.id.textStatus)).getText().toString());
        // Granting asks for confirmation, and its confirm view is textClick.
        sunshine.findViewById(R.id.btnGrant).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textClick).performClick();
        // The row is looked up again on each check, since the adapter may rebind its views when
        // the status reply comes in.
        waitFor(() -> "已授权".contentEquals(((TextView) AccessFlows.row(communities, 0).findViewById(R.id.textStatus)).getText()));
    }
}
