// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.sdk.bean;

public class OTAErrorMessageBean {
    public String text;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
