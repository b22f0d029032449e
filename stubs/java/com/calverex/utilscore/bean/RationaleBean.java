// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.utilscore.bean;

import android.content.Context;

/** Texts of a permission rationale dialog. */
public class RationaleBean {
    private final String rationaleText;
    private final String mPositiveButtonText;
    private final String mNegativeButtonText;
    private final int mTheme;

    public RationaleBean(Context context) {
        rationaleText = "";
        mPositiveButtonText = context.getString(android.R.string.ok);
        mNegativeButtonText = context.getString(android.R.string.cancel);
        mTheme = 0;
    }

    public String getRationaleText() { return rationaleText; }
    public String getmPositiveButtonText() { return mPositiveButtonText; }
    public String getmNegativeButtonText() { return mNegativeButtonText; }
    public int getmTheme() { return mTheme; }
}
