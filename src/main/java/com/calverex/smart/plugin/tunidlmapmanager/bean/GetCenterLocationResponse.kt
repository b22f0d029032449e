package com.calverex.smart.plugin.tunidlmapmanager.bean

/** The place at the centre of the map. */
class GetCenterLocationResponse(val longitude: Double, val latitude: Double)
