// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.stencil.event.type;

/** Event that asks the open vendor pages to close. */
public class PageCloseEventModel {
}
