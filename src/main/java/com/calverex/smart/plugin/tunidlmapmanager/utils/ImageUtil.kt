/*
 * Helpers that turn a marker image source into a Bitmap or a Uri. isBase64 and base64ToBitmap
 * handle inline data, which may carry a data-URI header matched by BASE64_PATTERN. pathToUri
 * passes network URLs through directly and resolves local mini-app paths through the resource
 * service. loadBitmapFormSource then reads a Uri through Fresco's disk cache or its image
 * pipeline. Failures are logged and reported as null rather than thrown.
 */
package com.calverex.smart.plugin.tunidlmapmanager.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.webkit.URLUtil
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSources
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.request.ImageRequest
import com.gzl.smart.gzlminiapp.core.api.miniapp.AbsMiniAppResourceService
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.service.MicroServiceManager
import java.io.File
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object ImageUtil {
    private const val TAG = "ImageUtil"

    /**
     * Matches only a leading header such as data:image/png;base64, and the image subtype may also
     * be empty.
     */
    val BASE64_PATTERN: Pattern = Pattern.compile("^(data:image/(jpg|jpeg|png|gif|);base64,)")

    @JvmStatic
    fun base64ToBitmap(base64Str: String): Bitmap? {
        // Strips the header so only the payload reaches the decoder. Input without a header is
        // decoded as is.
        val data = if (BASE64_PATTERN.matcher(base64Str).find()) base64Str.replace(BASE64_PATTERN.toRegex(), "")
        else base64Str
        return try {
            // Malformed Base64 throws and is caught below. Bytes that decode but are not an image
            // make decodeByteArray return null.
            val decode = Base64.decode(data, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decode, 0, decode.size)
        } catch (e: Exception) {
            e.printStackTrace()
            L.w(TAG, "base64ToBitmap fail form base64Str ($base64Str)")
            null
        }
    }

    @JvmStatic
    fun pathToUri(source: String?, miniAppId: String, extraId: String): Uri? {
        if (source.isNullOrEmpty())
            return null
        // http and https URLs are returned unchanged without touching local storage.
        if (URLUtil.isNetworkUrl(source))
            return Uri.parse(source)
        val service = MicroServiceManager.getInstance().findServiceByInterface<AbsMiniAppResourceService>(
            AbsMiniAppResourceService::class.java.name
        )
        // Any other source is treated as a resource path of the given mini-app and resolved to a
        // local file, whose parent directories are created.
        val mFile = File(service?.getMiniAppLocalResourcePath(miniAppId, extraId, source))
        mFile.parentFile?.mkdirs()
        try {
            return Uri.fromFile(mFile)
        } catch (e: Exception) {
            L.e("DiffLayerMapView", "path to uri fail")
            e.printStackTrace()
            return null
        }
    }


    @JvmStatic
    fun isBase64(str: String?): Boolean {
        if (str == null || str.trim().isEmpty())
            return false

        // A data-URI header alone is enough, and the payload after it is not checked.
        if (BASE64_PATTERN.matcher(str).find())
            return true

        // Example: "abcd" passes this check and "abc" fails. Only the length and the character set
        // are tested, not where '=' appears.
        if (str.length % 4 != 0)
            return false

        for (c in str.toCharArray()) {
            if (c !in 'a'..'z' && c !in 'A'..'Z' && c !in '0'..'9' && c != '+' && c != '/' && c != '=') {
                return false
            }
        }

        return true
    }

    @JvmStatic
    fun loadBitmapFormSource(source: Uri?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            if (null == source)
                return null

            // The small-image disk cache is checked first, keyed by the Uri string. On a hit, the
            // bitmap is decoded directly from the cached stream.
            val cache = Fresco.getImagePipelineFactory().smallImageFileCache?.getResource(SimpleCacheKey(source.toString()))
            if (cache != null) {
                bitmap = cache.openStream().use { BitmapFactory.decodeStream(it) }
            } else {
                val mFetchBitmapDataSource = Fresco.getImagePipeline().fetchDecodedImage(ImageRequest.fromUri(source), this)
                // Blocks the calling thread until the pipeline delivers its final result or fails.
                val reference = DataSources.waitForFinalResult(mFetchBitmapDataSource) as? CloseableReference<*>
                if (reference != null) {
                    val image = reference.get() as CloseableBitmap?
                    if (image != null) {
                        val underlying = image.underlyingBitmap
                        // The pipeline's bitmap is copied as immutable because the reference is
                        // closed just below, after which its underlying bitmap may be released. A
                        // null config falls back to ARGB_8888.
                        bitmap = underlying.copy(underlying.config ?: Bitmap.Config.ARGB_8888, false)
                    }
                }
                // On the normal path, both the reference and the data source are closed whether or
                // not an image was produced.
                CloseableReference.closeSafely(reference)
                mFetchBitmapDataSource.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            L.w(TAG, "loadBitmapFormSource form source ($source) failed")
        }
        return bitmap
    }
}
