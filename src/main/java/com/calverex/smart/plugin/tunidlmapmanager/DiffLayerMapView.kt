/*
 * Hosts a native map inside a mini-app page as a diff-layer view: it builds a MapViewPresenter on
 * the UI thread and copies the page's attributes (markers, circles, polygons, polylines, scale and
 * center) onto it. createView creates the presenter synchronously and applies the first
 * attributes. change re-applies attributes only when their JSON digest differs from the last one
 * applied. invoke serves imperative calls such as addMarkers, removeMarkers and moveAlong. Each
 * map marker keeps its MarkerBean in its tag, so getMarkers can rebuild an id-to-marker map on
 * demand, and map callbacks are sent back to the page as events through onEvent.
 */
package com.calverex.smart.plugin.tunidlmapmanager

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.ConditionVariable
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.gzl.smart.gzlminiapp.core.api.difflayer.AbsMiniAppDiffLayerService
import com.gzl.smart.gzlminiapp.core.api.difflayer.BaseDiffLayerView
import com.gzl.smart.gzlminiapp.core.api.difflayer.bean.InvokeParams
import com.gzl.smart.gzlminiapp.core.api.difflayer.bean.NativeViewConfig
import com.calverex.android.universal.base.ITUNIChannelCallback
import com.calverex.android.universal.base.TUNIContext
import com.calverex.android.universal.base.TUNIResultUtil
import com.calverex.android.universal.base.ThingPluginResult
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.common.utils.MD5
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.asynclib.schedulers.ThreadEnv
import com.calverex.smart.map.bean.ThingLatLonAddress
import com.calverex.smart.map.bean.ThingLatLonPoint
import com.calverex.smart.map.bean.ThingMapAddress
import com.calverex.smart.map.inter.IThingMapCircle
import com.calverex.smart.map.inter.IThingMapMarker
import com.calverex.smart.map.inter.IThingMapPolygon
import com.calverex.smart.map.inter.IThingMapPolyline
import com.calverex.smart.map.inter.IThingMovingMarker
import com.calverex.smart.map.inter.MapInitConfig
import com.calverex.smart.map.inter.ThingMapCircleOptions
import com.calverex.smart.map.inter.ThingMapLocation
import com.calverex.smart.map.inter.ThingMapMarkerOptions
import com.calverex.smart.map.inter.ThingMapMovingMarkerOptions
import com.calverex.smart.map.inter.ThingMapPolygonOptions
import com.calverex.smart.map.inter.ThingMapPolylineOptions
import com.calverex.smart.map.mvp.presenter.MapViewPresenter
import com.calverex.smart.map.mvp.view.IInfoWindowView
import com.calverex.smart.map.mvp.view.IMapView
import com.calverex.smart.plugin.tunicode.bean.TUNIPluginError
import com.calverex.smart.plugin.tunidifflayermanager.core.utils.calcSizeRatio
import com.calverex.smart.plugin.tunidifflayermanager.core.utils.getExtraId
import com.calverex.smart.plugin.tunidifflayermanager.core.utils.getMiniAppId
import com.calverex.smart.plugin.tunidifflayermanager.core.utils.onEvent
import com.calverex.smart.plugin.tunidlmapmanager.bean.GetCenterLocationResponse
import com.calverex.smart.plugin.tunidlmapmanager.bean.MarkerBean
import com.calverex.smart.plugin.tunidlmapmanager.bean.PropCircleBean
import com.calverex.smart.plugin.tunidlmapmanager.bean.PropPolygonBean
import com.calverex.smart.plugin.tunidlmapmanager.bean.PropPolylineBean
import com.calverex.smart.plugin.tunidlmapmanager.impl.DefaultMarkerInfoWindow
import com.calverex.smart.plugin.tunidlmapmanager.utils.ImageUtil
import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 * 差层地图组件
 * @param ctx Context
 */
class DiffLayerMapView(private val ctx: TUNIContext) : BaseDiffLayerView(ctx), IMapView {

    /**
     * Null until the UI-thread block in createView succeeds, and null again after onDestroy;
     * change and invoke use it as their readiness check.
     */
    private var mMapPresenter: MapViewPresenter? = null
    private var mView: View? = null
    var realPath: String? = null
    var mInfoView: IInfoWindowView? = null
    /**
     * Factor applied to every page-supplied size (icon width and height, callout anchors, stroke
     * and line widths); createView replaces it with calcSizeRatio, so 3.5 only applies before
     * that.
     */
    private var mSizeRatio = 3.5

    /**
     * Its only job is to clear mMovingMakerIsMoving after a moveAlong animation's expected length;
     * onDestroy cancels it.
     */
    private var mMovingTimer = Timer()
    /**
     * Set by onMarkerClick, which also shifts the old value into mLastSelectedMarkerId;
     * tryChangeMarker updates these two markers before all others.
     */
    private var mCurrentSelectedMarkerId: Int? = null
    private var mLastSelectedMarkerId: Int? = null

