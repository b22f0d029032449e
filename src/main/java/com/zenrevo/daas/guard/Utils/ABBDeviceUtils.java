/*
 * Sorts devices into families by matching their product id against fixed id sets from Constants,
 * and works out which gateways the current home holds. Each family test compares the id with every
 * set member using the non-short-circuit |, so all comparisons run and the result is true when any
 * one matches. Some sets overlap, so a device can belong to more than one family.
 * getGateTypeMessage reads the current home id from shared preferences and scans that home's
 * device list through the SDK.
 */
package com.zenrevo.daas.guard.Utils;

import static com.zenrevo.daas.guard.Utils.Constants.*;

import android.content.Context;
import android.text.TextUtils;

import com.zenrevo.daas.common.utils.SharedPreferencesUtils;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.sdk.bean.DeviceBean;

public class ABBDeviceUtils {

    /**
     * True only when the device, its product ref and a non-empty product id all exist and that id
     * is one of 13 KNX ids, the gateway id first. A null device or a missing id gives false rather
     * than an exception.
     */
    public static boolean isKNXDevice(DeviceBean deviceBean){
       if (deviceBean == null
                   || deviceBean.getProductRefBean() == null
                   || TextUtils.isEmpty(deviceBean.getProductRefBean().getProductId())){
            return false;
       }

        // Example: a device whose product id equals KNX_ZJM25KA3 makes the third comparison true,
        // so the whole expression is true although the other twelve are false.
        return deviceBean.getProductRefBean().getProductId().equals(KNX_GATEWAY)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_S3NNUWZZENP3NFAA)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_ZJM25KA3)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_RFDO1VYRPQDOJDZT)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_ZJCP0Q6TU2G9AREA)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_VCICQC60CDAAIXQ1)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_WQ3T2LRUQZ2SWARB)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_PAU26TEKR7PWXXEV)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_BV6D4YCGX7R1Z9EU)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_IKFCWACR0NPLHVVE)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_FAKD5JHDQP07O6U1)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_MROFCAGPNAKOSTOH)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_KZM5YFF7ESUTKA12) ;
    }

    /**
     * Tests the same 13 ids as isKNXDevice against a catalogue entry's pid. An empty or null pid
     * gives false; levelThird itself must not be null, as it is dereferenced at once.
     */
    public static boolean isKNXDeviceType(CategoryLevelThirdBean levelThird) {
        if (TextUtils.isEmpty(levelThird.getPid())){

            return false;
        }
       return levelThird.getPid().equals(KNX_GATEWAY)
                | levelThird.getPid().equals(KNX_S3NNUWZZENP3NFAA)
                | levelThird.getPid().equals(KNX_ZJM25KA3)
                | levelThird.getPid().equals(KNX_RFDO1VYRPQDOJDZT)
                | levelThird.getPid().equals(KNX_ZJCP0Q6TU2G9AREA)
                | levelThird.getPid().equals(KNX_VCICQC60CDAAIXQ1)
                | levelThird.getPid().equals(KNX_WQ3T2LRUQZ2SWARB)
                | levelThird.getPid().equals(KNX_PAU26TEKR7PWXXEV)
                | levelThird.getPid().equals(KNX_BV6D4YCGX7R1Z9EU)
                | levelThird.getPid().equals(KNX_IKFCWACR0NPLHVVE)
                | levelThird.getPid().equals(KNX_FAKD5JHDQP07O6U1)
                | levelThird.getPid().equals(KNX_MROFCAGPNAKOSTOH)
                | levelThird.getPid().equals(KNX_KZM5YFF7ESUTKA12) ;
    }
   /**
    * After the same null and empty guards as isKNXDevice, accepts six product ids, among them all
    * three gateway ids that getGateTypeMessage scans for, or any device whose category is the last
    * literal tested.
    */
   public static boolean isShieldingType(DeviceBean deviceBean){
       if (deviceBean == null
               || deviceBean.getProductRefBean() == null
               || TextUtils.isEmpty(deviceBean.getProductRefBean().getProductId())){

           return false;
       }
    return    deviceBean.getProductRefBean().getProductId().equals(BPGJ56FQMJ9WJXIM)
            | deviceBean.getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")
            | deviceBean.getProductRefBean().getProductId().equals(AHNO0JJ)
            | deviceBean.getProductRefBean().getProductId().equals(QLTVXKSCTPENA9A0)
            | deviceBean.getProductRefBean().getProductId().equals(PGF7SAJ4)
            | deviceBean.getProductRefBean().getProductId().equals(TVNQRKPBEYF9WANT)
            | deviceBean.getDeviceCategory().equals("wg2")  ;
   }

    /**
     * Accepts 20 product ids with no null checks, so the caller must pass a device whose product
     * ref and product id are non-null. The set includes all five ids of is485DeviceType and four
     * of isShieldingType's.
     */
    public static boolean isMICADeviceType(DeviceBean deviceBean){
       return     deviceBean.getProductRefBean().getProductId().equals(AHNO0JJ)
                | deviceBean.getProductRefBean().getProductId().equals(BPGJ56FQMJ9WJXIM)
                | deviceBean.getProductRefBean().getProductId().equals(PGF7SAJ4)
               | deviceBean.getProductRefBean().getProductId().equals("jt6py6dk")
               | deviceBean.getProductRefBean().getProductId().equals("exzatgas")
               | deviceBean.getProductRefBean().getProductId().equals("csqcdfho")
               | deviceBean.getProductRefBean().getProductId().equals("k8xk5avy")
               | deviceBean.getProductRefBean().getProductId().equals("vgxpgg86")
               | deviceBean.getProductRefBean().getProductId().equals("e4giajxr")
                | deviceBean.getProductRefBean().getProductId().equals("amz9szjd")
               | deviceBean.getProductRefBean().getProductId().equals("z2dpigcy")
                | deviceBean.getProductRefBean().getProductId().equals("kfqgzlix")
                | deviceBean.getProductRefBean().getProductId().equals("yocsy4ll")
                | deviceBean.getProductRefBean().getProductId().equals("zabtgak9")
                | deviceBean.getProductRefBean().getProductId().equals("l4fvua789vek0e4r")
                | deviceBean.getProductRefBean().getProductId().equals("whevzs9imrtaruev")
                | deviceBean.getProductRefBean().getProductId().equals(KNX_RI1M233APZLSTN7Y)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_AIOE67AZCPNVVXK5)
               | deviceBean.getProductRefBean().getProductId().equals(KNX_ZVPP3FQKQJOJX54K)
                | deviceBean.getProductRefBean().getProductId().equals(QLTVXKSCTPENA9A0) ;
    }

    /**
     * Matches three product ids; like isMICADeviceType, it expects a non-null device, product ref
     * and id.
     */
    public static boolean isINFRAREDDeviceType(DeviceBean deviceBean){
      return     deviceBean.getProductRefBean().getProductId().equals("000000g8b3")
              | deviceBean.getProductRefBean().getProductId().equals("000000g8b4")
              |deviceBean.getProductRefBean().getProductId().equals("000000g8ba")  ;
    }

    /**
     * Catalogue-entry form of the five-id 485 set; an empty pid gives false.
     */
    public static boolean is485DeviceType(CategoryLevelThirdBean levelThird){
        if (TextUtils.isEmpty(levelThird.getPid())){

            return false;
        }
        return     levelThird.getPid().equals("whevzs9imrtaruev")
                | levelThird.getPid().equals("l4fvua789vek0e4r")
                | levelThird.getPid().equals(KNX_RI1M233APZLSTN7Y)
                | levelThird.getPid().equals(KNX_AIOE67AZCPNVVXK5)
                | levelThird.getPid().equals(KNX_ZVPP3FQKQJOJX54K) ;
    }
    /**
     * Device form of the same five ids, without the empty-id guard of the overload above, so the
     * product ref and id must be non-null.
     */
    public static boolean is485DeviceType(DeviceBean deviceBean){
        return     deviceBean.getProductRefBean().getProductId().equals("whevzs9imrtaruev")
                | deviceBean.getProductRefBean().getProductId().equals("l4fvua789vek0e4r")
                | deviceBean.getProductRefBean().getProductId().equals(KNX_RI1M233APZLSTN7Y)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_AIOE67AZCPNVVXK5)
                | deviceBean.getProductRefBean().getProductId().equals(KNX_ZVPP3FQKQJOJX54K) ;
    }


    /**
     * Results of getGateTypeMessage, one for each combination of a found KNX gateway and a found
     * MICA gateway.
     */
    public static final int NONE_GATE=0;
    public static final int ONLY_KNX_GATE=1;
    public static final int ONLY_MICA_GATE=2;
    public static final int BOTH_MICA_KNX_GATE=3;

    /**
     * Looks up the home whose id is stored under CurrentHomeId, defaulting to 0 when unset. A home
     * the SDK cannot find gives NONE_GATE. Example: a home holding one device with id
     * TVNQRKPBEYF9WANT and one with BPGJ56FQMJ9WJXIM sets both flags and returns
     * BOTH_MICA_KNX_GATE, which is 3.
     */
    public static int getGateTypeMessage(Context context){
        long homeId = (long) SharedPreferencesUtils.getParam(context, "CurrentHomeId", 0L);
        HomeBean homeBean = ThingHomeSdk.getDataInstance().getHomeBean(homeId);
        if (homeBean != null){
            boolean isKNXGate=false;
            boolean isMICAGate=false;

            // Flags only ever turn true, so duplicate devices or the order of the list do not
            // change the result.
            for (int i = 0; i < homeBean.getDeviceList().size(); i++) {

                // A device with no product ref or no product id is skipped and the scan goes on.
                if (homeBean.getDeviceList().get(i).getProductRefBean()!=null&&homeBean.getDeviceList().get(i).getProductRefBean().getProductId()!=null){
                    // This id has the same value as KNX_GATEWAY, so the gateway found here is the
                    // one isKNXDevice lists first.
                    if (homeBean.getDeviceList().get(i).getProductRefBean().getProductId().equals(TVNQRKPBEYF9WANT)){
                        isKNXGate=true;
                    }else if (homeBean.getDeviceList().get(i).getProductRefBean().getProductId().equals(BPGJ56FQMJ9WJXIM)
                            || homeBean.getDeviceList().get(i).getProductRefBean().getProductId().equals("pcxexzaukb9zbfed")) {
                        isMICAGate = true;
                    }
                }else {
                    continue;
                }
            }
            if (isKNXGate&&!isMICAGate){
                 return ONLY_KNX_GATE;
            }else  if (isKNXGate&&isMICAGate){
               return BOTH_MICA_KNX_GATE;
            }else  if (!isKNXGate&&isMICAGate){
                return ONLY_MICA_GATE;
            }else {
                return NONE_GATE;
            }
        }else {
            return NONE_GATE;
        }
    }
}
