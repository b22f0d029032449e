/*
 * Converts bytes to uppercase hexadecimal text, two characters per byte, high nibble first; for
 * example {0x0A, (byte) 0xF3} becomes "0AF3".
 */
package com.zenrevo.daas.protobuflib;

public class ByteUtil {
    private static final String hexStr = "0123456789ABCDEF";


    /**
     * 将字节数组转换为十六进制的字符串
     * <p>
     * byte[]转换16进制String
     *
     * @param bytes 要转换的byte数组
     * @return 转换出来的字符串
     */
    public static String bin2HexStr(byte[] bytes) {
        String ret = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xF0 before shifting keeps negative bytes from sign-extending into a
            // bad index.
            String hex = String.valueOf(hexStr.charAt((bytes[i] & 0xF0) >> 4));
            hex += String.valueOf(hexStr.charAt(bytes[i] & 0x0F));
            ret += hex;
        }
        return ret;
    }


}