    private var isMapMoving = false
    /**
     * Lets mapMove report only the first move callback of a camera change as "begin";
     * onCameraChangeFinish sets it back to true.
     */
    private var isCameraChangeFinish = true
    /**
     * MD5 of the last applied attribute JSON; change returns early when the new digest matches it.
     */
    private var mLastChangeDataHashCode: String? = null
    /**
     * Looked up lazily by tryParseColor the first time a non-empty color string needs parsing.
     */
    private var mColorService: AbsMiniAppDiffLayerService? = null
    /**
     * Overlay handles from the attributes; each list is removed and redrawn whenever its key is
     * present, and emptied by releaseAllCovers.
     */
    private val mIThingMapPolylines = ArrayList<IThingMapPolyline>()
    private val mIThingMapCircles = ArrayList<IThingMapCircle>()
    private var mIThingMapPolygons = ArrayList<IThingMapPolygon>()
    /**
     * While a marker is animated by moveAlong, first is the page's marker id and second is the
     * moving marker's own id; cleared together with mMovingMaker.
     */
    private var mMovingMarkerIdPair: Pair<Int, String>? = null
    private var mMovingMaker: IThingMovingMarker? = null
    /**
     * The timer thread writes false while other code reads it; both writers hold the view's lock.
     */
    @Volatile
    private var mMovingMakerIsMoving: Boolean = false
    /**
     * Marks the latest scheduled task, so an older task that fires late cannot clear the flag for
     * a newer animation.
     */
    @Volatile
    private var mMovingTask: TimerTask? = null

    companion object {
        /**
         * Fallback center used whenever a coordinate is missing or is not a parsable number.
         */
        private const val DEFAULT_LAT: Double = 39.909201
        private const val DEFAULT_LNG: Double = 116.404177
        /**
         * Zoom used when no scale attribute is given; also the fallback in getScale and in region
         * events.
         */
        private const val DEFAULT_ZOOM_LEVEL: Float = 16f

        const val TAG = "DiffLayerMapView"
    }

    /**
     * Blocks the calling thread until the presenter exists. If creation throws, the view returned
     * is null and later change calls are dropped.
     */
    override fun createView(nativeApi: MutableMap<String, Any?>): View? {
        // Computed first, because the info window below and the overlay widths in afterMapCreate
        // both read mSizeRatio.
        mSizeRatio = calcSizeRatio(wrapperContext)
        // show default info window
        mInfoView = DefaultMarkerInfoWindow(wrapperContext).apply { sizeRatio = mSizeRatio }

        // Parsed once and shared by beforeMapCreate and the UI-thread block.
        val params = getParamsFormNativeApiData(nativeApi)
        // pre init map
        val initConfig = beforeMapCreate(params)
        val condition = ConditionVariable()
        ThreadEnv.ui().execute {
            try {
                mMapPresenter = MapViewPresenter(wrapperContext, this@DiffLayerMapView)
                // initConfig carries the initial zoom and whether to auto-locate, so the first
                // frame already matches the attributes.
                mMapPresenter?.onCreate(null, initConfig)
                // Runs before the latch opens, so markers and overlays exist by the time the
                // caller receives the view.
                afterMapCreate(params)
            } catch (e: Exception){
                e.printStackTrace()
            } finally {
                // Opened in finally, so the waiting caller is released even when creation fails.
                condition.open()
            }
        }
        condition.block()
        // Read only after the wait; it stays null if the presenter wasn't built.
        mView = mMapPresenter?.mapView

        return mView
    }

    override fun change(nativeApi: Map<String, Any?>?) {
        // map call change before view create or view create failed
        if (mMapPresenter == null) {
            L.e(TAG, "Because isMapMoving = $isMapMoving or mMapPresenter == $mMapPresenter , skip this changeProps")
            // Early updates are dropped, not replayed later.
            return
        }

        // 拿到新的数据
        val mapAttributes = getParamsFormNativeApiData(nativeApi)
        // 如果新的数据和原来的数据相同则 直接跳过
        val currentHashCode = MD5.md5(JSON.toJSONString(mapAttributes))

        // The digest is stored only after this check, so applying the same attributes twice does
        // nothing the second time.
        if (currentHashCode == null || currentHashCode == mLastChangeDataHashCode) {
            L.e(
                TAG,
                "Because currentHashCode == $currentHashCode or currentHashCode == $mLastChangeDataHashCode , skip this changeProps"
            )
            return
        }
        mLastChangeDataHashCode = currentHashCode

        // With no markers key, the current markers stay untouched; an empty list instead goes
        // through tryChangeMarker and clears them.
        if (mapAttributes["markers"] != null) {
            L.d(TAG, "params[\"markers\"] != null ,invoke tryChangeMarker()")
            tryChangeMarker(mapAttributes)
        } else L.d(TAG, "params[\"markers\"] == null ,skip tryChangeMarker()")

        // Each overlay helper redraws only when its own key is present.
        addCircles(mapAttributes)
        addPolygons(mapAttributes)
        drawPolyline(mapAttributes)
        mMapPresenter?.let { map ->
            val currentZoomLevel = map.currentZoomLevel
            // The scale value is read as text; "15" gives 15f, and a non-numeric value leaves the
            // zoom alone.
            val newZoomLevel = mapAttributes["scale"]?.toString()?.toFloatOrNull()
            if (newZoomLevel != null && currentZoomLevel != newZoomLevel) {
                map.zoomTo(newZoomLevel, false)
            }
            if (mapAttributes["longitude"] != null && mapAttributes["latitude"] != null) {
                val cameraPosition = map.currentCameraPosition
                // A value that is not a BigDecimal compares as null, so it counts as different and
                // the camera then moves to the fallback coordinate.
                if (cameraPosition.lat != (mapAttributes["latitude"] as? BigDecimal)?.toDouble() ||
                    cameraPosition.lng != (mapAttributes["longitude"] as? BigDecimal)?.toDouble()
                ) {
                    val position = ThingMapLocation()
                    position.latitude = (mapAttributes["latitude"] as? BigDecimal)?.toDouble() ?: DEFAULT_LAT
                    position.longitude = (mapAttributes["longitude"] as? BigDecimal)?.toDouble() ?: DEFAULT_LNG
                    // Passes true here, whereas the first placement in afterMapCreate passes
                    // false.
                    map.moveCamera(position, true)
                }
            }
        }
    }

