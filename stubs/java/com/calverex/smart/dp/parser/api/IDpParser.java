// Stand-in for the vendor IoT SDK (not available here): written from the app's own calls, only what they use.
package com.calverex.smart.dp.parser.api;

/** One data point: its type and value. */
public interface IDpParser {
    String getType();

    Object getValue();
}
