package com.zenrevo.daas.push.base;

import cn.jpush.android.service.JCommonService;

/**
 * JPush SDK 通讯所用的 Service
 */
public class PushCommonService extends JCommonService {


}