    /**
     * Diffs the incoming markers against the ones on the map, keyed by MarkerBean id. Matches are
     * updated in place, new ids are added and leftovers removed. If either side is empty, all
     * markers are cleared and rebuilt instead.
     */
    private fun tryChangeMarker(mapAttributes: Map<String, Any?>?) {
        val originMarkers = getMarkers()
        // A new list is parsed only when markers is a non-empty List; anything else yields an
        // empty list, which leads to the clear-and-rebuild branch.
        val newMarkers = if (mapAttributes?.get("markers").let { it != null && it is List<*> && it.isNotEmpty() }) {
            ArrayList<MarkerBean>().apply {
                addAll(JSON.parseArray(JSON.toJSONString(mapAttributes?.get("markers")), MarkerBean::class.java))
            }
        } else {
            // marker为空时
            ArrayList()
        }

        // origin 和 update 都不为空才 更新，否则表示要清空
        if (!originMarkers.isNullOrEmpty() && !newMarkers.isNullOrEmpty()) {
            val newMarkerMap = HashMap<Int, MarkerBean>()
            // With duplicate ids in the input, the last bean wins.
            newMarkers.forEach { newMarkerMap[it.id] = it }

            //last selected
            mLastSelectedMarkerId?.let { lastId ->
                val newLastMarker = if (originMarkers.containsKey(lastId)) newMarkerMap.remove(lastId) else null
                newLastMarker?.let { newMarker ->
                    originMarkers.remove(mLastSelectedMarkerId)?.also { originMarker ->
                        originMarker.update(transformMarkerBeanToOptions(newMarker))
                        originMarker.tag = newMarker
                    }
                }
            }

            //current selected
            mCurrentSelectedMarkerId?.let { currentId ->
                val newCurrentMarker = if (originMarkers.containsKey(currentId)) newMarkerMap.remove(currentId) else null
                newCurrentMarker?.let { newMarker ->
                    originMarkers.remove(mCurrentSelectedMarkerId)?.also { originMarker ->
                        originMarker.update(transformMarkerBeanToOptions(newMarker))
                        originMarker.tag = newMarker
                    }
                }
            }


            // Runs only while no animation is running. If the new list contains the moving
            // marker's page id, the moving marker is dropped; because moveAlong removed the static
            // original, the general pass then adds it back as a normal marker. With no id pair
            // recorded, the moving marker is dropped as well.
            if (mMovingMaker != null && !mMovingMakerIsMoving) {
                val pair = mMovingMarkerIdPair
                if (pair != null) {
                    val markerId = pair.first
                    val filter = newMarkerMap.filter {
                        it.key == markerId
                    }
                    if (filter.isNotEmpty()) {
                        L.w(TAG, "filter.isNotNullOrEmpty() clear")
                        clearMovingMarker()
                    }
                } else {
                    L.w(TAG, "clearMovingMarker because mMovingMarkerIdPair == null")
                    clearMovingMarker()
                }
            }

            //normal markers
            newMarkerMap.forEach { entry ->
                originMarkers[entry.key]?.let {
                    originMarkers.remove(entry.key)?.also { originMarker ->
                        originMarker.update(transformMarkerBeanToOptions(entry.value))
                        originMarker.tag = entry.value
                    }
                } ?: let {
                    mMapPresenter?.addMarker(transformMarkerBeanToOptions(entry.value))?.also { originMarker ->
                        originMarker.tag = entry.value
                    }
                }
            }

            // Whatever is still here had no match in the new list. Example: map has 1, 2, 3 and
            // new has 2, 4, so 2 is updated, 4 is added, and 1 and 3 are removed.
            if (!originMarkers.isNullOrEmpty()) {
                originMarkers.forEach { it.value.remove() }
            }
        } else {
            // Also covers an empty map with a non-empty list: nothing to clear, so every bean is
            // simply added.
            customClearMarkers()
            dealMarkerBeans(newMarkers)
        }
    }

