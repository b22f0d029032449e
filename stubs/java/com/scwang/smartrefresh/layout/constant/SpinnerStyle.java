// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served): how the header or footer moves with the content (Translate: it slides in with it).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
