/*
 * Holds product id strings that ABBDeviceUtils matches devices against, broadcast action strings,
 * and a lazily created shared instance whose two methods send broadcasts. Each broadcast carries
 * only an action and at most one Bundle, so receivers must register for the exact action string.
 */
package com.zenrevo.daas.guard.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Constants {

    private static Constants instance;
    /**
     * Same value as KNX_GATEWAY; getGateTypeMessage uses this name and isKNXDevice the other, so
     * changing one without the other splits the two checks.
     */
    public static  final String TVNQRKPBEYF9WANT = "tvnqrkpbeyf9want";
    public  static  final String KNX_S3NNUWZZENP3NFAA = "s3nnuwzzenp3nfaa";
    public  static  final String KNX_ZJM25KA3 = "zjm25ka3";
    public  static  final String KNX_RFDO1VYRPQDOJDZT = "rfdo1vyrpqdojdzt";
    public  static  final String KNX_ZJCP0Q6TU2G9AREA = "zjcp0q6tu2g9area";
    public  static  final String KNX_VCICQC60CDAAIXQ1 = "vcicqc60cdaaixq1";
    public  static  final String KNX_WQ3T2LRUQZ2SWARB = "wq3t2lruqz2swarb";
    public  static  final String  KNX_PAU26TEKR7PWXXEV = "pau26tekr7pwxxev";
    public  static  final String  KNX_BV6D4YCGX7R1Z9EU = "bv6d4ycgx7r1z9eu";
    public  static  final String  KNX_IKFCWACR0NPLHVVE = "ikfcwacr0nplhvve";
    public  static  final String  KNX_FAKD5JHDQP07O6U1 = "fakd5jhdqp07o6u1";
    public  static  final String  KNX_MROFCAGPNAKOSTOH = "mrofcagpnakostoh";
    public static  final String  KNX_KZM5YFF7ESUTKA12 = "kzm5yff7esutka12";
    public static  final String  KNX_RI1M233APZLSTN7Y = "ri1m233apzlstn7y";
    public static  final String  KNX_AIOE67AZCPNVVXK5 = "aioe67azcpnvvxk5";
    public static  final String  KNX_ZVPP3FQKQJOJX54K = "zvpp3fqkqjojx54k";


    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static Constants getInstance(){

        if (instance==null){
            synchronized (Constants.class) {

                instance = new Constants();
            }
        }

        return instance;
    }

    /**
     * Uses the given context to send an intent that carries only the action, with no explicit
     * target component.
     */
    public void sendBroadcast(Context context, String action){
        Intent intent = new Intent();
        intent.setAction(action);
        context.sendBroadcast(intent);
    }


    /**
     * The bundle goes under the extra key bundle, so receivers read it with getBundleExtra of that
     * name; a null bundle sends the same intent as the two-argument overload.
     */
    public void sendBroadcast(Context context, String action, Bundle bundle){
        Intent intent = new Intent();
        if (bundle != null ){
            intent.putExtra("bundle",bundle);
        }
        intent.setAction(action);
        context.sendBroadcast(intent);
    }




    public  static final String KNX_GATEWAY = "tvnqrkpbeyf9want";

    public static final String QLTVXKSCTPENA9A0 = "vghuwgt9";
    public static final String PGF7SAJ4 = "pgf7saj4";
    public static final String AHNO0JJ = "1ahno0jj";
    public static final String BPGJ56FQMJ9WJXIM = "bpgj56fqmj9wjxim";
    /**
     * Action strings for these broadcasts; sender and receiver must use the same constant.
     */
    public static final String RE_GET_COLLECTION = "com.receive.ReGetHomeCollection";
    public static final String UPDATAHOMENEME = "com.receive.updataHomeNeme";
    public static final String DEVICE_NEME = "com.receive.deviceNeme";
    public static final String REFRESH_DEVICE = "com.receive.ReGetHomeRoosDevice";
    public static final String REFRESH_HOMEDETAIL = "com.receive.ReGetHomeDetail";
    public static final String REFRESH_SHAREDEVICE = "com.receive.shareDetail";
    public  static final String INIT = "com.receive.init";
    public static final String SWITCH_HOME = "com.receive.switchHome";
    public static final String MAIN_SWITCH_HOME = "com.receive.main.switchHome";
    public static final String INVITATION = "com.receive.invitations";
    public static final String GIVEMESSAGE = "com.receive.giveMessage";

    public static final String W80ARSIK7B6J5ZYV = "w80arsik7b6j5zyv";
   public static final String FVRQ3AVMVTKZHPM7 = "fvrq3avmvtkzhpm7";
   public static final String VOKRVDTNW6MITJQ9 = "vokrvdtnw6mitjq9";
}