    /**
     * Removes the moving marker unless it is already removed, and resets both fields in every
     * case, including when no moving marker exists.
     */
    private fun clearMovingMarker() {
        mMovingMaker?.let {
            if (!it.isRemoved) it.remove()
            mMovingMaker = null
            mMovingMarkerIdPair = null
        } ?: let {
            mMovingMaker = null
            mMovingMarkerIdPair = null
        }
    }

    /**
     * Callout content is preferred over the bean's title; returns null when neither is set.
     */
    private fun getCallOutTitle(it: MarkerBean?): String? {
        it.let {
            it?.callout?.content?.let {
                return@getCallOutTitle it
            }
            it?.title?.let {
                return@getCallOutTitle it
            }
        }

        return null
    }

    private fun customClearMarkers() {
        // Does nothing before the presenter exists or after onDestroy.
        mMapPresenter?.let { it.clearMarkers() }
    }

    /**
     * 异步回调的创建之前，创建前提前做的 一些处理
     */
    private fun beforeMapCreate(params: Map<String, Any?>?): MapInitConfig {
        // With null params, MapInitConfig keeps its own defaults.
        val initConfig = MapInitConfig()
        params?.let { mapAttributes ->
            val scaleStr = mapAttributes["scale"]?.toString()
            val scale = scaleStr?.toFloatOrNull()
            initConfig.zoomLevel = scale ?: DEFAULT_ZOOM_LEVEL
            // Auto-locates unless both coordinates are given; for example, latitude alone still
            // turns auto-locate on.
            initConfig.autoLocate = mapAttributes["longitude"] == null || mapAttributes["latitude"] == null
        }
        return initConfig
    }

    /**
     * 异步回调的创建之后，创建后提前做的 一些处理
     */
    private fun afterMapCreate(params: Map<String, Any?>) {
        // Starts from no overlays and, below, no markers, then draws everything from params.
        releaseAllCovers()
        addCircles(params)
        addPolygons(params)
        drawPolyline(params)
        mMapPresenter?.let { map ->
            //longitude and latitude
            if (params["longitude"] != null && params["latitude"] != null) {
                val position = ThingMapLocation()
                // Keys that are present but hold a non-BigDecimal value fall back to the defaults.
                position.latitude = (params["latitude"] as? BigDecimal)?.toDouble() ?: DEFAULT_LAT
                position.longitude = (params["longitude"] as? BigDecimal)?.toDouble() ?: DEFAULT_LNG
                map.moveCamera(position, false)
            }
            // The info window is installed before any marker is added.
            mInfoView?.let { infoView -> map.setInfoWindowView(infoView) }
            customClearMarkers()
            // Unlike tryChangeMarker, an empty list is accepted here and simply adds nothing.
            if (params["markers"] != null && params["markers"] is List<*>) {
                val markerBeans = ArrayList<MarkerBean>().apply {
                    addAll(JSON.parseArray(JSON.toJSONString(params["markers"]), MarkerBean::class.java))
                }
                dealMarkerBeans(markerBeans)
            }
        }
    }

    /**
     * Adds each bean as a new marker tagged with that bean; existing markers are not checked for
     * duplicates. A null list does nothing.
     */
    private fun dealMarkerBeans(
        markerBeans: ArrayList<MarkerBean>?
    ) {
        markerBeans?.forEach {
            mMapPresenter?.addMarker(transformMarkerBeanToOptions(it))?.also { marker ->
                marker.tag = it
            }
        }
    }

    private fun transformMarkerBeanToOptions(it: MarkerBean): ThingMapMarkerOptions {
        val options = ThingMapMarkerOptions()
        options.icon = createBitmap(it.iconPath, it.width, it.height)
        options.latitude = it.latitude
        options.longitude = it.longitude

        // Callout anchors are scaled like other sizes; anchorX 4 at ratio 3.5 gives an offset of
        // 14.
        options.offsetX = ((it.callout?.anchorX ?: 0) * mSizeRatio).toInt()
        options.offsetY = ((it.callout?.anchorY ?: 0) * mSizeRatio).toInt()
        // Decided from the raw anchors, so any nonzero anchor turns the offset on.
        options.hasOffset = (it.callout?.anchorX ?: 0) != 0 || (it.callout?.anchorY ?: 0) != 0
        options.title = getCallOutTitle(it)
        return options
    }

    /**
     * The icon is either base64 image data or a path resolved against this mini app's ids. It is
     * resized only when it loads and both width and height are given; for example, 20×30 at ratio
     * 3.5 becomes 70×105 pixels whatever the source size. Width and height scale independently, so
     * aspect ratio is not kept.
     */
    private fun createBitmap(iconPath: String, _newWidth: Int?, _newHeight: Int?): Bitmap? {
        var bitmap = if (ImageUtil.isBase64(iconPath)) {
            ImageUtil.base64ToBitmap(iconPath)
        } else {
            ImageUtil.loadBitmapFormSource(
                ImageUtil.pathToUri(iconPath, getMiniAppId(ctx), getExtraId(ctx))
            )
        }
        if (bitmap != null && _newWidth != null && _newHeight != null) {
            val newWidth = _newWidth * mSizeRatio.toFloat()
            val newHeight = _newHeight * mSizeRatio.toFloat()
            val width = bitmap.width
            val height = bitmap.height
            val scaleWidth = newWidth / bitmap.width
            val scaleHeight = newHeight / bitmap.height
            // 取得想要缩放的matrix参数
            val matrix = Matrix()
            matrix.postScale(scaleWidth, scaleHeight)
            // 得到新的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
        }
        return bitmap
    }

