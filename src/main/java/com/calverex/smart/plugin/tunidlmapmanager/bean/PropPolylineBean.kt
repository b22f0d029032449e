package com.calverex.smart.plugin.tunidlmapmanager.bean

import com.calverex.smart.map.bean.ThingLatLonPoint

/** A line of the mini-app map: its points, colour, width in the page's units and whether it is dotted. */
class PropPolylineBean {
    var points: List<ThingLatLonPoint> = ArrayList()
    var color: String? = null
    var width: Int = 0
    var dottedLine: Boolean = false

    fun isDottedLine(): Boolean = dottedLine
}
