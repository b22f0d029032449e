// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispec.list.plug.empty;

public class EmptyBean implements com.calverex.smart.uispec.list.bean.IUIItemBean {
    private int color;
    private int heightDp;

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }

    public int getHeightDp() { return heightDp; }
    public void setHeightDp(int heightDp) { this.heightDp = heightDp; }
}
