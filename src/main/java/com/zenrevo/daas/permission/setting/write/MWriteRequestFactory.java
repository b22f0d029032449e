/*
 * Implements Setting.SettingRequestFactory for API level M and above, wrapping each given Source
 * in a new MWriteRequest.
 */
package com.zenrevo.daas.permission.setting.write;

import com.zenrevo.daas.permission.setting.Setting;
import com.zenrevo.daas.permission.source.Source;

public class MWriteRequestFactory implements Setting.SettingRequestFactory {
    @Override
    public WriteRequest create(Source source) {
        return new MWriteRequest(source);
    }
}
