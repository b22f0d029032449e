// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh, not served): the states of a pull.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading
}
