// Stand-in for XPopup (com.lxj.xpopup, not served): the settings a Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean hasShadowBg = true;
    public boolean isClickThrough;
    public View atView;
}
