/*
 * Queries an NTP server through a lazily created, shared SntpClient and returns the server time in
 * epoch milliseconds, or -1 when the request fails. The server comes from MainDb when one is
 * stored, otherwise from the built-in default host.
 */
package com.zenrevo.daas.guard.ntp;

import android.text.TextUtils;
import android.util.Log;

import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;

import java.text.SimpleDateFormat;

public class GetTime {
    private static final String tag = GetTime.class.getSimpleName();
    /**
     * Created on the first call and reused by later calls; being static, it is shared by every
     * caller.
     */
    private static SntpClient mNtpClient;
    private static final String hostAddress = "pool.ntp.org";

    public static long getTimeFromNtpServer(){
        Log.i(tag,"getTimeFromNtpServer()");
        if(mNtpClient==null){
            mNtpClient=new SntpClient();
        }

        // fall back to the public pool when no server is configured
        String server ;
        if(TextUtils.isEmpty(MainDb.getNtpServer(BaseApplication.getContext()))){
            server = hostAddress;
        }else{
            server = MainDb.getNtpServer(BaseApplication.getContext());
        }

        // Blocking request with a timeout argument of 20000; a false result sends the method to
        // the -1 return.
        boolean success = mNtpClient.requestTime(server,20000);
        Log.i(tag,"requestTime:"+success);
        mNtpClient.getNtpTimeReference();
        if(success){
            long nowAsPerDeviceTimeZone = mNtpClient.getNtpTime();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Log.i(tag,sf.format(nowAsPerDeviceTimeZone));
            return nowAsPerDeviceTimeZone;
        }
        // -1 marks failure, so callers must test for it before treating the value as a timestamp.
        return -1;
    }



}
