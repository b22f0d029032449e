package com.zenrevo.daas.network.contants;

/**
 * Desc  描述全局监听 Tag 名称定义
 */
public class EventTagGlobalvarible {

    /**
     * The value is the tag string itself, so every user must use it exactly as written.
     */
    public static final String TAG_LOGING_OVER = "tag_loging_over";
}
