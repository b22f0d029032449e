/*
 * Checks SntpClient against a loopback UDP socket that plays an NTP server for a single exchange.
 * serveOnce answers one 48-byte request on a background thread and returns the socket's port for
 * requestTime. The first test expects the server's time back from getNtpTime; the second expects
 * the client to reject a reply whose mode is not "server". putTimestamp is package-visible and is
 * also used by ClockOffsetTest's server.
 */
package com.zenrevo.daas.guard.ntp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zenrevo.daas.testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class SntpClientTest {

    /**
     * The seconds between the NTP epoch (1900) and the Unix epoch (1970).
     */
    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    /**
     * Answers one request on a loopback port with the given mode, echoing the client's
     * transmit time as originate time and giving serverTime as receive and transmit time.
     */
    private static int serveOnce(DatagramSocket socket, int mode, long serverTime) {
        new Thread(() -> {
            try {
                byte[] buffer = new byte[48];
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                // The socket is already bound, so a request sent before this receive waits in its
                // buffer.
                socket.receive(request);
                byte[] reply = new byte[48];
                // First byte: leap indicator 0, version 3 in bits 3–5, mode in the low three bits;
                // with mode 4 this is 24 + 4 = 28.
                reply[0] = (byte) ((3 << 3) | mode);
                reply[1] = 2;
                // The client's transmit timestamp (bytes 40–47) is echoed as the originate
                // timestamp (bytes 24–31), as an NTP reply does.
                System.arraycopy(buffer, 40, reply, 24, 8);
                putTimestamp(reply, 32, serverTime);
                putTimestamp(reply, 40, serverTime);
                socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (Exception ignored) {
            }
        }).start();
        return socket.getLocalPort();
    }

    /** Writes an NTP timestamp (seconds since 1900, then the fraction) of {@code millis} at {@code offset}. */
    static void putTimestamp(byte[] b, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        // The fraction counts 1/2^32 seconds, big-endian like the seconds; for millis = 1500,
        // seconds = 1 + 2208988800 and fraction = 500 * 2^32 / 1000 = 0x80000000.
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            b[offset + i] = (byte) (seconds >> (24 - 8 * i));
            b[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @Test
    public void takesTheServersTimeFromItsAnswer() throws Exception {
        long serverTime = System.currentTimeMillis() + 3_600_000L;
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            SntpClient client = new SntpClient();
            // The server answers one hour ahead of the local clock, and the next line allows one
            // second of difference.
            assertTrue(client.requestTime(InetAddress.getLoopbackAddress(), serveOnce(server, 4, serverTime), 5000));
            assertEquals(serverTime, client.getNtpTime(), 1000);
        }
    }

    @Test
    public void refusesAnAnswerThatIsNotFromAServer() throws Exception {
        try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            SntpClient client = new SntpClient();
            // Mode 3 marks a client's message, so the client must refuse it.
            assertFalse(client.requestTime(InetAddress.getLoopbackAddress(), serveOnce(server, 3, System.currentTimeMillis()), 5000));
        }
    }
}