    override fun showPlacesAddresses(addresses: MutableList<ThingLatLonAddress>?) {

    }

    /************************ map addView *****************************/

    override fun getView(): View? {
        // The view built in createView; null before that and after onDestroy.
        return mView
    }

    override fun invoke(
        methodMetadata: InvokeParams,
        success: ITUNIChannelCallback<ThingPluginResult<Any>>?,
        fail: ITUNIChannelCallback<ThingPluginResult<Any>>?
    ) {
        // Every value arrives as a string, so numbers and lists are parsed in each branch.
        val params: Map<String, String> = methodMetadata.params
        // Every api name, including unknown ones, fails here while the presenter is missing.
        if (mMapPresenter == null) {
            TUNIResultUtil.error(fail, TUNIPluginError.INTERNAL_ERROR, "MapViewPresenter is null")
            return
        }
        when (methodMetadata.apiName) {
            "moveToLocation" -> {
                val latitude = params["latitude"]
                val longitude = params["longitude"]
                mMapPresenter?.let {
                    val position = ThingMapLocation()
                    // Missing or non-numeric values fall back to the default center.
                    position.latitude = latitude?.toDoubleOrNull() ?: DEFAULT_LAT
                    position.longitude = longitude?.toDoubleOrNull() ?: DEFAULT_LNG
                    it.moveCamera(position, true)
                }
                TUNIResultUtil.success(success, null)
            }
            "getCenterLocation" -> {
                val center = mMapPresenter?.let { it.currentCameraPosition }
                if (center != null) {
                    // The response is built with longitude first, then latitude.
                    TUNIResultUtil.success(success, GetCenterLocationResponse(center.lng, center.lat))
                } else {
                    TUNIResultUtil.error(fail, TUNIPluginError.INTERNAL_ERROR)
                }
            }
            "removeMarkers" -> {
                val markers = mMapPresenter?.markers()
                // markerIds is a JSON integer array such as "[1,3]"; markers whose tagged bean id
                // is in it are removed, while untagged markers are never touched. The call reports
                // success even when nothing matched or the ids are absent.
                if (params["markerIds"] != null && !markers.isNullOrEmpty()) {
                    val needRemoveIds =
                        JSON.parseObject(params["markerIds"], IntArray::class.java)

                    markers.forEach {
                        (it.tag as? MarkerBean)?.let { marker ->
                            if (needRemoveIds.contains(marker.id)) {
                                it.remove()
                            }
                        }
                        // If the animated marker's page id is requested, the moving marker goes
                        // too; this check sits inside the loop, so it only happens when some
                        // markers exist.
                        mMovingMarkerIdPair?.let { pair ->
                            if (needRemoveIds.contains(pair.first)) clearMovingMarker()
                        }
                    }
                }
                TUNIResultUtil.success(success, null)
            }
            "getScale" -> {
                // The result is a JSON string such as {"scale":16.0}, not an object.
                TUNIResultUtil.success(
                    success,
                    JSON.toJSONString(mapOf("scale" to (mMapPresenter?.currentZoomLevel ?: DEFAULT_ZOOM_LEVEL)))
                )
            }
            "addMarkers" -> {
                val markersBeanStr = params["markers"]
                // Only the exact strings "true" or "false" count; anything else means no clearing.
                val clear = params["clear"]?.toBooleanStrictOrNull() ?: false
                // When markers is absent, this yields null, so the call only clears (if asked) and
                // then succeeds.
                val markers = try {
                    ArrayList<MarkerBean>().apply {
                        addAll(JSON.parseObject(markersBeanStr, object : TypeReference<List<MarkerBean>>() {}))
                    }
                } catch (e: Exception) {
                    L.w(TAG, "try parse from $markersBeanStr to List failed , ${e.localizedMessage}")
                    e.printStackTrace()
                    null
                }

                // Markers JSON that is given but fails to parse is reported as an error, and
                // nothing is cleared.
                if (markers == null && markersBeanStr != null) {
                    TUNIResultUtil.error(fail, TUNIPluginError.INTERNAL_ERROR, "markers parse failed")
                    return
                }
                // Clearing happens only after the parse, so a bad payload leaves the existing
                // markers in place.
                if (clear) {
                    customClearMarkers()
                }

                dealMarkerBeans(markers)
                TUNIResultUtil.success(success, null)
            }
            "moveAlong" -> {
                try {
                    val markerId = params["markerId"]?.toIntOrNull()

                    if (markerId == null) {
                        TUNIResultUtil.error(fail, TUNIPluginError.LACK_OF_PARAM, "missing markerId")
                        return
                    }

                    if (mMapPresenter != null) {
                        // A moving marker for a different id is dropped first; for the same id it
                        // is reused and only gets a new path.
                        if (mMovingMaker != null) {
                            val pair = mMovingMarkerIdPair
                            if (pair?.first != markerId) {
                                clearMovingMarker()
                            }
                        }
                    } else {
                        TUNIResultUtil.error(fail, TUNIPluginError.INTERNAL_ERROR, "missing MapPresenter")
                        return
                    }

                    val duration: Int = params["duration"]?.toIntOrNull() ?: 1000
                    // milliseconds to whole seconds
                    val movingDuration: Int = (duration / 1000f).roundToInt()

                    // A missing path becomes the text "null", which gives no points, so the call
                    // fails with "path is empty".
                    val pathStr = params["path"].toString()
                    val path = try {
                        ArrayList<ThingLatLonPoint>().apply {
                            addAll(JSON.parseObject(pathStr, object : TypeReference<List<ThingLatLonPoint>>() {}))
                        }
                    } catch (e: Exception) {
                        L.w(TAG, "try parse from $pathStr to List failed , ${e.localizedMessage}")
                        e.printStackTrace()
                        ArrayList()
                    }

                    if (path.isNullOrEmpty()) {
                        TUNIResultUtil.error(fail, TUNIPluginError.INTERNAL_ERROR, "path is empty")
                        return
                    }

                    // On the first call for a marker, the static marker's icon is copied, the
                    // static marker is removed and a moving marker is drawn in its place. Later
                    // calls for the same id keep the totalDuration set here.
                    if (mMovingMaker == null) {
                        // The id must belong to a marker tagged with a MarkerBean; otherwise the
                        // call fails without changing anything.
                        getMarkers()[markerId]?.also { it ->
                            val options = it.thingMapMarkerOptions
                            val icon = options?.icon
                            val movingOptions = ThingMapMovingMarkerOptions().apply {
                                this.icon = icon
                                this.totalDuration = movingDuration
                            }
                            // 隐藏旧的Maker
                            it.remove()
                            // 添加要移动的Maker
                            mMovingMaker = mMapPresenter?.drawMovingMarker(movingOptions)?.also {
                                mMovingMarkerIdPair = Pair(markerId, it.id)
                            }
                        } ?: let {
                            TUNIResultUtil.error(
                                fail,
                                TUNIPluginError.INTERNAL_ERROR,
                                "Can't found marker which id = $markerId"
                            )
                            return
                        }
                    }

                    // The previous timer task is cancelled, and the new task and the moving flag
                    // are set under the view's lock. The task fires movingDuration seconds plus
                    // 150 ms later (duration 2000 gives 2150 ms) and clears the flag only if it is
                    // still the latest. While the flag is set, tryChangeMarker leaves the moving
                    // marker alone.
                    mMovingMaker?.let {
                        it.setPoints(path)
                        mMovingTask?.cancel()
                        val task = object : TimerTask() {
                            override fun run() {
                                synchronized(this@DiffLayerMapView) {
                                    if (mMovingTask === this) mMovingMakerIsMoving = false
                                }
                            }
                        }
                        synchronized(this) {
                            mMovingTask = task
                            mMovingMakerIsMoving = true
                        }
                        it.startSmoothMove()
                        mMovingTimer.schedule(task, movingDuration * 1000L + 150L)
                    }

                    // Success is reported when the animation starts, not when it ends.
                    TUNIResultUtil.success(success, null)

                } catch (e: Exception) {
                    e.printStackTrace()
                    TUNIResultUtil.error(fail, TUNIPluginError.INTERNAL_ERROR, "moveAlong failed: ${e.localizedMessage}")
                }
            }
            else -> {
                // Unknown api names are reported through fail.
                TUNIResultUtil.error(
                    fail, TUNIPluginError.INTERNAL_ERROR, "not implement this method : ${methodMetadata.apiName}"
                )
            }
        }
    }

