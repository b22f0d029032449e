// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.uispec.list.bean;

/** An item of a vendor list. */
public interface IUIItemBean {
}
