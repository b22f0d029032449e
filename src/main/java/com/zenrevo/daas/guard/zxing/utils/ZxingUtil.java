/*
 * Decodes a barcode from a bitmap with ZXing and draws text as a 400-pixel QR code bitmap.
 * scanQrcode first shrinks the image with getSmallerBitmap, reads its ARGB pixels into a luminance
 * source, binarizes it with HybridBinarizer and runs MultiFormatReader; every failure is printed
 * and swallowed. createQRImage encodes UTF-8 text with QRCodeWriter and copies the module matrix
 * into an ARGB_8888 bitmap.
 */
package com.zenrevo.daas.guard.zxing.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class ZxingUtil {

    public static void scanQrcode(Bitmap bitmap) {
        try {
            // Shrinking first keeps the pixel array and the decode cost near 160,000 pixels
            // whatever the source size.
            bitmap = getSmallerBitmap(bitmap);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            RGBLuminanceSource rgbLuminanceSource = new RGBLuminanceSource(width, height, pixels);
            // HybridBinarizer picks black and white against local thresholds, which copes with
            // uneven lighting in photos.
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(rgbLuminanceSource));
            Reader reader = new MultiFormatReader();
            try {
                // Every decode failure ends as a printed stack trace; nothing is thrown to the
                // caller.
                reader.decode(binaryBitmap);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                Log.i(SimpleClickListener.TAG, "onActivityResult: notFind");
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the bitmap down so that it has roughly at most 400x400 pixels.
     * @param bitmap source bitmap
     * @return the scaled bitmap, or the source bitmap if it is small enough
     */
    public static Bitmap getSmallerBitmap(Bitmap bitmap) {
        final int MAX_SIZE = 400 * 400;
        // Integer division: a 640x480 image gives 307200/160000 = 1 and is returned unchanged. A
        // 1200x800 image gives 960000/160000 = 6.
        int size = (bitmap.getWidth() * bitmap.getHeight()) / MAX_SIZE;
        if (size <= 1) {
            return bitmap;
        } else {
            Matrix matrix = new Matrix();
            // Scaling both axes by 1/sqrt(size) divides the pixel count by about size. For size 6
            // the factor is about 0.408, so 1200x800 becomes about 490x327.
            matrix.postScale((float) (1.0 / Math.sqrt(size)), (float) (1.0 / Math.sqrt(size)));
            bitmap =
                    Bitmap.createBitmap(
                            bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            return bitmap;
        }
    }


    /**
     * Encodes the text as a black-on-white QR code bitmap, 400 pixels square; null when the text
     * cannot be encoded.
     */
    public static Bitmap createQRImage(String content) {
        final int size = 400;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A one-module quiet zone instead of ZXing's default keeps more of the 400 pixels for the
        // code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Each set module becomes opaque black and each clear module opaque white, in
                    // row-major order to match setPixels with stride size.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