    /**
     * A fresh map is built on every call. Only markers whose tag is a MarkerBean are included,
     * keyed by bean id; with duplicate ids the later marker wins. The map is empty when there is
     * no presenter.
     */
    private fun getMarkers(): HashMap<Int, IThingMapMarker> {
        val tUNIMarkers = HashMap<Int, IThingMapMarker>()
        mMapPresenter?.markers()?.forEach directly@{
            val bean = it.tag
            if (bean !is MarkerBean) return@directly
            tUNIMarkers[bean.id] = it
        }
        return tUNIMarkers
    }

    override fun getConfig(): NativeViewConfig {
        val nativeViewConfig = NativeViewConfig()
        // Both ids come from the base class.
        nativeViewConfig.pageId = pageId
        nativeViewConfig.nativeViewId = viewId
        return nativeViewConfig
    }

    /**
     * Removes every circle, polygon and polyline from the map and empties the three handle lists.
     */
    private fun releaseAllCovers() {
        mIThingMapPolygons.forEach {
            it.remove()
        }
        mIThingMapPolygons.clear()

        mIThingMapCircles.forEach {
            it.remove()
        }
        mIThingMapCircles.clear()

        mIThingMapPolylines.forEach {
            it.remove()
        }
        mIThingMapPolylines.clear()
    }

