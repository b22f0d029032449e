// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the vendor pages: a page name and its system-bar colours. */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBarColor();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void initSystemBarColor() {
    }

    public void finishActivity() {
        finish();
    }
}
