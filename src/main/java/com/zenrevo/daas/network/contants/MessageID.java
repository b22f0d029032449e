/*
 * Result codes compared against the body code in the callbacks.
 */
package com.zenrevo.daas.network.contants;

public final  class MessageID {

    public static final int S_SUCC = 10000;//成功
    public static final int LOGIN_OVERTIME = 401;//401为登陆失效
    public static final int CER_NOFIND = -20000;//证书错误


}
