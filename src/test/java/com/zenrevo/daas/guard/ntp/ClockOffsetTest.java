package com.zenrevo.daas.guard.ntp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.testsupport.AppRun;
import com.zenrevo.daas.testsupport.AppTestRunner;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import standin.backend.BackendServer;

/**
 * The splash screen's alarm reaches NtpAlarmBrocast, the main screen asks the time server
 * (the run's hosts file puts it on this machine, where the test answers on the SNTP port) and keeps
 * the clock's offset for signed door opening.
 */
@RunWith(AppTestRunner.class)
public class ClockOffsetTest {
    @ClassRule
    public static final TestRule BACKEND = BackendServer.rule();


    /** Answers every request as a server (mode 4) whose clock is {@code behindMs} behind this one. */
    private static void serve(DatagramSocket socket, long behindMs) {
        Thread server = new Thread(() -> {
            try {
                while (true) {
                    byte[] buffer = new byte[48];
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                    socket.receive(request);
                    byte[] reply = new byte[48];
                    reply[0] = (byte) ((3 << 3) | 4);
                    reply[1] = 2;
                    System.arraycopy(buffer, 40, reply, 24, 8);
                    long now = System.currentTimeMillis() - behindMs;
                    SntpClientTest.putTimestamp(reply, 32, now);
                    SntpClientTest.putTimestamp(reply, 40, now);
                    socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                }
            } catch (Exception closed) {
                // the test is over
            }
        });
        server.setDaemon(true);
        server.start();
    }

    @Test
    public void theSplashAlarmKeepsTheOffsetToTheTimeServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (DatagramSocket socket = new DatagramSocket(SntpClient.NTP_PORT, InetAddress.getLoopbackAddress())) {
            serve(socket, 3_600_000L);
            AppRun.loggedIn();
            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            AppRun.waitFor("the clock offset", () -> UserDb.getSys_time_dis(app) != 0);
            assertEquals(3600, UserDb.getSys_time_dis(app), 2);
            // the receiver set the next alarm, five minutes on
            assertEquals(System.currentTimeMillis() + 5 * 60 * 1000, alarms.peekNextScheduledAlarm().getTriggerAtMs(), 10_000);
        }
    }
}
