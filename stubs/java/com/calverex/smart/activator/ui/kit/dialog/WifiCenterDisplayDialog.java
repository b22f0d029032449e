// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.activator.ui.kit.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** Shows the Wi-Fi QR code a camera reads; its buttons answer the listener. */
public class WifiCenterDisplayDialog {
    public interface DisplayClickListener {
        void onConfirm();

        void onClose();

        void onContinue();
    }

    private final Context context;
    private final Bitmap bitmap;
    private DisplayClickListener listener;

    public WifiCenterDisplayDialog(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public void setWifiCenterDisplayListener(DisplayClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        ImageView image = new ImageView(context);
        image.setImageBitmap(bitmap);
        new AlertDialog.Builder(context)
                .setView(image)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onConfirm();
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (listener != null) listener.onClose();
                })
                .show();
    }
}
