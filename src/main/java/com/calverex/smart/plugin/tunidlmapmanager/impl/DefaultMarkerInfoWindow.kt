/*
 * Builds and styles the callout bubble shown above a map marker. A single TextView is created
 * lazily by tryCreateContentView and reused by getInfoView and renderView. renderView reads the
 * marker's MarkerBean tag and hands it to changeStyle, which applies colors, text, alignment,
 * padding, margins and a GradientDrawable background. Every pixel value taken from the callout is
 * multiplied by mSizeRatio, so setSizeRatio must be called before renderView for a new ratio to
 * take effect. Colors go through tryParseColor, which falls back to a default on any failure.
 */
package com.calverex.smart.plugin.tunidlmapmanager.impl

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.gzl.smart.gzlminiapp.core.api.difflayer.AbsMiniAppDiffLayerService
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.map.inter.IThingMapMarker
import com.calverex.smart.map.mvp.view.IInfoWindowView
import com.calverex.smart.plugin.tunidlmapmanager.bean.CallOutStyleBean
import com.calverex.smart.plugin.tunidlmapmanager.bean.MarkerBean
import kotlin.math.max
import kotlin.math.min

class DefaultMarkerInfoWindow(private var ctx: Context) : IInfoWindowView {

    private var mInfoContentView: FrameLayout? = null
    private var mInfoView: TextView? = null

    /**
     * Scale factor for all callout dimensions; 1.0 leaves the raw callout values unchanged.
     */
    private var mSizeRatio = 1.0
    private val defaultBgColor = Color.parseColor("#FF5C91F6")

    override fun getInfoView(): View {
        // The first call creates the view, and later calls return the same cached instance.
        return this.mInfoView ?: (tryCreateContentView() as TextView).let { this.mInfoView = it; it }
    }

    override fun setSizeRatio(ratio: Double) {
        this.mSizeRatio = ratio
    }

    override fun renderView(marker: IThingMapMarker?) {
        tryCreateContentView()
        if (marker == null)
            return
        // Markers whose tag is absent or not a MarkerBean keep the view's current style.
        if (marker.tag == null || marker.tag !is MarkerBean)
            return
        val markBean = marker.tag as MarkerBean
        L.d(TAG, "当前的IThingMapMarker#tag is >> $markBean")
        changeStyle(markBean)
    }


    override fun renderView(title: String?, content: String?) {
    }


    private fun tryCreateContentView(): View {
        // The TextView is created only once. It starts with white text on a square-cornered solid
        // background, which changeStyle later replaces.
        if (null == this.mInfoView) {
            this.mInfoContentView = FrameLayout(ctx)
            val mGradient = GradientDrawable()
            mGradient.cornerRadius = 0f
            mGradient.setColor(ColorStateList.valueOf(Color.parseColor("#FF5C91F6")))
            mGradient.shape = GradientDrawable.RECTANGLE
            val tv = TextView(ctx).apply {
                background = mGradient
                setTextColor(Color.WHITE)
            }
            this.mInfoView = tv
        }
        return this.mInfoView!!
    }

    private fun tryParseColor(colorStr: String?, defaultColor: Int = Color.TRANSPARENT): Int {
        // Returns defaultColor in three cases: colorStr is null or empty, no diff-layer service is
        // registered, or its parser throws. A thrown exception is logged and swallowed.
        var color = defaultColor
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                MicroServiceManager.getInstance()
                    .findServiceByInterface<AbsMiniAppDiffLayerService>(
                        AbsMiniAppDiffLayerService::class.java.name
                    )
                    ?.let {
                        color = it.parseColorInt(colorStr!!)
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            L.d(TAG, "tryParseColor failed which color is : $colorStr, ${e.localizedMessage}")
        }
        return color
    }

