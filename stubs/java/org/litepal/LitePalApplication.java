// Stand-in for LitePal (org.litepal, not served). The app only initializes it and stores nothing through it.
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
