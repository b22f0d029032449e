package com.calverex.smart.plugin.tunidlmapmanager.bean

/**
 * The bubble over a marker as the mini-app page styles it: its text, colours, border, padding,
 * alignment and its offset from the marker, in the page's units.
 */
class CallOutStyleBean {
    enum class TextAlign { left, center, right }

    var content: String? = null
    var color: String? = null
    var fontSize: Int? = null
    var borderRadius: Int? = null
    var borderWidth: Int? = null
    var borderColor: String? = null
    var bgColor: String? = null
    var padding: Int? = null
    var textAlign: TextAlign? = null
    var anchorX: Int? = null
    var anchorY: Int? = null
}
