// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the answer of an address search.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
