// Stand-in for the vendor mini-app package (com.gzl.smart.gzlminiapp, not served): the host's service for native views drawn over mini-app pages; parses
// the pages' colour strings: #RGB, #RRGGBB, #RRGGBBAA (alpha last, as in CSS), rgb(r,g,b) and rgba(r,g,b,a).
package com.gzl.smart.gzlminiapp.core.api.difflayer;

import android.graphics.Color;

public abstract class AbsMiniAppDiffLayerService {

    public int parseColorInt(String color) {
        String c = color.trim();
        if (c.startsWith("#")) {
            String hex = c.substring(1);
            if (hex.length() == 3) {
                hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
            }
            long v = Long.parseLong(hex, 16);
            if (hex.length() == 8) {
                return Color.argb((int) (v & 0xFF), (int) (v >> 24 & 0xFF), (int) (v >> 16 & 0xFF), (int) (v >> 8 & 0xFF));
            }
            if (hex.length() == 6) return (int) (0xFF000000L | v);
        } else if (c.startsWith("rgb")) {
            String[] p = c.substring(c.indexOf('(') + 1, c.lastIndexOf(')')).split(",");
            int alpha = p.length > 3 ? Math.round(Float.parseFloat(p[3].trim()) * 255) : 255;
            return Color.argb(alpha, Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()),
                    Integer.parseInt(p[2].trim()));
        }
        throw new IllegalArgumentException("unknown colour: " + color);
    }
}
