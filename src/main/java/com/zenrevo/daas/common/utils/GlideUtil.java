/*
 * Wraps Glide behind one shared instance so that views can show remote, file and resource images
 * with fixed option sets. These options cover centre-crop or fit-centre, placeholder and error
 * drawables, circular or rounded-corner output, and chosen cache behaviour. Each load method
 * builds a request from Glide.with for the given host and hands it either to an ImageView or to a
 * BitmapImageViewTarget that swaps in a RoundedBitmapDrawable. The rest manages caches and files:
 * clearing Glide's memory and disk caches, sizing and deleting the cache folder, copying a
 * downloaded image out of the cache, and deleting files older than a number of days. The rounded
 * loads fall back to loadResourceIdCenterCrop when no url is given.
 */
package com.zenrevo.daas.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrevo.daas.common.R;
import com.zenrevo.daas.common.base.BaseApplication;
import com.zenrevo.daas.common.db.MainDb;
import com.zenrevo.daas.common.view.GlideCircleTransform;
import com.zenrevo.daas.common.view.GlideRoundTransform;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Callers holding an IGlide reach only the interface methods; the other public loaders, cache
 * tools and file helpers are reachable only on GlideUtil itself.
 */
public class GlideUtil implements IGlide {

    /**
     * Created lazily by getInstance; volatile so a write made under the class lock is seen by
     * other threads.
     */
    private static volatile GlideUtil INSTANCE;

    /**
     * Folder name used by getAppRootDir, read once when the class is first loaded, so
     * BaseApplication.getInstance() must already return the application by then or class
     * initialisation fails.
     */
    public static final String APP_PATH = BaseApplication.getInstance().getResources().getString(R.string.app_name);
    private final int FREE = 0;

    /**
     * Takes the class lock on every call, so the first caller creates the instance and every later
     * caller, on any thread, gets that same object.
     */
    public static GlideUtil getInstance(){
        synchronized (GlideUtil.class) {
            if (INSTANCE == null) {
                INSTANCE = new GlideUtil();
            }
            return INSTANCE;
        }
    }
    /**
     * 加入缓存
     * @param context
     * @param url
     * @param loaderTo
     */
    @Override
    public void loadUrl(Context context, String url, ImageView loaderTo) {
        // A Context that is an Activity binds the request to that Activity's lifecycle; an
        // application context keeps it alive for the whole app.
        RequestManager glideRequest = Glide.with(context);
        RequestOptions requestOptions = new RequestOptions();
        // RESOURCE stores the decoded, centre-cropped result on disk so a repeat load of the same
        // url at the same size skips decoding; skipMemoryCache(false) keeps memory-cache reuse and
        // dontAnimate shows the image without a fade.
        requestOptions = requestOptions.dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(false);
        glideRequest.load(url)
                .apply(requestOptions)
                .into(loaderTo);
    }

