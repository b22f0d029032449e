package com.calverex.smart.plugin.tunidlmapmanager.bean

/** A circle of the mini-app map: centre, radius in metres, fill and line colours and line width. */
class PropCircleBean {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var radius: Double = 0.0
    var fillColor: String? = null
    var color: String? = null
    var strokeWidth: Int = 0
}
