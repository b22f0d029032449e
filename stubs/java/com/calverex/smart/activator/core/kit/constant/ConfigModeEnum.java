// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.core.kit.constant;

/** Pairing modes, by the type number the guides use. */
public enum ConfigModeEnum {
    EZ(0), AP(1), QC(2), QC_NO_WIFI(3), BT(4), BT_QRCODE(5), ZIGSUB(6), GPRS(7), NB(8), QRCODE(9), WA(10),
    MATTER(11), ROUTER_BOARDBAND(12), THING_4G_GW(13);

    private final int type;

    ConfigModeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The mode of a type number; null for none. */
    public static ConfigModeEnum getFromType(Integer type) {
        if (type == null) return null;
        for (ConfigModeEnum mode : values()) {
            if (mode.type == type) return mode;
        }
        return null;
    }
}
