/*
 * Connects the device to a named Wi-Fi network and reports the outcome once through an
 * INetWorkCallback. A start call stores the ssid, password and callback, fetches the system
 * managers if needed, and finds or takes a ScanResult. On Android Q and above it requests a
 * network through a WifiNetworkSpecifier and one shared NetworkCallback; below Q it adds and
 * enables a WifiConfiguration. The isConnecting flag turns away overlapping attempts. onFail and
 * onSuccess clear that flag, deliver the result, drop the callback and cancel the timeout posted
 * on the main-looper handler; releaseWifi unregisters the network callback and unbinds the
 * process.
 */
package com.zenrevo.daas.guard.zxing.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.scanhelper.WifiScanManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.common.utils.callback.INetWorkCallback;

import java.util.List;
import java.util.Objects;

public class WifiConnectHelper {

    /**
     * Only holds the 15-second connect timeout; onFail and onSuccess remove every pending message
     * from it, which cancels that timeout.
     */
    private final Handler handler = new SafeHandler(Looper.getMainLooper());

    private static final String TAG = "WifiConnectHelper";

    /**
     * 单例持有类
     */
    private static class SingleHolder {
        /**
         * Built on the first getInstance call; the JVM initialises the holder class once, so every
         * caller gets the same instance.
         */
        private static final WifiConnectHelper S_INSTANCE = new WifiConnectHelper();
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static WifiConnectHelper getInstance() {
        return SingleHolder.S_INSTANCE;
    }

    //context
    private Context mContext;

    //WifiManager
    private WifiManager mWifiManager;

    //目标wifi参数
    private String ssid;
    /**
     * Used as the WPA2/WPA3 passphrase, the WEP key or the PSK, depending on which connect branch
     * runs.
     */
    private String pwd;

    //连接状态的回调
    private INetWorkCallback callback;
    /**
     * Set by a start call and cleared by onAvailable, onFail, onSuccess, releaseWifi or
     * cleanWifiConnect; while it is true, a new start call is refused.
     */
    private boolean isConnecting = false;

    /**
     * Connects using a scan result the caller supplies. This overload posts no timeout, so only a
     * network callback or a failure path ends the attempt.
     */
    public synchronized void startConnectWifi(Context context, String ssid, String password, ScanResult scanResult, INetWorkCallback iNetWorkCallback) {

        // A refused caller gets onUnavailable on its own callback; the running attempt keeps its
        // stored callback.
        if (isConnecting) {
            L.e(TAG, "[startConnectWifi] isConnecting = true");
            if(Objects.nonNull(iNetWorkCallback)){
                iNetWorkCallback.onUnavailable();
            }
            return;
        }

        isConnecting = true;

        //赋值
        mContext = context.getApplicationContext();

        this.ssid = ssid;
        this.pwd = password;
        this.callback = iNetWorkCallback;

        // The managers are cached across calls; cleanWifiConnect nulls them, so the next start
        // fetches them again.
        if (null == connectivityManager) {
            connectivityManager = ((ConnectivityManager) mContext.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE));
            if (null == connectivityManager) {
                L.e(TAG, "[startConnectWifi] connectivityManager cannot init");
                onFail();
            }
        }

        if (null == mWifiManager) {
            mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null == mWifiManager) {
                L.e(TAG, "[startConnectWifi] mWifiManager cannot init");
                onFail();
            }
        }