    private fun changeStyle(marker: MarkerBean) {
        // Without a callout or an already created view, nothing is restyled.
        val callout = marker.callout ?: return
        if (this.mInfoView == null)
            return

        val bgColor = tryParseColor(callout.bgColor, defaultBgColor)
        val txtColor = tryParseColor(callout.color, Color.WHITE)
        val borderColor = tryParseColor(callout.borderColor, Color.TRANSPARENT)
        // Example: padding 8 with ratio 1.5 gives 12 px on each side. A missing padding means 0.
        val padding = ((callout.padding ?: 0) * mSizeRatio).toInt()
        // With ratio 2.0 the single line may grow to 280 px before it is truncated with an ending
        // ellipsis.
        val maxWidth = (MAX_WIDTH * mSizeRatio).toInt()
        val title = getCallOutTitle(marker) ?: ""

        this.mInfoView?.let {
            it.setTextColor(txtColor)
            it.text = title
            it.maxWidth = maxWidth
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            val fontSize = callout.fontSize?.toFloat()
            // An explicit fontSize goes through the default TextView size setter. Otherwise the
            // current pixel size is re-applied unchanged.
            if (fontSize != null) it.textSize = fontSize
            else it.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.mInfoView?.textSize ?: DEFAULT_TEXT_SIZE)
            // A null or unrecognised textAlign falls back to start alignment.
            val align = when (callout.textAlign) {
                CallOutStyleBean.TextAlign.left -> View.TEXT_ALIGNMENT_TEXT_START
                CallOutStyleBean.TextAlign.center -> View.TEXT_ALIGNMENT_CENTER
                CallOutStyleBean.TextAlign.right -> View.TEXT_ALIGNMENT_TEXT_END
                else -> View.TEXT_ALIGNMENT_TEXT_START
            }
            it.textAlignment = align
            it.setPadding(padding, padding, padding, padding)
        }

        // Margins and width apply only once the view has MarginLayoutParams from a parent; the
        // width is the measured width of the title text plus the padding on both sides.
        val params = this.mInfoView?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.apply {
            this.bottomMargin = ((callout.anchorY ?: 0) * mSizeRatio).toInt()
            this.leftMargin = ((callout.anchorX ?: 0) * mSizeRatio).toInt()
            this.width = (this@DefaultMarkerInfoWindow.mInfoView?.paint?.measureText(title)?.toInt() ?: 0) + padding * 2
            // Reassigning the same params in a posted runnable makes the view request a new layout
            // with the mutated margins and width.
            this@DefaultMarkerInfoWindow.mInfoView?.post {
                this@DefaultMarkerInfoWindow.mInfoView?.layoutParams = this
            }
        }

        val mGradient = GradientDrawable()
        if (callout.borderRadius != null && callout.borderRadius!! >= 0) {
            // Reads the current laid-out size, which is 0 before the view's first layout. In that
            // case the raw borderRadius is used without a cap.
            val w = (this.mInfoView?.width ?: (0 / mSizeRatio).toInt())
            val h = (this.mInfoView?.height ?: (0 / mSizeRatio).toInt())
            // Radius is capped at half of the larger side, limited to MAX_WIDTH
            val size = min(max(w, h), MAX_WIDTH)
            // Example: w 200 and h 40 give size 140 and a cap of 70, so borderRadius 100 becomes
            // 70, and a ratio of 2.0 then makes it 140 px. A null or negative borderRadius leaves
            // square corners.
            val cornerRadius = if (size > 0) min(size / 2, callout.borderRadius!!).toFloat() else (callout.borderRadius ?: 0).toFloat()
            mGradient.cornerRadius = cornerRadius * mSizeRatio.toFloat()
        }
        // A null borderWidth yields a zero-width stroke drawn in borderColor.
        mGradient.setStroke(((callout.borderWidth ?: 0) * mSizeRatio).toInt(), borderColor)
        mGradient.setColor(ColorStateList.valueOf(bgColor))
        this.mInfoView?.background = mGradient
    }

    private fun getCallOutTitle(marker: MarkerBean?): String? {
        // Callout content takes precedence over the marker title. The result is null when both are
        // absent, which changeStyle turns into an empty string.
        return marker?.callout?.content ?: marker?.title
    }

    companion object {
        private const val TAG = "DefaultMarkerInfoWindow"
        private const val DEFAULT_TEXT_SIZE = 12f
        private const val MAX_WIDTH = 140
    }
}
