package com.zenrevo.daas.common.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.zenrevo.daas.common.base.BaseApplication;

/**
 * The app font's four weights, read once from the assets of the application. A weight stays null
 * when its file is missing, or when no BaseApplication is running to read it from; FontTextView
 * then loads the font itself.
 */
public class TypefaceUtils {

    private static TypefaceUtils instance;

    public Typeface ACNSG_Lt;
    public Typeface ACNSG_Rg;
    public Typeface ACNSG_Md;
    public Typeface ACNSG_Bd;

    private TypefaceUtils() {
        if (BaseApplication.getContext() == null) {
            return;
        }
        AssetManager assets = BaseApplication.getContext().getAssets();
        ACNSG_Lt = load(assets, "ABBvoice_ACNSG_Lt.ttf");
        ACNSG_Rg = load(assets, "ABBvoice_ACNSG_Rg.ttf");
        ACNSG_Md = load(assets, "ABBvoice_ACNSG_Md.ttf");
        ACNSG_Bd = load(assets, "ABBvoice_ACNSG_Bd.ttf");
    }

    public static synchronized TypefaceUtils getInstance() {
        if (instance == null) {
            instance = new TypefaceUtils();
        }
        return instance;
    }

    private static Typeface load(AssetManager assets, String path) {
        try {
            return Typeface.createFromAsset(assets, path);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
