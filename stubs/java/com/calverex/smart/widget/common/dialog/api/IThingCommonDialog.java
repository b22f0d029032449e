// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.widget.common.dialog.api;

/** A dialog of the vendor pages. */
public interface IThingCommonDialog {
    void dismiss();

    interface OnClickListener {
        void onClick(IThingCommonDialog dialog, int which);

        default void onClick(IThingCommonDialog dialog) {
            onClick(dialog, 0);
        }
    }
}
