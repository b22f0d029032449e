// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): a kind of search answer the app does not ask for.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