    override fun onDestroy() {
        // The timer is stopped first so no task fires during teardown; markers go before the
        // presenter is destroyed, and the nulled fields make later change and invoke calls bail
        // out.
        mMovingTimer.cancel()
        clearMovingMarker()
        customClearMarkers()
        mMapPresenter?.onDestroy()
        releaseAllCovers()
        mView = null
        mMapPresenter = null
        mInfoView = null
        realPath = null
    }

    override fun onCreate() {
    }

    /**
     * Lifecycle calls are forwarded to the presenter when it exists.
     */
    override fun onResume() {
        mMapPresenter?.onResume()
    }

    override fun onPause() {
        mMapPresenter?.onPause()
    }

    override fun nextStatus(canNext: Boolean) {

    }

    override fun mapViewReady() {
        L.d(TAG, "  mapViewReady == ")
    }

    override fun mapViewFail() {
        L.d(TAG, "  mapViewFail == ")
    }

    override fun showAddress(address: String?) {
        L.d(TAG, "  showAddress == $address")
    }

    override fun showAddress(mapAddress: ThingMapAddress?) {
        L.d(TAG, "  showAddress == ${mapAddress?.getSimpleAddress()}")
    }

    override fun showDetailedAddress(address: String?) {
        L.d(TAG, "  showDetailedAddress == $address")
    }

    override fun showRadius(radius: String?) {

    }

    override fun noLocationGPS() {
        L.d(TAG, "  noLocationGPS == ")
    }

    override fun onMyLocationChanged(position: ThingMapLocation?) {

    }

    override fun onMapClick(thingMapLocation: ThingMapLocation?) {
        L.d(TAG, "  onMapClick == ${thingMapLocation?.latitude}, ${thingMapLocation?.longitude}")
        // Sends "tap" with the clicked coordinates, which may be null.
        onEvent(
            this, ctx, "tap", mapOf(
                "longitude" to thingMapLocation?.longitude, "latitude" to thingMapLocation?.latitude
            )
        )
    }

    override fun getNativeType(): Int {
        return 0
    }

    /**
     * The first call after a finished change emits a "begin" regionchange from the presenter's
     * camera; further calls are ignored until onCameraChangeFinish.
     */
    override fun mapMove() {
        isMapMoving = true
        if (isCameraChangeFinish) {
            isCameraChangeFinish = false
        } else return
        L.d(TAG, "  mapMove == ")
        val thingMapLocation = ThingMapLocation()
        thingMapLocation.latitude = mMapPresenter?.currentCameraPosition?.lat ?: DEFAULT_LAT
        thingMapLocation.longitude = mMapPresenter?.currentCameraPosition?.lng ?: DEFAULT_LNG
        thingMapLocation.zoomLevel = mMapPresenter?.currentZoomLevel ?: DEFAULT_ZOOM_LEVEL
        onRegionChange(true, thingMapLocation)
    }

    override fun onCameraChangeFinish(thingMapLocation: ThingMapLocation?) {
        isMapMoving = false
        isCameraChangeFinish = true
        // Every finished change emits an "end" event with the reported location.
        onRegionChange(false, thingMapLocation)
    }

    private fun onRegionChange(isBegin: Boolean, tUNIMapPosition: ThingMapLocation?) {
        val data = mapOf(
            "type" to if (isBegin) "begin" else "end",
            "scale" to (tUNIMapPosition?.zoomLevel ?: mMapPresenter?.currentZoomLevel ?: DEFAULT_ZOOM_LEVEL),
            "longitude" to (tUNIMapPosition?.longitude ?: DEFAULT_LNG),
            "latitude" to (tUNIMapPosition?.latitude ?: DEFAULT_LAT)
        )
        onEvent(this, ctx, "regionchange", data)
    }

    /**
     * marker click callback
     *
     * @param marker marker
     */
    override fun onMarkerClick(marker: IThingMapMarker?) {
        // Only markers tagged with a MarkerBean move the selection; the previous current id
        // becomes the last one. The event is sent anyway, with a null markerId for untagged
        // markers.
        val markerId = (marker?.tag as? MarkerBean)?.let {
            mLastSelectedMarkerId = mCurrentSelectedMarkerId
            mCurrentSelectedMarkerId = it.id
            it.id
        }

        onEvent(
            this, ctx, "markertap", mapOf("markerId" to markerId)
        )
    }

    override fun onMarkerInfoWindowClick(marker: IThingMapMarker?) {
        L.d(TAG, "onMarkerInfoWindowClick => ${marker?.id}")
        // Sends "callouttap" with the tagged bean id, or null.
        val markerId = (marker?.tag as? MarkerBean)?.id
        onEvent(
            this, ctx, "callouttap", mapOf("markerId" to markerId)
        )
    }

