/*
 * Names a private preference store and its keys LOGIN_NAME, USER_TOKEN and REFRSH_TOLEN.
 */
package com.zenrevo.daas.network.contants;

import android.content.Context;

public class SPGlobalVarible {

    public static final String DB_NAME = "user_db";
    public static final int MODE = Context.MODE_PRIVATE;

    public static final String LOGIN_NAME ="login_name";
    public static final String USER_TOKEN ="user_token";
    public static final String REFRSH_TOLEN ="refrsh_tolen";
}
