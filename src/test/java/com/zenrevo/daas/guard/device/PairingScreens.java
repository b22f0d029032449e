package com.zenrevo.daas.guard.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The user's hands on the pairing screens: wait, find, tap, follow, and a camera that shows a QR code. */
final class PairingScreens {
    private PairingScreens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Lays the window out the way the screen would, so list rows exist. */
    static View screen(Activity activity) {
        return laidOut(activity.getWindow().getDecorView());
    }

    static View screen(Dialog dialog) {
        return laidOut(dialog.getWindow().getDecorView());
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The first view under {@code root} showing {@code text}, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what shows {@code text}: the view itself or the row around it that takes the tap. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.hasOnClickListeners()) {
            if (!(view.getParent() instanceof View)) throw new AssertionError(text + " takes no tap");
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The screen {@code from} opened, built and shown; fails when it opened none or another. */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " opened nothing");
        if (!to.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName() + ", not " + to.getName());
        }
        T activity = Robolectric.buildActivity(to, next).setup().get();
        idle();
        return activity;
    }

    /** A camera frame of {@code size} x {@code size} luminance bytes: a QR code of half that size in the middle of white. */
    static byte[] qrFrame(String text, int size) throws WriterException {
        int codeSize = size / 2;
        int offset = (size - codeSize) / 2;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, codeSize, codeSize);
        byte[] frame = new byte[size * size];
        java.util.Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < codeSize; y++) {
            for (int x = 0; x < codeSize; x++) {
                if (matrix.get(x, y)) frame[(y + offset) * size + x + offset] = 0;
            }
        }
        return frame;
    }
}
