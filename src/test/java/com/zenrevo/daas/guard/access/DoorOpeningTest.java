/*
 * Opens doors from the test accounts' access cards against the backend rule. The cases cover a
 * network opening from the card screen, a resident whose key has expired, an opening over
 * Bluetooth with no network using BluetoothDoor, and a door the same account already opened
 * elsewhere. Screens are started through AccessFlows and closed by its screens rule. Each test
 * reads the outcome from the latest toast.
 */
package com.zenrevo.daas.guard.access;

import static com.zenrevo.daas.guard.access.AccessFlows.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.guard.home.SelectAccessActivity;
import com.zenrevo.daas.guard.main.MainActivity;
import com.zenrevo.daas.network.ApiService;
import com.zenrevo.daas.network.NetHelper;
import com.zenrevo.daas.network.request.OpenDoorParam;
import com.zenrevo.daas.security.utils.KeyStoreUtil;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import com.zenrevo.daas.testsupport.AppTestRunner;

import standin.backend.BackendServer;

@RunWith(AppTestRunner.class)
public class DoorOpeningTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();
    @Rule
    public final TestRule screens = AccessFlows.screens();

    @Test
    public void cardOpensTheDoorAndAgainWithTheNextCounter() throws Exception {
        AccessFlows.fromStart(AccessFlows.PHONE);
        View door = southGate();
        door.findViewById(R.id.btnOpen).performClick();
        // The first tap must end in the 开门成功 toast before the second tap is made.
        waitFor(() -> "开门成功".equals(AccessFlows.toast()));
        // Toasts are cleared so that the second wait can pass only on a new toast from the second
        // tap.
        AccessFlows.clearToasts();
        door.findViewById(R.id.btnOpen).performClick();
        waitFor(() -> "开门成功".equals(AccessFlows.toast()));
    }

    @Test
    public void residentWhoseKeyRanOutIsToldSo() throws Exception {
        // TENANT is the resident whose key ran out, so the tap must end in the expired-key toast.
        AccessFlows.fromStart(AccessFlows.TENANT);
        southGate().findViewById(R.id.btnOpen).performClick();
        waitFor(() -> "您的钥匙权限已过期".equals(AccessFlows.toast()));
    }

    @Test
    public void withoutNetworkTheCardOpensTheDoorOverBluetooth() throws Exception {
        MainActivity main = AccessFlows.fromStart(AccessFlows.PHONE);
        Application app = main.getApplication();
        RecyclerView cards = AccessFlows.cardList(main).findViewById(R.id.MyRecy);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        View southGate = AccessFlows.row(cards, 0);
        assertEquals("南门", ((TextView) southGate.findViewById(R.id.tvName)).getText().toString());
        // With no active network, the app is left to reach the door over Bluetooth, which the next
        // lines enable together with GPS and the scan and connect permissions.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH);
        // The door advertises abb_ plus the MAC's hex digits from index 8 on, so A0B1C2D3E401
        // gives abb_E401. It verifies signatures with the public key under the PHONE account's
        // alias, so only commands signed by this account open it.
        BluetoothDoor door = new BluetoothDoor("A0:B1:C2:D3:E4:01",
                KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(AccessFlows.PHONE)));

        // The tap comes first: advertise waits for the app's scan to start, and serve waits for
        // the app's GATT connection.
        southGate.findViewById(R.id.tvOpenDoor).performClick();
        door.advertise();
        door.serve();
        waitFor(() -> app.getString(R.string.home_open_successfully).equals(AccessFlows.toast()));
        // The door carried out exactly one command.
        assertEquals(1, door.opened.size());
        // the opened door is not reported failed when the connection's time-out comes afterwards
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 seconds of main-looper time, the latest toast is still the success one.
        assertEquals(app.getString(R.string.home_open_successfully), AccessFlows.toast());
    }

    /** The account opened 1栋1单元 from another phone: this one, which holds no counter for it yet, opens it at one tap. */
    @Test
    public void doorOpenedFromAnotherPhoneOpensAtTheFirstTapHere() throws Exception {
        MainActivity main = AccessFlows.fromStart(AccessFlows.PHONE);
        RecyclerView cards = AccessFlows.cardList(main).findViewById(R.id.MyRecy);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        // Builds a command with counter 5 and the given digest and sends it straight through the
        // API, as the other phone's opening; the server is expected to answer with result 1.
        OpenDoorParam.OpenDoorCommandParam command = new OpenDoorParam.OpenDoorCommandParam();
        command.setCounter("5");
        command.setEqDigest("eq-1-0002");
        OpenDoorParam other = new OpenDoorParam();
        other.setCommandData(command);
        assertEquals(1f, new NetHelper().getService(ApiService.class).openDoor(other).execute().body().getData().getResult(), 0f);

        // Row 1 of the card list must be the 1栋1单元 card.
        View door = AccessFlows.row(cards, 1);
        assertEquals("1栋1单元", ((TextView) door.findViewById(R.id.tvName)).getText().toString());
        door.findViewById(R.id.tvOpenDoor).performClick();
        waitFor(() -> main.getString(R.string.home_open_successfully).equals(AccessFlows.toast()));
    }

    /**
     * The 南门 card of 阳光花园 in the card list, opened as the old home page's community card opens
     * it (no tab of the main screen hosts that page, and no other screen opens the list).
     */
    private static View southGate() throws Exception {
        // The intent carries community 1 and its name as the extras the card screen is started
        // with here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAccessActivity.class)
                .putExtra("communityId", 1L).putExtra("communityName", "阳光花园");
        SelectAccessActivity cards = AccessFlows.start(SelectAccessActivity.class, intent);
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Lays out each loaded row through AccessFlows.row and returns the first one named 南门; if
        // none matches, the AssertionError below is thrown.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = AccessFlows.row(list, i);
            if ("南门".contentEquals(((TextView) row.findViewById(R.id.textName)).getText())) return row;
        }
        throw new AssertionError("no 南门 card");
    }
}