        if (scanResult == null) {
            L.e(TAG, "[startConnectBySpecial] scanResult is NULL after check");
            onFail();
        } else {
            // WifiNetworkSpecifier exists only from Q on, so older releases use the
            // WifiConfiguration path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startConnectBySpecial(scanResult);
            } else {
                startConnectByConnector(scanResult);
            }
        }
    }

    /**
     * With searchCache false the ssid is treated as an open network and no scan result is needed;
     * with true the scan result comes from the WifiScanManager cache.
     */
    public synchronized void startConnectWifi(Context context, String ssid, String password, boolean searchCache, INetWorkCallback iNetWorkCallback) {

        if (isConnecting) {
            L.e(TAG, "[startConnectWifi] isConnecting = true");
            if(Objects.nonNull(iNetWorkCallback)){
                iNetWorkCallback.onUnavailable();
            }
            return;
        }

        isConnecting = true;

        //赋值
        mContext = context.getApplicationContext();

        this.ssid = ssid;
        this.pwd = password;
        this.callback = iNetWorkCallback;

        if (null == connectivityManager) {
            connectivityManager = ((ConnectivityManager) mContext.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE));
            if (null == connectivityManager) {
                L.e(TAG, "[startConnectWifi] connectivityManager cannot init");
                onFail();
            }
        }

        if (null == mWifiManager) {
            mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (null == mWifiManager) {
                L.e(TAG, "[startConnectWifi] mWifiManager cannot init");
                onFail();
            }
        }

        // The open-network path sets no password, so pwd is not used here.
        if(!searchCache){
            connectWIFIWithoutPassword(ssid);
        }else {
            ScanResult scanResult = getScanResultByCache(ssid);
            if (scanResult == null) {
                L.e(TAG, "[startConnectBySpecial] scanResult is NULL after check");
                onFail();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startConnectBySpecial(scanResult);
                } else {
                    startConnectByConnector(scanResult);
                }
            }
        }

        // The timeout is armed only if no synchronous failure has already cleared the flag. If
        // nothing finishes within 15000 ms, onFail runs.
        if (isConnecting) {
            handler.postDelayed(() -> {
                L.e(TAG, "[run] connect wifi timeout");
                onFail();
            }, 15 * 1000);
        }
    }

    /**
     * Returns the first cached result whose SSID equals the given ssid exactly, case-sensitive;
     * returns null when none matches or the cache holds no match.
     */
    private ScanResult getScanResultByCache(String ssid) {
        List<ScanResult> scanCache = WifiScanManager.getInstance().getScanCache();
        ScanResult scanResult = null;
        for (ScanResult item : scanCache) {
            if (ssid.equals(item.SSID)) {
                scanResult = item;
                break;
            }
        }

        if (scanResult == null) {
            return null;
        }
        return scanResult;
    }

    /**
     * Same as the searchCache overload with the cache lookup switched on.
     */
    public void startConnectWifi(Context context, String ssid, String password, INetWorkCallback iNetWorkCallback) {
        startConnectWifi(context, ssid, password, true, iNetWorkCallback);
    }

    private void startConnectBySpecial(ScanResult scanResult){
        if(scanResult == null){
            L.e(TAG, "[startConnectBySpecial] scanResult is NULL");
            onFail();
            return;
        }

        // Examples: "[WPA2-PSK-CCMP][ESS]" needs a password and contains "wpa", so it takes the
        // WPA path; "[WEP]" takes the WEP path; "[ESS]" is open. "[WAPI-PSK]" needs a password but
        // matches neither, so it fails.
        if(isWifiPasswordRequired(scanResult.capabilities)){
            //有密码的Wi-Fi设置密码
            if(scanResult.capabilities.toLowerCase().contains("wpa")){
                L.i(TAG, "[startConnectBySpecial] connectWIFIWithWPAPassword");
                connectWIFIWithWPAPassword(scanResult);
            }else if(scanResult.capabilities.toLowerCase().contains("wep")){
                L.i(TAG, "[startConnectBySpecial] connectWIFIWithWEPPassword");
                // WEP goes through WifiConfiguration even on Q and above, because the specifier
                // path here handles only WPA2/WPA3 and open networks.
                connectWIFIWithWEPPassword(scanResult);
            }else {
                L.e(TAG, "[startConnectBySpecial] no support Wi-Fi type: " + scanResult.capabilities);
                onFail();
            }
        }else {
            L.i(TAG, "[startConnectBySpecial] type:"+ scanResult.capabilities +", connectWIFIWithoutPassword");
            connectWIFIWithoutPassword(scanResult);
        }
    }

    /**
     * 根据传入的ssid连接没有加密的wifi
     */
    private void connectWIFIWithoutPassword(String ssid) {
        // No BSSID is pinned here, so the system may pick any access point with this SSID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder().setSsid(parseSSID(ssid));

            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(specifierBuilder.build()).build();
            if (null != request) {
                connectivityManager.requestNetwork(request, getNetworkCallback());
            }
        } else {
            WifiConfiguration config = new WifiConfiguration();
            // WifiConfiguration.SSID takes the name in double quotes. parseSSID runs first so that
            // an already quoted input is not quoted twice.
            config.SSID = "\"" + parseSSID(ssid) + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            mWifiManager.enableNetwork(mWifiManager.addNetwork(config), true);
        }
    }

    /**
     * 根据ssid{@link #ssid}连接没有加密的wifi
     */
    private void connectWIFIWithoutPassword(ScanResult scanResult) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // Takes the SSID from the stored ssid field, stripped of its quotes, and pins the
            // BSSID from the scan result, so only that access point matches.
            WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder().setSsid(parseSSID(ssid))
                    .setBssid(MacAddress.fromString(scanResult.BSSID));

            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(specifierBuilder.build()).build();
            if (null != request) {
                connectivityManager.requestNetwork(request, getNetworkCallback());
            }
        } else {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + scanResult.SSID + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            mWifiManager.enableNetwork(mWifiManager.addNetwork(config), true);
        }
    }

    /**
     * Public and filled lazily; releaseWifi fetches it again from the SDK application when it is
     * null.
     */
    public ConnectivityManager connectivityManager;

    private ConnectivityManager.NetworkCallback networkCallback = null;
    /**
     * All requests share one callback instance. releaseWifi unregisters it and sets it to null, so
     * the next request builds a new one.
     */
    private ConnectivityManager.NetworkCallback getNetworkCallback() {

        if(null == networkCallback){
            networkCallback = new ConnectivityManager.NetworkCallback() {
                /**
                 * 请求到正确网络
                 * 或者系统网络切换
                 *
                 * @param network 当前network
                 */
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);

                    //连接结束
                    isConnecting = false;
                    // Binding the process makes the app's sockets go over this Wi-Fi network. The
                    // bind is skipped when the process is already bound to that network. onSuccess
                    // runs only when a manager exists.
                    if (null != connectivityManager) {
                        //绑定进程到连接的网络(Android Q或以上的系统)
                        if (connectivityManager.getBoundNetworkForProcess() != network) {
                            connectivityManager.bindProcessToNetwork(network);
                        }
                        onSuccess(network);
                        L.d(TAG, "is connect success");
                    }
                }


                /**
                 * 网络请求失败
                 */
                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    L.e(TAG, "[onUnavailable] ");
                    // onFail also calls releaseWifi, which unregisters this callback.
                    onFail();
                }

                /**
                 * 网络断开时释放连接
                 */
                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    L.e(TAG, "[onLost] wifi Specifier connect Lost");
                    // Releases the request and the process binding but does not tell the stored
                    // callback; after a success that callback is already null.
                    releaseWifi();
                }
            };
        }

        return networkCallback;
    }

    /**
     * 连接有密码wifi
     */
    private void connectWIFIWithWPAPassword(ScanResult scanResult) {
        WifiNetworkSpecifier.Builder specifierBuilder = new WifiNetworkSpecifier.Builder().setSsid(parseSSID(ssid));

        // Example: "[WPA2-PSK-CCMP][ESS]" has no "wpa3", so it gets a WPA2 passphrase.
        if(scanResult.capabilities.toLowerCase().contains("wpa3")){
            specifierBuilder.setWpa3Passphrase(pwd);
        }else {
            specifierBuilder.setWpa2Passphrase(pwd);
        }

        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .setNetworkSpecifier(specifierBuilder.build()).build();
        if (null != request) {
            connectivityManager.requestNetwork(request, getNetworkCallback());
        }
    }

    /**
     * 连接有密码wifi
     */
    private void connectWIFIWithWEPPassword(ScanResult scanResult) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + scanResult.SSID + "\"";
        // Key slot 0 holds the quoted key, which is the ASCII form of a WEP key.
        config.wepKeys[0] = "\"" + pwd + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
        // Allows both OPEN and SHARED authentication with no key management, which is how a WEP
        // network is configured.
        config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        int netId = mWifiManager.addNetwork(config);
        // addNetwork returns -1 when the configuration is refused.
        if (netId == -1) {
            L.e(TAG, "[connectWIFIWithWEPPassword] addNetwork failed");
            onFail();
            return;
        }
        mWifiManager.enableNetwork(netId, true);
    }

    /**
     * Below-Q path. The WEP check runs first and is case-sensitive; every other secured type is
     * set up as WPA/WPA2 PSK.
     */
    private void startConnectByConnector(ScanResult scanResult){

        if(scanResult.capabilities.contains("WEP")){
            L.i(TAG, "[startConnectByConnector] connectWIFIWithWEPPassword");
            connectWIFIWithWEPPassword(scanResult);
        }else if(isWifiPasswordRequired(scanResult.capabilities)){
            //有密码的Wi-Fi设置密码
            L.i(TAG, "[startConnectByConnector] start connect WifiConfiguration");
            WifiConfiguration config = new WifiConfiguration();
            // Other secured capabilities are configured here as WPA/WPA2 PSK, using the ssid and pwd
            // fields.
            config.SSID = "\"" + ssid + "\"";
            config.preSharedKey = "\"" +pwd + "\"";

            // WPA/WPA2 secured network
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            // Allowing both WPA and RSN covers WPA1 and WPA2 access points.
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            mWifiManager.enableNetwork(mWifiManager.addNetwork(config), true);
        }else {
            L.i(TAG, "[startConnectByConnector] connectWIFIWithoutPassword");
            connectWIFIWithoutPassword(scanResult);
        }
    }

    /**
     * Strips one pair of surrounding double quotes: "\"Home\"" becomes "Home", and "Home" stays as
     * it is.
     */
    private String parseSSID(String s) {
        if (s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        } else {
            return s;
        }
    }

    /**
     * Returns true if the specified network security capabilities indicate
     * that a password is required to use this wireless network.
     */
    private boolean isWifiPasswordRequired(String caps) {
        // Case-sensitive substring test on the capability string: "[ESS]" gives false,
        // "[RSN-SAE-CCMP]" gives true.
        return caps.contains("WEP") || caps.contains("WPA")
                || caps.contains("PSK") || caps.contains("EAP")
                || caps.contains("SAE") || caps.contains("WAPI");
    }

    /**
     * Synchronized with the start methods. Setting the callback to null after use means a second
     * failure or a late timeout reports nothing more. It also releases the network request and
     * cancels the timeout.
     */
    private synchronized void onFail() {
        L.d(TAG, "[onFail] ");
        isConnecting = false;
        if(null != callback){
            callback.onUnavailable();
            callback = null;
        }
        releaseWifi();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Unlike onFail, this keeps the network callback registered and the process bound, so traffic
     * stays on the network until releaseWifi runs.
     */
    private synchronized void onSuccess(Network network) {
        L.d(TAG, "[onSuccess] ");
        isConnecting = false;
        if(null != callback){
            callback.onAvailable(network);
            callback = null;
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Full reset. After it, a start call must fetch the managers again, and releaseWifi falls back
     * to the SDK application's context.
     */
    public synchronized void cleanWifiConnect() {
        releaseWifi();
        isConnecting = false;
        callback = null;
        mContext = null;
        ssid = null;
        pwd = null;
        mWifiManager = null;
        connectivityManager = null;
    }

    /**
     * Safe to call with nothing registered: it just clears the flag and, on Q and above, unbinds.
     */
    public synchronized void releaseWifi() {

        isConnecting = false;

        if(null == connectivityManager){
            connectivityManager = (ConnectivityManager) ThingSmartSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (null == connectivityManager) {
            return;
        }

        L.i(TAG, "release wifi connect");
        if(networkCallback != null){
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        // 解绑界面进程与当前WIFI网络
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            L.i(TAG, "release to bind null");
            // Passing null clears the process binding, so traffic goes back to the default
            // network.
            connectivityManager.bindProcessToNetwork(null);
        }
    }

}