    @Override
    public void loadUrl(Context context, String url, int placeHolder, ImageView loaderTo) {
        RequestManager glideRequest = Glide.with(context);

                RequestOptions requestOptions = new RequestOptions();
                // The same id serves as placeholder while loading and as error drawable, so a
                // failed load leaves the placeholder image in the view.
                requestOptions = requestOptions.error(placeHolder).dontAnimate().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeHolder).skipMemoryCache(false);
                glideRequest.load(url)
                        .apply(requestOptions)
                        .into(loaderTo);


    }

    @Override
    public void loadUrlFitCenter(Context context, String url, int placeHolder, ImageView loaderTo) {
        RequestManager glideRequest = Glide.with(context);

        RequestOptions requestOptions = new RequestOptions();
        // Same options as the Context loadUrl with a placeholder, except fitCenter scales the
        // whole image inside the view instead of cropping it to fill.
        requestOptions = requestOptions.error(placeHolder).dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeHolder).skipMemoryCache(false);
        glideRequest.load(url)
                .apply(requestOptions)
                .into(loaderTo);
    }

    @Override
    public void loadUrl(Activity activity, String url, int placeHolder, ImageView loaderTo) {
        // Binding to the Activity lets Glide pause the request with it and clear it when the
        // Activity is destroyed.
        RequestManager glideRequest = Glide.with(activity);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.error(placeHolder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(placeHolder).skipMemoryCache(false);
                glideRequest.load(url)
                        .apply(requestOptions)
                        .into(loaderTo);
    }

    @Override
    public void loadUrl(Fragment fragment, String url, int placeHolder, ImageView loaderTo) {
        // Tying the request to the Fragment stops it with the Fragment's own lifecycle rather than
        // its host Activity's.
        RequestManager glideRequest = Glide.with(fragment);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.error(placeHolder).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(placeHolder).skipMemoryCache(false);
                glideRequest.load(url)
                        .apply(requestOptions)
                        .into(loaderTo);
    }

    @Override
    public void loadUrl1(FragmentActivity activity, String url, int placeHolder, ImageView loaderTo) {
        // Same options as the FragmentActivity loadUrl below; both use fitCenter, unlike the
        // centerCrop of the Context, Activity and Fragment overloads.
        RequestManager glideRequest = Glide.with(activity);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.error(placeHolder).dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeHolder).skipMemoryCache(false);
                glideRequest.load(url)
                        .apply(requestOptions)
                        .into(loaderTo);
    }

    @Override
    public void loadUrl(FragmentActivity activity, String url, int placeHolder, ImageView loaderTo) {

        RequestManager glideRequest = Glide.with(activity);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.error(placeHolder).dontAnimate().fitCenter().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(placeHolder).skipMemoryCache(false);
                glideRequest.load(url)
                        .apply(requestOptions)
                        .into(loaderTo);
    }

    public void loadUrlSimple(Context context, String uri, int id, ImageView to){
        // No crop is requested, so Glide picks the transformation from the view's scaleType; no
        // dontAnimate is set either, so Glide's default transition stays.
        RequestManager rm = Glide.with(context);
        rm.load(uri)
                .error(id)
                .placeholder(id)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(to);
    }

    @Override
    public <T extends ImageView> void loadImageView(Context context, String uri, T to) {
        RequestManager rm = Glide.with(context);
        // skipMemoryCache(true) means the image is never served from memory, only from the
        // RESOURCE disk entry or a fresh fetch.
        rm.load(uri)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(to);
    }

    @Override
    public void loadUrlDefaultPlaceHolder(Context context, String uri, int id, ImageView to) {
        RequestManager rm = Glide.with(context);
        // Same options as loadUrl with a placeholder, set on the request builder directly instead
        // of through a RequestOptions object.
        rm.load(uri)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .placeholder(id)
                .error(id)
                .skipMemoryCache(false)
                .into(to);
    }
    @Override
    public <T extends ImageView> void loadUrlDefaultPlaceHolder(Context context, String uri, int corner, int radius, int id, T imageView) {

        RequestManager rm = Glide.with(context);
        // asBitmap makes Glide deliver a Bitmap so setResource below can wrap it; the result is
        // always shown as a circle.
        rm.asBitmap()
                .load(uri)
                .centerCrop()
                .placeholder(id)
                .error(id)
                .into(new BitmapImageViewTarget(imageView){
                    @Override
                    protected void setResource(Bitmap resource) {
                        // setCircular masks the centre-cropped bitmap to a circle;
                        // super.setResource is not called, so the square bitmap is never set on
                        // the view first.
                        RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circleDrawable.setCircular(true);
                        imageView.setImageDrawable(circleDrawable);
                    }
                });
    }

    @Override
    public <T extends ImageView> void loadUrlByImgLib(Context context, String uri, int id, T to) {
        RequestManager rm = Glide.with(context);
        // No placeholder or error drawable is given here, unlike the circular
        // loadUrlDefaultPlaceHolder overload.
        rm.asBitmap()
                .load(uri)
                .centerCrop()
                .into(new BitmapImageViewTarget(to){
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circleDrawable.setCircular(true);
                        to.setImageDrawable(circleDrawable);
                    }
                });
    }

    @Override
    public void loadUrlDefaultPlaceHolder(Context context, Object model, int placeholder, int error, View imageView) {
        // The model may be anything Glide can load, such as a url string, File, Uri or resource
        // id; imageView must be an ImageView or the cast throws ClassCastException.
        Glide.with(context)
                .load(model)
                .placeholder(placeholder)
                .error(error)
                .into((ImageView) imageView);
    }

    /**
     * checkUrl turns a relative path into a full url before loading; the view's own context
     * decides which lifecycle the request follows.
     */
    public void load(ImageView view, String uri) {
        RequestManager rm = Glide.with(view.getContext());
        rm.load(checkUrl(uri)).into(view);
    }
    @Override
    public void loadUrlCircle(Context context, String uri, int id, View imageView) {
        // GlideCircleTransform applies only to the loaded image; the placeholder and error
        // drawable are shown unchanged.
        RequestManager rm = Glide.with(context);
        rm.load(uri)
                .error(id)
                .placeholder(id)
                .transform(new GlideCircleTransform())
                .into((ImageView) imageView);
    }
    public void loadFileCircle(Context context, File file, int id, View imageView) {
        RequestManager rm = Glide.with(context);
        // Neither the memory nor the disk cache is read or written, so a file rewritten at the
        // same path is shown with its current content.
        rm.load(file)
                .error(id)
                .placeholder(id)
                .transform(new GlideCircleTransform())
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into((ImageView) imageView);
    }
    public void loadFileCircle(Context context, String path, int id, View imageView) {
        RequestManager rm = Glide.with(context);
        // Same as the File overload, for a path string that Glide resolves itself.
        rm.load(path)
                .error(id)
                .placeholder(id)
                .transform(new GlideCircleTransform())
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into((ImageView) imageView);
    }

    public void loadFileRound(Context context, File file, int id, int dp, View imageView) {
        RequestManager rm = Glide.with(context);
        // A random UUID signature makes the cache key unique on every call, so no earlier cached
        // result is reused and the file is read again; CenterCrop runs before the round transform
        // so the corners are cut from the cropped image.
        rm.load(file)
                .error(id)
                .placeholder(id)
                .transform(new CenterCrop(), new GlideRoundTransform(context, dp))
                .signature(new ObjectKey(UUID.randomUUID().toString()))
                .into((ImageView) imageView);
    }

    public void loadUrlRound(Context context, String uri, int id, View imageView) {
        RequestManager rm = Glide.with(context);
        // No crop step runs before the rounding transform, unlike loadUrlRoundWithCenter.
        rm.load(uri)
                .error(id)
                .placeholder(id)
                .transform(new GlideRoundTransform(context))
                .into((ImageView) imageView);
    }
    public void loadUrlRound(Context context, String uri, int def, int dp, View target) {
        // An empty or null uri never reaches Glide; the default resource is shown with the same
        // corner radius instead.
        if (TextUtils.isEmpty(uri)) {
            loadResourceIdCenterCrop(context, def, dp, (ImageView) target);
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .error(def)
                .placeholder(def)
                .into(new BitmapImageViewTarget((ImageView) target) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // super.setResource first sets the square bitmap, which is then replaced
                        // by the rounded drawable built from that same bitmap.
                        super.setResource(resource);
                        RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The radius is given in dp and converted with the display density, e.g. 8
                        // dp at density 2.0 gives 16 px.
                        circleDrawable.setCornerRadius(dpToPx(dp, context.getResources()));
                        ((ImageView) target).setImageDrawable(circleDrawable);
                    }
                });
    }

    public void loadUrlRoundListener(final Context context, String uri, final int def, final int dp, View target, final LoadListener listener) {
        // The uri is passed through MainDb.getHomeBgUrl, and the value it returns is what gets
        // loaded and what is reported to the listener.
        final String url = MainDb.getHomeBgUrl(context, uri);
        if (TextUtils.isEmpty(url)) {
            loadResourceIdCenterCrop(context, def, dp, (ImageView) target);
            return;
        }
        RequestManager rm = Glide.with(context);
        // No placeholder or error id is set; failure is handled in onLoadFailed below instead.
        rm.asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget((ImageView) target){
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circleDrawable.setCornerRadius(dpToPx(dp, context.getResources()));
                        ((ImageView) target).setImageDrawable(circleDrawable);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The listener may be null; on failure it receives the resolved url, not
                        // the uri passed in.
                        if (listener != null) listener.loadFail(url);
                        // post puts the fallback load on the view's message queue, so it starts
                        // only after this failure callback has returned rather than inside it.
                        target.post(new Runnable() {
                            @Override
                            public void run() {
                                loadResourceIdCenterCrop(context, def, dp, (ImageView) target);
                            }
                        });
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // super shows the bitmap through setResource above before the listener is
                        // told of success.
                        super.onResourceReady(resource, transition);
                        if (listener != null) listener.loadSucc();
                    }
                });

    }


    public void loadUrlRoundCenter  (Context context, String uri, int def, int dp, View target) {
        RequestManager rm = Glide.with(context);
        rm.load(uri)
                .error(def)
                .placeholder(def)
                .centerCrop()
                .transform(new GlideRoundTransform(context, dp))
                .into((ImageView) target);
    }

    @Override
    public void shutdown(Context context) {
        // Only the in-memory cache is cleared and the disk cache stays; Glide requires this call
        // on the main thread.
        Glide.get(context).clearMemory();                    //清理内存缓存  可以在UI主线程中进行
    }

    public void loadUrlDefault(Context context, String uri, int def, View target) {
        RequestManager rm = Glide.with(context);
        // No error drawable is set, so Glide shows the placeholder when the load fails.
        rm.load(uri)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .placeholder(def)
                .skipMemoryCache(false).into((ImageView) target);
    }

    public void loadResourceIdCenterCrop(final Context context, int res, final int dp, final ImageView target) {
        Log.i("GlideUtil", "loadResourceIdCenterCrop");
        // A null context is skipped, leaving the target unchanged.
        if (context != null) {
            // The resource id is decoded as a bitmap so it gets the same rounded corners as the
            // url loads that fall back to it.
            Glide.with(context).asBitmap().
                    load(res).into(new BitmapImageViewTarget(target) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    circleDrawable.setCornerRadius(dpToPx(dp, context.getResources()));
                    target.setImageDrawable(circleDrawable);
                }
            });
        }
    }

    public void loadResourceIdCenterCrop(final Context context, String uri, int def, final int dp, final ImageView target) {
        // Same empty-uri fallback as loadUrlRound, but here the downloaded image is also
        // centre-cropped before rounding.
        if (TextUtils.isEmpty(uri)) {
            loadResourceIdCenterCrop(context, def, dp, target);
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .error(def)
                .centerCrop()
                .placeholder(def)
                .into(new BitmapImageViewTarget(target){
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circleDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circleDrawable.setCornerRadius(dpToPx(dp, context.getResources()));
                        target.setImageDrawable(circleDrawable);
                    }
                });
    }

    /**
     * The resource doubles as its own placeholder; the memory cache is skipped but the decoded
     * result is kept on disk.
     */
    public void loadFullResourceId(Context context, int res, ImageView target) {
        RequestManager rm = Glide.with(context);
        rm.load(res)
                .centerCrop()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .placeholder(res)
                .into(target);
    }

    /**
     * preload fetches the image with no view attached and writes the decoded result to the disk
     * cache.
     */
    public void preloadDskCache(Context context, String url) {
        RequestManager rm = Glide.with(context);
        rm.load(url)
                 //将内容保存到磁盘中
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .preload();                                             //预加载
    }

    /**
     * 加载Gif图
     * @param context
     * @param url
     * @param loaderTo
     */

    public void loadGifUrl(Context context, String url, ImageView loaderTo){
        RequestManager glideRequest = Glide.with(context);
        // asGif makes Glide decode the data as an animated GIF; data in another format makes the
        // load fail.
        glideRequest.asGif().load(url).into(loaderTo);
    }

    /**
     * Takes a resource id; without asGif, Glide detects an animated GIF on its own.
     */
    public void loadLocalGifUrl(Context context,int url, ImageView loaderTo){
        RequestManager glideRequest = Glide.with(context);
        glideRequest.load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(loaderTo);
    }

    /**
     * 删除指定的文件或文件夹
     * @param dir
     */
    private void deleteFilesByDirectory(File dir){
        if (dir != null && dir.exists() && dir.isDirectory()){
            for (File item : dir.listFiles()) {
                item.delete();
            }
        }
    }

    /**
     * CenterCrop and the round transform are passed in one call, so the image is first cropped to
     * fill the view and then its corners are rounded.
     */
    public void loadUrlRoundWithCenter(Context context, String uri, int def, int dp, View target) {
        RequestManager rm = Glide.with(context);
        rm.load(uri)
                .error(def)
                .placeholder(def)
                .transform(new CenterCrop(), new GlideRoundTransform(context, dp))
                .into((ImageView) target);
    }

    public void loadSameUrl(Context context, String uri, int def, View target) {
        RequestManager rm = Glide.with(context);
        // A fresh random signature on each call keeps the url from matching any cached entry, so
        // the image is fetched again even if the url is unchanged.
        rm.load(uri)
                .error(def)
                .signature(new ObjectKey(UUID.randomUUID().toString()))
                .into((ImageView) target);
    }

    /**
     * Converts through the display density and truncates, e.g. 10 dp at density 1.5 gives 15 px,
     * and 3 dp at 1.5 gives 4 (4.5 cut down).
     */
    public static int dpToPx(float dp, Resources resources) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static String checkUrl(String url) {
        if (url == null || (!url.startsWith("http://")&&!url.startsWith("https://") &&!url.startsWith("file:///android_asset/")&& !url.startsWith("file:///android_asset/")) && !startsWithAppRoot(url)) {
            return getImageUrl(url);
        }
        return url;
    }

    private static boolean startsWithAppRoot(String url) {
        // getAppRootDir returns null when external storage is not mounted, and then no url counts
        // as lying under the root.
        File root = getAppRootDir();
        return root != null && url.startsWith(root.getAbsolutePath());
    }
    public static String getImageUrl(String path) {
        // Prepends a fixed string to the path; a null path yields that string followed by "null".
        return "自己定义要添加的路径" + path;
    }

    public static File getAppRootDir() {
        File file = null;
        //判断SD卡是否已经挂载成功
        if (hasSDCard()) {
            // APP_PATH sits directly under external storage, and mkdirs is called only when that
            // folder is missing.
            file = new File(Environment.getExternalStorageDirectory(), APP_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            // Without mounted storage the user sees a toast and the caller gets null.
            ToastUtil1.s(BaseApplication.getContext().getString(R.string.no_sd_card));
        }
        return file;
    }

    /**
     * 是否存在 SDCard
     */
    public static boolean hasSDCard() {
        // True only for the fully mounted, writable state; read-only media counts as absent.
        return TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
    }

    /**
     * Callback for loadUrlRoundListener: loadFail receives the url that failed, and loadSucc fires
     * after the bitmap has been shown.
     */
    public interface LoadListener{
        void loadFail(String fileName);
        void loadSucc();
    }

    /**
     * 清除图片所有缓存
     */
    public void clearImageAllCache(Context context) {
        // On the main thread the disk clear runs on a new thread, so the folder deletion below may
        // overlap it; the external folder removed here is not the internal folder getCacheSize
        // measures.
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
        String ImageExternalCatchDir = context.getExternalCacheDir() +
                File.separator+"image_manager_disk_cache";
        // true removes the folder itself as well once its contents are gone.
        deleteFolderFile(ImageExternalCatchDir, true);
    }
    /**
     * 清除图片硬盘缓存
     */
    public void clearImageDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so from the main thread the
            // work moves to a new thread and this method returns at once; on other threads it
            // clears synchronously.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                  Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除图片内存缓存
     */
    public void clearImageMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread; called from any other thread, this
            // method does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Glide造成的缓存大小
     */
    public String getCacheSize(Context context) {
        try {
            // Measures the internal cache folder image_manager_disk_cache and formats the result,
            // e.g. 1,572,864 bytes gives "1.50MB"; an exception here yields an empty string.
            String path = context.getCacheDir()+"/image_manager_disk_cache";
            File file = new File(path);
            long l = getFolderSize(file);
            return getFormatSize(l);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取文件夹大小
     * @return
     * @throws Exception
     */
    private long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // Sums file lengths recursively; if listFiles returns null, as for a missing folder,
            // the loop throws, the catch logs it, and the total so far (0 at the top level) is
            // returned.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除指定目录下文件及目录
     * @param filePath
     * @param deleteThisPath
     */
    private void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Works depth-first: each child is deleted with deleteThisPath true before this folder is
        // checked, and a folder is removed only if it is empty afterwards; an exception is logged
        // and ends the work at that level.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    // 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {
                        // 如果是文件，删除
                        file.delete();
                    } else {
                        // 目录
                        if (file.listFiles().length == 0) {
                            // 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    private static String getFormatSize(double size) {
        // Divides by 1024 until the value is under one of the next unit, then rounds half-up to
        // two places: 500 bytes gives "500.0Byte" and 1536 gives "1.50KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // From 1024 GB upward the value is shown in TB, e.g. 2 TB gives "2.00TB".
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }


    /**
     * 下载图片并保存到本地目录
     * @param url
     * @param fileName
     */
    public void saveImgToLocal(final Context context, String url, final String fileName){
        // downloadOnly fetches the original data into Glide's disk cache and hands back that cache
        // File; preload starts the request without a view.
        Glide.with(context)
                .downloadOnly()
                .load(url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean isFirstResource) {
                        // Returning false leaves failure to Glide's usual handling; nothing is
                        // saved and the caller is not told.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object o, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // The file is copied out of Glide's cache, where it can be evicted or
                        // cleared later.
                        saveToAlbum(context, resource.getAbsolutePath(), fileName);
                        return false;
                    }
                }).
                preload();
    }

    /**
     * 将文件从缓存复制到本地目录中
     */
    private void saveToAlbum(Context context, String sourceFile, String destinationFileName) {
        // The one-argument moveFileToReady scans this same folder path to prune old copies.
        String picturePath = context.getExternalCacheDir() + "ABB/PicUrl";
        File folder = new File(picturePath);
        // File.delete succeeds only on an empty folder, so a folder that already holds copies is
        // kept.
        if (folder != null && folder.exists()) {
            folder.delete();
        }
        // The copy is named "PicUrl_" plus fileName, so saving with the same fileName again
        // targets the same path.
        FileUtils.copy(sourceFile, new File(picturePath, "PicUrl_" + destinationFileName).getAbsolutePath());
    }

    /**
     * 删除超过30天的图片
     */
    public static Integer moveFileToReady(Context context) {
        // Returns how many files in the PicUrl folder older than 30 days were passed to delete; a
        // missing or empty folder returns 0.
        int deletedPicNum = 0;
        String picturePath = context.getExternalCacheDir() + "ABB/PicUrl";
        File folder = new File(picturePath);

        if (folder != null && folder.exists()) {
            File[] files = folder.listFiles();   // 本地图片列表
            if (files != null &&  files.length > 0) {
                Date currentDate = new Date();
                for (int i = 0; i < files.length; i++) {
                    // Subfolders are skipped, not searched.
                    if (!files[i].isFile()) {
                        continue;
                    }
                    try {
                        long lastModifyTime = files[i].lastModified();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(lastModifyTime);
                        Date readyDate = calendar.getTime();
                        long idDate = getDistDates(currentDate, readyDate);
                        // getDistDates truncates to whole days, so a file must be at least 31 full
                        // days old: one 30 days and 23 hours old counts as 30 and is kept.
                        if (idDate > 30) {
                            files[i].delete();
                            deletedPicNum++;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
                return deletedPicNum;
            }

        }
        return deletedPicNum;
    }

    /**
     *
     * 方法描述: 得到两个日期的间隔天数
     */
    public static long getDistDates(Date startDate, Date endDate) {
        // Only the millisecond instants are compared, so the order of the two dates does not
        // matter.
        Calendar cal = Calendar.getInstance();

        //装入起始日期
        cal.setTime(startDate);
        long startDay = cal.getTimeInMillis();

        //装入结束日期
        cal.setTime(endDate);
        long endDay = cal.getTimeInMillis();

        long diffDay = Math.abs(endDay - startDay);

        // Integer division by 86,400,000 ms truncates, e.g. dates 36 hours apart give 1.
        return diffDay / (1000 * 60 * 60 * 24);
    }

    /**
     * 删除文件夹中超过特定天数的文件
     *
     * @param context          上下文环境
     * @param parentPath       文件父路径
     * @param overTimeInterval 文件保留时间间隔
     * @return 已删除的文件数量
     */
    public static Integer moveFileToReady(Context context, String parentPath, long overTimeInterval) {
        // Same rule as the one-argument moveFileToReady, for any folder and day limit, e.g.
        // overTimeInterval 7 deletes files at least 8 whole days old.
        int deletedPicNum = 0;
        File folder = new File(parentPath);

        if (folder != null && folder.exists()) {
            File[] files = folder.listFiles();   // 本地文件列表
            if (files != null &&  files.length > 0) {
                Date currentDate = new Date();
                for (int i = 0; i < files.length; i++) {
                    if (!files[i].isFile()) {
                        continue;
                    }
                    try {
                        long lastModifyTime = files[i].lastModified();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(lastModifyTime);
                        Date readyDate = calendar.getTime();
                        long idDate = getDistDates(currentDate, readyDate);
                        if (idDate > overTimeInterval) {
                            files[i].delete();
                            deletedPicNum++;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                }
                return deletedPicNum;
            }

        }
        return deletedPicNum;
    }
}
