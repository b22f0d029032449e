package com.calverex.smart.plugin.tunilocationmanager.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Coordinates as the plugin hands them out: six decimals, about ten centimetres.
 */
public final class LocationConvert {
    private LocationConvert() {
    }

    public static Double processDouble(double value) {
        return BigDecimal.valueOf(value).setScale(6, RoundingMode.HALF_UP).doubleValue();
    }
}
