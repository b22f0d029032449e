/*
 * Holds the string aliases "login" and "user".
 */
package com.zenrevo.daas.network.contants;

/**
 * Desc  描述alias名称定义
 */
public class KSAliasGlobalVarible {

    public static final String LOGIN = "login";
    public static final String USER = "user";

}
