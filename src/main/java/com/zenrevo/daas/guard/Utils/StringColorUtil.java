/*
 * Builds a SpannableStringBuilder for a TextView from a string plus colour rules in one of three
 * ways. It can colour and bold the first occurrence of one key, colour the first occurrence of
 * each map key, or colour index ranges from KeyStringInfo entries. Each fill method starts a fresh
 * builder from its content, so styles from earlier calls are not combined, and getResult returns
 * whatever the last successful fill built. The fill methods return this for chaining but return
 * null on empty content, and fillColor also returns null on a missing key, so chaining after such
 * a call throws NullPointerException.
 */
package com.zenrevo.daas.guard.Utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.HashMap;
import java.util.List;

/**
 * desc: 设置字体 大小 颜色 字体 可在textview setText 使用
 */
public class StringColorUtil {
    private Context mContext;
    private SpannableStringBuilder spBuilder;

    public StringColorUtil(Context context){
        this.mContext = context;
    }

    /**
     * 填充颜色
     * @param content 文本内容
     * @param key 指定参照字符串
     * @param colorId 替换成的颜色 R.clolor.xxx
     */
    public StringColorUtil fillColor(String content, String key, int colorId) {
        // The null return leaves spBuilder as it was, so getResult still gives the result of an
        // earlier call.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key) || !content.contains(key))
            return null;
        int keyStart = content.indexOf(key);
        //存在字符
        if (keyStart == -1)
            return this;
        // Example: for content "you have 3" and key "3", keyStart is 9 and keyEnd is 10.
        int keyEnd = keyStart + key.length();//关键字截止位置
        spBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(colorId));
        // Only the first occurrence is styled. The inclusive flags let the colour spread to text
        // inserted later at either edge, while the bold span spreads only at its end.
        spBuilder.setSpan(span, keyStart, keyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spBuilder.setSpan(new StyleSpan(Typeface.BOLD), keyStart, keyEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return this;
    }

    private Typeface createTypeface(Context context, String fontUrl) {
        AssetManager assets = context.getAssets();
        return Typeface.createFromAsset(assets, fontUrl);
    }

    /**
     * 填充颜色
     * @param content 需要设置颜色的内容 eg,you have \n 0 email
     * @param hashMap key 可以是一个或多个 eg, 0 例：指定的颜色可以获取资源 R.color.#null
     */
    public StringColorUtil fillColorByStr(String content, HashMap hashMap) {
        if (TextUtils.isEmpty(content))
            return null;

        spBuilder = new SpannableStringBuilder(content);
        // The map is raw, so each key is cast to String and each value is unboxed as an int colour
        // resource id. A non-String key throws ClassCastException. Iteration order is unspecified,
        // so when ranges overlap, which colour ends up on top is not fixed.
        for (Object key : hashMap.keySet()){
            if (!TextUtils.isEmpty((String) key) && content.contains((String) key)){
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor((int)hashMap.get(key)));
                // Like fillColor, this colours only the first occurrence of each key.
                int keyStart = content.indexOf(key.toString());
                int keyEnd = keyStart + key.toString().length();//关键字截止位置
                spBuilder.setSpan(span, keyStart, keyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return this;
    }

    /**
     * 填充颜色
     * @param content 需要设置颜色的内容 eg,you have \n 0 email
     * @param list 参照字符串的index坐标（设置颜色位置坐标）
     */
    public StringColorUtil fillColorByIndex(String content, List list) {
        if (TextUtils.isEmpty(content))
            return null;

        spBuilder = new SpannableStringBuilder(content);
        // The list is raw, so an element that is not a KeyStringInfo throws ClassCastException
        // when the loop reads it.
        for (KeyStringInfo info : (List<KeyStringInfo>) list){
            int start = info.getStart();
            int end = info.getEnd();
            // end is exclusive. Entries are skipped, not thrown, when start < 0, start > end, or
            // end exceeds the content length; for length 10, end may be at most 10. start ==
            // end adds an empty span.
            if (start < 0 || end > content.length() || start > end)
                continue;

            // The stored color is a resource id, resolved here through the Context.
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(info.getColor()));
            spBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Returns null until a fill method has created a builder.
     */
    public SpannableStringBuilder getResult(){
        if (spBuilder != null){
            return spBuilder;
        }
        return null;
    }

    /**
     * Describes a half-open range [start, end) of the content plus a colour resource id, and can
     * be changed through its setters.
     */
    public static class KeyStringInfo{
        int start;
        int end;
        int color;

        public KeyStringInfo(int start, int end, int color){
            this.start = start;
            this.end = end;
            this.color = color;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
