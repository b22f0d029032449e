package com.calverex.smart.plugin.tunimusicmanager.copyfromrnapi;

/**
 * A colour for the sound just heard: red, green, blue, cold and warm white, the loudness level
 * (0 to 100) and the number of the sample.
 */
public interface IMusicRgbListener {
    void onMusicRgbChange(int r, int g, int b, int cw, int ww, int level, int index);
}
