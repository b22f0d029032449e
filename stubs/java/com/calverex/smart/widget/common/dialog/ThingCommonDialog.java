// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.widget.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog;

/** The standard dialog of the vendor pages. */
public class ThingCommonDialog implements IThingCommonDialog {
    private final AlertDialog dialog;

    ThingCommonDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final AlertDialog.Builder builder;
        private ThingCommonDialog result;
        private OnClickListener positive;
        private OnClickListener negative;
        private String positiveText;
        private String negativeText;
        private boolean dismissOnAction = true;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            return this;
        }

        public Builder setCustomView(View view) {
            builder.setView(view);
            return this;
        }

        public Builder setDismissOnAction(boolean dismissOnAction) {
            this.dismissOnAction = dismissOnAction;
            return this;
        }

        public Builder setDismissOnTouchOutside(boolean dismiss) {
            builder.setCancelable(dismiss);
            return this;
        }

        public Builder setPositiveButton(String text) {
            positiveText = text;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positive = listener;
            return this;
        }

        public Builder setNegativeButton(String text) {
            negativeText = text;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negative = listener;
            return this;
        }

        /** One listener for both buttons: which is 0 for the positive, 1 for the negative button. */
        public Builder setOnButtonClickListener(OnClickListener listener) {
            positive = (d, w) -> listener.onClick(d, 0);
            negative = (d, w) -> listener.onClick(d, 1);
            return this;
        }

        public Builder setDoubleButtonsOrientation(int orientation) {
            return this;
        }

        public Builder setDialogType(int type) {
            return this;
        }

        public Builder setShowCloseButton(boolean show) {
            return this;
        }

        public ThingCommonDialog create() {
            if (positiveText != null) builder.setPositiveButton(positiveText, (d, w) -> click(positive, 0));
            if (negativeText != null) builder.setNegativeButton(negativeText, (d, w) -> click(negative, 1));
            result = new ThingCommonDialog(builder.create());
            return result;
        }

        private void click(OnClickListener listener, int which) {
            if (listener != null) listener.onClick(result, which);
            if (dismissOnAction) result.dismiss();
        }

        public ThingCommonDialog show() {
            ThingCommonDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
