package com.calverex.smart.plugin.tunidlmapmanager.bean

import com.calverex.smart.map.bean.ThingLatLonPoint

/** A polygon of the mini-app map: its corners, fill and line colours and line width. */
class PropPolygonBean {
    var points: List<ThingLatLonPoint> = ArrayList()
    var fillColor: String? = null
    var strokeColor: String? = null
    var strokeWidth: Int = 0
}
