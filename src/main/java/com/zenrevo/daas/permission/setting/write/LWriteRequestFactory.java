/*
 * Implements Setting.SettingRequestFactory for the branch below API level M, wrapping each given
 * Source in a new LWriteRequest.
 */
package com.zenrevo.daas.permission.setting.write;

import com.zenrevo.daas.permission.setting.Setting;
import com.zenrevo.daas.permission.source.Source;

public class LWriteRequestFactory implements Setting.SettingRequestFactory {
    @Override
    public WriteRequest create(Source source) {
        return new LWriteRequest(source);
    }
}
