// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.theme;

import android.graphics.Color;

/** Theme colours of the vendor pages. */
public final class ThingTheme {
    public static int b1 = Color.WHITE;
    public static int b3 = Color.rgb(0xF5, 0xF5, 0xF5);
    public static int m2 = Color.rgb(0x1E, 0x64, 0xC8);

    private ThingTheme() {
    }

    public static boolean isLightColor(int color) {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 > 0.5;
    }

    public static Background B4() {
        return new Background();
    }

    /** Text colours on the B4 background. */
    public static final class Background {
        public int N2 = Color.DKGRAY;
        public int n2 = Color.GRAY;

        public Text N2() {
            return new Text();
        }
    }

    public static final class Text {
        public int N1 = Color.BLACK;
        public int n1 = Color.DKGRAY;
    }
}
