/*
 * Single-method contract whose start takes a caller-supplied request code.
 */
package com.zenrevo.daas.permission.runtime.setting;

public interface SettingRequest {
    /**
     * 打开权限设置页面
     */
    void start(int requestCode);
}
