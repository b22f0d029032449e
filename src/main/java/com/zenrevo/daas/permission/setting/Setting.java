/*
 * Hands out WriteRequest objects for a Source, choosing the factory once at class load:
 * MWriteRequestFactory on API level M or later, LWriteRequestFactory below it. The choice lives in
 * a static field shared by every Setting instance, so write only passes this instance's Source to
 * it.
 */
package com.zenrevo.daas.permission.setting;

import android.os.Build;

import com.zenrevo.daas.permission.setting.write.LWriteRequestFactory;
import com.zenrevo.daas.permission.setting.write.MWriteRequestFactory;
import com.zenrevo.daas.permission.setting.write.WriteRequest;
import com.zenrevo.daas.permission.source.Source;

public class Setting {
    private Source mSource;

    public Setting(Source source) {
        this.mSource = source;
    }

    private static SettingRequestFactory SETTING_REQUEST_FACTORY;

    static {
        // Runs once per process, so every Setting uses the same factory for the device's API
        // level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SETTING_REQUEST_FACTORY = new MWriteRequestFactory();
        } else {
            SETTING_REQUEST_FACTORY = new LWriteRequestFactory();
        }
    }

    public WriteRequest write() {
        return SETTING_REQUEST_FACTORY.create(mSource);
    }

    public interface SettingRequestFactory {
        WriteRequest create(Source source);
    }
}
