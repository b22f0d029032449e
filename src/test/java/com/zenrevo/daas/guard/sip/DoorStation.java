package com.zenrevo.daas.guard.sip;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * A door station as the SIP engine's stand-in hears it: one-line UDP datagrams to 127.0.0.1 at
 * -Dixvovo.door.port (stubs/native/ixvovo.c).
 */
final class DoorStation implements AutoCloseable {
    final String number;
    private final DatagramSocket socket = new DatagramSocket();
    private final int port = Integer.getInteger("ixvovo.door.port");

    DoorStation(String number) throws IOException {
        this.number = number;
        socket.setSoTimeout(5000);
        say("REGISTER " + number);
    }

    void say(String line) throws IOException {
        byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getLoopbackAddress(), port));
    }

    /** Rings the account; the header is the call's custom header the app reads as its confname. */
    void call(String account, String header) throws IOException {
        say("INVITE " + number + " " + account + " " + header);
    }

    /** The next line from the engine that starts with {@code verb}, skipping the others. */
    String hear(String verb) throws IOException {
        byte[] buffer = new byte[2048];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            String line = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8);
            if (line.startsWith(verb + " ")) return line;
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
