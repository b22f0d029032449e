/*
 * Runs a single Bluetooth LE door-opening exchange for a host activity. init stores the device
 * serial and MAC, derives the two advertised names to look for and wraps the payload in a
 * LogSender; once location is on, start requests permissions and begins scanning. scanResult
 * connects to the first device with a matching name, connectStatus sends the first packet, and
 * result reads each reply to send the next sequence, report success or a failure reason, or save
 * the device's open count. Two delayed handler messages end the attempt: one after 10 s without a
 * match and one after 20 s in total. The activity is held only through a weak reference, and open
 * counts are kept in MainDb per user key and per device.
 */
package com.zenrevo.daas.guard.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.db.UserDb;
import com.zenrevo.daas.common.mvp.BaseMvpActivity;
import com.zenrevo.daas.common.utils.Md5Utils;
import com.zenrevo.daas.common.utils.RxBus;
import com.zenrevo.daas.guard.R;
import com.zenrevo.daas.guard.dialog.PromptDialog;
import com.zenrevo.daas.lib_bluetooth.BlueTooth;
import com.zenrevo.daas.lib_bluetooth.client.BleClientCallBack;
import com.zenrevo.daas.lib_bluetooth.client.BleClientUtils;
import com.zenrevo.daas.permission.PermissionManager;
import com.zenrevo.daas.protobuflib.AbstractSender;
import com.zenrevo.daas.security.utils.KeyStoreUtil;
import com.zenrevo.daas.security.utils.Sha256;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class BlueToothService implements BleClientCallBack {
    /**
     * Created on first use and then shared, so each init call reuses it and the fields below
     * describe only the latest attempt.
     */
    private static BlueToothService mInstance;
    /**
     * Carries message 0, the scan timeout, and message 1, the overall timeout; a new one is made
     * on every init.
     */
    private BlueHandler blueHandler;
    private BlueTooth mBtClient;
    private AbstractSender mAbstractSender;
    private String btMac = "";
    private String sn = "";
    /**
     * Set only when the MAC has at least four characters left after its colons are removed.
     */
    private String btName = "";
    private String bt_abb1_Name = "";
    /**
     * Set when a device is chosen or the scan times out, under the class lock in both places, so
     * only one of them acts.
     */
    private boolean isFinded = false;
    /**
     * Success handling in result shows the toast, counts the open and posts the refresh event only
     * when this is non-empty.
     */
    private String strData;
    private WeakReference<BaseMvpActivity> weakReference;
    /**
     * Reset by start and set by the first connectStatus callback, so later callbacks are ignored.
     */
    private boolean connectResult = false;

    public static BlueToothService getInstance() {
        if (mInstance == null) {
            synchronized (BlueToothService.class) {
                if (mInstance == null) {
                    mInstance = new BlueToothService();
                }
            }
        }
        return mInstance;
    }

    //蓝牙是否处于打开状态
    public static boolean isEnable() {
        // getDefaultAdapter returns null when the device has no Bluetooth, which is reported here
        // as disabled.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            return adapter.isEnabled();
        } else {
            return false;
        }
    }

    /**
     * Ends the current attempt. It cancels the overall timeout, and only while Bluetooth is on
     * does it stop the scan and disconnect and close the client.
     */
    public void onDestroy() {
        if (blueHandler != null) {
            blueHandler.removeMessages(1);
        }
        // With Bluetooth off the client is not stopped or closed here.
        if (isEnable()) {
            mBtClient.stopScan();
            mBtClient.disconnect();
            mBtClient.close();
        }
    }

    /**
     * Must run before start, because it builds the client, sender and handler that start and every
     * callback use.
     */
    public void init(BaseMvpActivity activity, String data, String sn, String btmac) {
        synchronized (this) {
            weakReference = new WeakReference<>(activity);
            // A handler means an earlier attempt exists, so its timers are cleared and its client
            // torn down before new state replaces it.
            if (blueHandler != null) {
                blueHandler.removeMessages(0);
                blueHandler.removeMessages(1);
                onDestroy();
            }
            blueHandler = new BlueHandler(this);
            this.sn = sn;
            this.btMac = btmac;
            // Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", so the names searched for are
            // "abb_EEFF" and "abb1_EEFF".
            String btmac_new = btMac.replace(":", "");
            //蓝牙名为前缀加MAC后四位
            if (btmac_new.length() >= 4) {
                btName = "abb_" + btmac_new.substring(btmac_new.length() - 4, btmac_new.length());
                bt_abb1_Name = "abb1_" + btmac_new.substring(btmac_new.length() - 4, btmac_new.length());
            }
            // A new client is made for each attempt, so a later onDestroy only affects this one.
            mBtClient = new BleClientUtils(activity, this);
            this.strData = data;
            try {
                // The payload's UTF-8 bytes are the sender's key, and the sender writes its
                // packets through the client set just below.
                mAbstractSender = new LogSender(data.getBytes("utf-8"));
                Log.i("BlueToothService", "长度：" + data.getBytes("utf-8").length);
                ((LogSender) mAbstractSender).setBleClient(mBtClient);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
//            mtu设置
            mBtClient.setMtu(200);
            Activity activity1 = weakReference.get();
            // With neither GPS nor network location on, the dialog can only send the user to
            // location settings, and this call starts no scan.
            if (!getLocationStatus()) {
                if (activity1 == null) {
                    // If the activity is already gone, nothing is shown and no scan starts.
                    return;
                }
                PromptDialog promptDialog = new PromptDialog(activity1);
                promptDialog.setTitle(activity1.getString(R.string.main_suspension_frame1) + "\n" + activity1.getString(R.string.main_suspension_frame2));
                promptDialog.setCancelText(activity1.getString(R.string.main_no));
                promptDialog.setClickText(activity1.getString(R.string.main_to_open));
                promptDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        promptDialog.dismiss();
                        goToOpenLocation();
                    }
                });
                promptDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                });
                promptDialog.show();

            } else {
                // With location on, permission checks and scanning begin at once.
                start();
            }
        }
    }

    /**
     * Handles each reply from the device. ResolveInfo parses the bytes, and its result code
     * chooses the branch.
     */
    @Override
    public void result(byte[] data) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.setData(data);
        Log.e("BlueToothService", resolveInfo.toString());
        // Codes 0 and 1 mean the exchange goes on: the sender sends the packet for the sequence
        // number the device asked for, and a send error is only printed.
        if (resolveInfo.getResult() == 0 || resolveInfo.getResult() == 1) {//平常
            int new_seq = resolveInfo.getNextSeq();
            try {
                mAbstractSender.send(new_seq);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (resolveInfo.getResult() == 2) { //开门成功
            // Code 2 is a successful open. Teardown always follows, even when the activity is
            // gone.
            Log.e("BlueToothService", "开门成功");
            BaseMvpActivity activity = weakReference.get();
            // Both conditions are needed before the UI is updated, the stored count is raised and
            // the list refresh is posted.
            if (activity != null && !TextUtils.isEmpty(strData)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                        Toast.makeText(activity, activity.getString(R.string.home_open_successfully), Toast.LENGTH_SHORT).show();
                    }
                });
                // With fromCounter false, -1 is ignored and an existing entry only goes up by one.
                addCount(sn, -1, false);
                // The refresh_sort event is posted under the tag "SelectAccessActivity" so that
                // listeners subscribed to it can re-sort.
                RxBus.get().post("SelectAccessActivity", "refresh_sort");
            }
            onDestroy();
        } else if (resolveInfo.getResult() == 3) {//开门失败
            // Code 3 is a failed open, and the error code decides what follows.
            Log.e("BlueToothService", "开门失败；失败code==》" + resolveInfo.getErrCode());
            BaseMvpActivity activity = weakReference.get();
            if (activity != null) {
                // Error 0x01 shows home_no_successfully, then writes the two bytes 0x99 0x01
                // straight to the client, bypassing sequencing, and keeps the connection open; 153
                // equals 0x99 and has its own branch below.
                if (resolveInfo.getErrCode() == 0x01) {
                    showMsg(activity, activity.getString(R.string.home_no_successfully));
                    ((LogSender) mAbstractSender).doSend(new byte[]{(byte) 0x99, 0x01});
                } else if (resolveInfo.getErrCode() == 0x02) {
                    // Errors 0x02 to 0x04 each show their key-permission message and end the
                    // attempt. Any other error code shows nothing and leaves the connection to the
                    // 20 s timeout.
                    showMsg(activity, activity.getString(R.string.home_key_permission_disabled));
                    onDestroy();
                } else if (resolveInfo.getErrCode() == 0x03) {
                    showMsg(activity, activity.getString(R.string.home_key_permission_overdue));
                    onDestroy();
                } else if (resolveInfo.getErrCode() == 0x04) {
                    showMsg(activity, activity.getString(R.string.home_key_permission_no_effective));
                    onDestroy();
                }
            }
        } else if (resolveInfo.getResult() == 153) {
            //三个字节组成设备端的开门次数
            int counterHigh = (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8;
            // Bytes 1 to 3 form a big-endian 24-bit count. Example: 0x00 0x01 0x02 gives 256 + 2 =
            // 258.
            int counter = counterHigh | (data[3] & 0xFF);
            Log.e("BlueToothService", "counter==" + counter);
            BaseMvpActivity activity = weakReference.get();
            if (activity != null) {
                // Saves counter + 1 under this user and device, replacing any local count.
                addCount(sn, counter, true);
            }
            // The count reply ends the exchange.
            onDestroy();
        } else {
            // Any other result code also ends the attempt, with no message shown.
            onDestroy();
        }
    }


    /**
     * Posts to the UI thread because Toast and dismissLoading work on views; the failure branches
     * of result use it.
     */
    private void showMsg(BaseMvpActivity activity, String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoading();
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 改变存储的次数
     *
     * @param sn          设备sn
     * @param counter     从设备端获取的次数
     * @param fromCounter 是否从设备端获取的
     */
    private void addCount(String sn, int counter, boolean fromCounter) {
        // The count is saved only while the activity is alive, because it is the Context for
        // MainDb, UserDb and string lookups.
        BaseMvpActivity activity = weakReference.get();
        if (activity != null) {
            HashMap<String, Integer> openCounterMap = MainDb.getOpenCounterMap(activity);
            if (openCounterMap == null) {
                openCounterMap = new HashMap<>();
            }
            // Reads the keystore public key under an alias built from the MD5 of the user's phone
            // number; its encoded bytes identify this user's key.
            byte[] publicKeyData = KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(activity))).getEncoded();
            // The key is the SHA-256 of the public key in Base64 with no line breaks, then "_" and
            // the serial, so each user key has a separate count per device.
            String key = Sha256.getSHA256(Base64.encodeToString(publicKeyData, Base64.NO_WRAP)) + "_" + sn;
            if (fromCounter) {//从counter获取
                // With fromCounter true, -1 acts just like the branch where fromCounter is false.
                if (counter == -1) {//开门成功的
                    if (openCounterMap.containsKey(key)) {//如果Map中存在此钥匙,则增加1次
                        int count = openCounterMap.get(key);
                        count = count + 1;
                        openCounterMap.put(key, count);
                    }
                } else {//否则把counter设置到本地
                    // Example: a device count of 258 is stored as 259.
                    openCounterMap.put(key, counter + 1);
                }
            } else {//非从counter获取
                // Without an entry nothing is added, so a key gets a count only once a device has
                // reported one.
                if (openCounterMap.containsKey(key)) {//如果Map中存在此钥匙,则增加1次
                    int count = openCounterMap.get(key);
                    count = count + 1;
                    openCounterMap.put(key, count);
                }
            }
            // The whole map is written back even when nothing changed.
            MainDb.setOpenCounterMap(activity, openCounterMap);
        }
    }

    /**
     * 本地是否有存储次数
     *
     * @param sn 设备sn
     * @return 是否有存储次数，页面已释放时返回true
     */
    private boolean haveCache(String sn) {
        // Builds the same key as addCount. It returns true when the activity is gone, so callers
        // treat that case as already cached.
        BaseMvpActivity activity = weakReference.get();
        if (activity != null) {
            HashMap<String, Integer> openCounterMap = MainDb.getOpenCounterMap(activity);
            if (openCounterMap == null) {
                openCounterMap = new HashMap<>();
            }
            byte[] publicKeyData = KeyStoreUtil.getPublic("abb_app_alias_" + Md5Utils.getMd5Result(UserDb.getUserPhone(activity))).getEncoded();
            String key = Sha256.getSHA256(Base64.encodeToString(publicKeyData, Base64.NO_WRAP)) + "_" + sn;
            return openCounterMap.containsKey(key);
        }
        return true;
    }

    /**
     * Status 0 means connected. Only the first call after start acts.
     */
    @Override
    public void connectStatus(int status) {//连接状态 0连接成功
        Log.e("BlueToothService", "connectStatus==" + status);//可能会回调多次，只处理第一次
        if (connectResult) {
            return;
        }
        connectResult = true;
        if (status == 0) {
            try {
                // Packet sequencing starts at 1, and later numbers come from the device through
                // result.
                mAbstractSender.send(1);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                Log.e("BlueToothService", "发送数据异常==" + throwable.toString());
            }
        } else {
            BaseMvpActivity activity = weakReference.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                        Toast.makeText(activity, activity.getResources().getString(R.string.bluetooth_connection_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            // A failed connection shows a message and ends the attempt.
            onDestroy();
        }
    }

    @Override
    public void setMtuStatus(boolean status) {
        Log.e("BlueToothService", "设置mtu " + (status ? "成功" : "失败"));
    }

    @Override
    public void resultMtuNum(int wiperMtu) {
        Log.e("BlueToothService", "mtu >>>" + wiperMtu);
        try {
            // The MTU the link grants is passed to the sender, which can then size its packets to
            // it; errors are only printed.
            mAbstractSender.setMTU(wiperMtu);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void scanResult(BluetoothDevice result) {
        // Holds the same class lock as the scan-timeout handler, so a late match and the timeout
        // cannot both act.
        synchronized (BlueToothService.class) {
            // Only the first device named "abb_" plus the MAC suffix is used; later results are
            // ignored once isFinded is set.
            if (!isFinded && btName.equals(result.getName())) {
                isFinded = true;
                // A device was found, so the 10 s scan timeout is cancelled; the 20 s overall
                // timeout stays queued.
                blueHandler.removeMessages(0);
                if (isEnable()) {
                    Log.e("BleClientUtils", "scanResult");
                    // Connects only while Bluetooth is on, and the outcome arrives in
                    // connectStatus.
                    mBtClient.connect(result);
                    mBtClient.stopScan();
                }
                BaseMvpActivity activity = weakReference.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showLoading();
                            Toast.makeText(activity, activity.getResources().getString(R.string.bluetooth_door_opening), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else if (!isFinded && bt_abb1_Name.equals(result.getName())) {
                // The "abb1_" name is handled in the same way as the "abb_" name.
                isFinded = true;
                blueHandler.removeMessages(0);
                if (isEnable()) {
                    mBtClient.connect(result);
                    mBtClient.stopScan();
                }
                BaseMvpActivity activity = weakReference.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.showLoading();
                            Toast.makeText(activity, activity.getResources().getString(R.string.bluetooth_door_opening), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
            // Every scan result is logged, whether it matches or not.
            Log.e("BlueToothService", btName + "===BtName==> " + result.getAddress() + "==name==" + result.getName());
            Log.e("BlueToothService", bt_abb1_Name + "===bt_abb1_Name==> " + result.getAddress() + "==name==" + result.getName());
        }

    }

    /**
     * Resets the per-attempt flags, then asks for permissions. Scanning and both timeouts begin
     * only after all permissions are granted.
     */
    public void start() {
        // A null reference means init never ran, so there is no client to scan with.
        if (weakReference == null) {
            return;
        }
        connectResult = false;
        isFinded = false;
        PermissionManager permissionManager = new PermissionManager() {
            @Override
            protected void onGetAllPermissionSuc(List<String> grantedList) {
                mBtClient.startScan();
                // If no matching device is found within 10 s, message 0 ends the attempt.
                blueHandler.sendEmptyMessageDelayed(0, 10 * 1000);//10s检测
                // Unless onDestroy removes it first, message 1 ends the attempt at 20 s, whatever
                // state it is in.
                blueHandler.sendEmptyMessageDelayed(1, 20 * 1000);
                BaseMvpActivity activity = weakReference.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // By this point the scan and timers have started even if Bluetooth is
                            // off; the check only picks which message is shown.
                            if (!isEnable()) {//蓝牙未打开
                                activity.dismissLoading();
                                Toast.makeText(activity, activity.getString(R.string.home_no_successfully), Toast.LENGTH_SHORT).show();
                            } else {//蓝牙已打开
                                activity.showLoading();
                                Toast.makeText(activity, activity.getResources().getString(R.string.bluetooth_search_in_progress), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }

            @Override
            protected void onPermissDenied(List<String> deniedList) {
                BaseMvpActivity activity = weakReference.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissLoading();
                            Toast.makeText(activity, activity.getString(R.string.home_no_successfully), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            protected int getRequestCode() {
                return 0;
            }
        };
        // From API 31 the separate runtime permissions BLUETOOTH_SCAN, BLUETOOTH_CONNECT and
        // BLUETOOTH_ADVERTISE apply, but only when the app targets 31 or higher; otherwise
        // BLUETOOTH and fine location are asked for.
        if (Build.VERSION.SDK_INT >= 31 && weakReference.get().getApplicationInfo().targetSdkVersion >= 31) {
            permissionManager.getPermissionGroups(weakReference.get(), weakReference.get().getString(R.string.blue_opendoor_permission)
                    , new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN
                    , Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE});
        } else {
            permissionManager.getPermissionGroups(weakReference.get(), weakReference.get().getString(R.string.blue_opendoor_permission)
                    , new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                    , Manifest.permission.BLUETOOTH});
        }
    }

    /**
     * Returns true when the GPS or network provider is on, and false when the activity is gone.
     */
    public boolean getLocationStatus() {
        Activity activity = weakReference.get();
        if (activity != null) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return false;
    }

    /**
     * Opens the system location settings with request code 6, so the host activity can recognise
     * the return in its result callback.
     */
    public void goToOpenLocation() {
        Activity activity = weakReference.get();
        if (activity != null) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 6);
        }
    }

    /**
     * Holds the service only through a weak reference; each message is handled on the Looper this
     * Handler was built on.
     */
    static class BlueHandler extends Handler {
        private WeakReference<BlueToothService> weakReference;

        public BlueHandler(BlueToothService mBlueToothService) {
            weakReference = new WeakReference<>(mBlueToothService);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the scan timeout.
            if (msg.what == 0) {
                synchronized (BlueToothService.class) {
                    BlueToothService mBlueToothService = weakReference.get();
                    // A device was already found, or the timeout already ran, so there is nothing
                    // to do.
                    if (mBlueToothService.isFinded) {
                        return;
                    }
                    // Set before teardown so that any scan result arriving after the timeout is
                    // ignored.
                    mBlueToothService.isFinded = true;
                    mBlueToothService.onDestroy();
                    BaseMvpActivity activity = mBlueToothService.weakReference.get();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.dismissLoading();
                                Toast.makeText(activity, activity.getString(R.string.Bluetooth_search_failed), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            } else if (msg.what == 1) {
                // Message 1 is the overall timeout. It tears down and reports failure without
                // checking state, and a normal finish removes it through onDestroy.
                BlueToothService mBlueToothService = weakReference.get();
                mBlueToothService.onDestroy();
                BaseMvpActivity activity = mBlueToothService.weakReference.get();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, activity.getString(R.string.open_door_faile_or_device_Bluetooth_unavailable), Toast.LENGTH_SHORT).show();
                            activity.dismissLoading();
                        }
                    });
                }
            }
        }
    }
}
