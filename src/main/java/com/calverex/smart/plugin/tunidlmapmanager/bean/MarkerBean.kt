package com.calverex.smart.plugin.tunidlmapmanager.bean

/**
 * A marker of the mini-app map: its id, place, title, icon (a path of the mini-app or Base64 data)
 * with the icon's size in the page's units, and its bubble.
 */
class MarkerBean {
    var id: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var title: String? = null
    var iconPath: String = ""
    var width: Int? = null
    var height: Int? = null
    var callout: CallOutStyleBean? = null
}