    override fun updateGeofenceCircleRadiusMeters(distance: Double) {

    }

    /**
     * draw polyline
     */
    private fun drawPolyline(mapAttributes: Map<String, Any?>) {
        // With the key present, old lines are removed first, so an empty or unparsable list leaves
        // no polylines at all.
        if (mapAttributes["polyline"] != null) {
            mIThingMapPolylines.forEach {
                it.remove()
            }
            mIThingMapPolylines.clear()
            val polylineStr = mapAttributes["polyline"].toString()
            val polylines = try {
                JSON.parseObject(polylineStr, object : TypeReference<List<PropPolylineBean>>() {})
            } catch (e: Exception) {
                ArrayList<PropPolylineBean>()
            }
            if (polylines.isEmpty()) {
                return
            }
            polylines.forEach {
                val options = ThingMapPolylineOptions()

                val latLngs = it.points

                if (it.isDottedLine()) {
                    // Dotted lines get type 2; otherwise the option's own default stays.
                    options.lineType = if (it.isDottedLine()) 2 else 0
                }

                if (it.color != null) {
                    options.color = tryParseColor(it.color)
                }
                // Scaled like other sizes: width 2 at ratio 3.5 gives 7.0.
                options.width = (it.width * mSizeRatio).toFloat()
                mMapPresenter?.drawPolyline(options)?.also { line ->
                    line.points = latLngs
                    mIThingMapPolylines.add(line)
                }
            }
        }
    }

    /**
     * add circles
     */
    private fun addCircles(mapAttributes: Map<String, Any?>) {
        // Same replace-all rule as polylines: a present key always removes the old circles, even
        // if nothing new is drawn.
        if (mapAttributes["circles"] != null) {
            mIThingMapCircles.forEach {
                it.remove()
            }
            mIThingMapCircles.clear()
            val circlesStr = mapAttributes["circles"].toString()
            val circles = try {
                JSON.parseObject(circlesStr, object : TypeReference<List<PropCircleBean>>() {})
            } catch (e: Exception) {
                ArrayList<PropCircleBean>()
            }
            if (circles.isEmpty()) {
                return
            }
            for (item in circles) {
                val options = ThingMapCircleOptions()
                options.latitude = item.latitude
                options.longitude = item.longitude
                options.radius = item.radius
                // An empty color string keeps the option's default instead of becoming
                // transparent.
                if (!TextUtils.isEmpty(item.fillColor)) {
                    options.fillColor = tryParseColor(item.fillColor)
                }
                if (!TextUtils.isEmpty(item.color)) {
                    options.strokeColor = tryParseColor(item.color)
                }
                options.strokeWidth = (item.strokeWidth * mSizeRatio).toFloat()

                mMapPresenter?.drawCircle(options)?.also { circle ->
                    mIThingMapCircles.add(circle)
                }
            }
        }
    }

    /**
     * addPolygons
     */
    private fun addPolygons(mapAttributes: Map<String, Any?>) {
        // Same replace-all rule as the other overlays; strokeWidth is scaled by mSizeRatio.
        if (mapAttributes["polygons"] != null) {
            mIThingMapPolygons.forEach {
                it.remove()
            }
            mIThingMapPolygons.clear()
            val polygonsStr = mapAttributes["polygons"].toString()
            val polygons = try {
                JSON.parseObject(polygonsStr, object : TypeReference<List<PropPolygonBean>>() {})
            } catch (e: Exception) {
                ArrayList<PropPolygonBean>()
            }
            if (polygons.isEmpty()) {
                return
            }
            for (item in polygons) {
                val options = ThingMapPolygonOptions()
                options.points = item.points
                if (!TextUtils.isEmpty(item.fillColor)) {
                    options.fillColor = tryParseColor(item.fillColor)
                }
                if (!TextUtils.isEmpty(item.strokeColor)) {
                    options.strokeColor = tryParseColor(item.strokeColor)
                }
                options.strokeWidth = (item.strokeWidth * mSizeRatio).toFloat()

                mMapPresenter?.drawPolygon(options)?.also { polygon ->
                    mIThingMapPolygons.add(polygon)
                }
            }
        }
    }

    /**
     * Null or empty input returns default (transparent unless given). The service is cached once
     * found; if the lookup returns nothing, the color stays default and the lookup is retried on
     * the next call. Any parse exception also returns default.
     */
    private fun tryParseColor(colorStr: String?, default: Int = Color.TRANSPARENT): Int {
        return try {
            var color = default
            if (!TextUtils.isEmpty(colorStr)) {
                if (mColorService == null) {
                    mColorService = MicroServiceManager.getInstance().findServiceByInterface<AbsMiniAppDiffLayerService>(
                        AbsMiniAppDiffLayerService::class.java.name
                    )
                }
                mColorService?.also {
                    color = it.parseColorInt(colorStr!!)
                }
            }
            color
        } catch (e: Exception) {
            e.printStackTrace()
            L.d(TAG, "tryParseColor failed which color is : $colorStr, ${e.localizedMessage}")
            default
        }
    }
}
