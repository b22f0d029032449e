/*
 * A TextView that picks one of four bundled fonts from the textStyle XML attribute. Each font is
 * taken from the shared TypefaceUtils instance when that instance already holds it, and is
 * otherwise loaded from the app's assets. A view created in code with only a Context skips this
 * step and keeps the default typeface.
 */
package com.zenrevo.daas.common.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenrevo.daas.common.R;
import com.zenrevo.daas.common.utils.TypefaceUtils;

public class FontTextView extends AppCompatTextView {

    /**
     * Weight code read from XML; the values 0 to 3 each map to one font, and 2 is used when the
     * attribute is absent.
     */
    private int textStyle = 2;

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface(context, attrs);
    }

    private void initTypeface(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        textStyle = typedArray.getInt(R.styleable.FontTextView_textStyle, 2);
        // The TypedArray is recycled right after the single read, since these arrays are pooled.
        typedArray.recycle();
        // A value outside 0 to 3 matches no branch, so the typeface stays as the superclass set
        // it.
        if (textStyle == 0) {
            if (TypefaceUtils.getInstance().ACNSG_Lt != null) {
                super.setTypeface(TypefaceUtils.getInstance().ACNSG_Lt);
            } else {
                // The fallback loads the file again on every call, so each such view gets its own
                // new Typeface.
                super.setTypeface(createTypeface(getContext(), "ABBvoice_ACNSG_Lt.ttf"));
            }
        } else if (1 == textStyle) {
            if (TypefaceUtils.getInstance().ACNSG_Bd != null) {
                super.setTypeface(TypefaceUtils.getInstance().ACNSG_Bd);
            } else {
                super.setTypeface(createTypeface(getContext(), "ABBvoice_ACNSG_Bd.ttf"));
            }
        } else if (2 == textStyle) {
            if (TypefaceUtils.getInstance().ACNSG_Md != null) {
                super.setTypeface(TypefaceUtils.getInstance().ACNSG_Md);
            } else {
                super.setTypeface(createTypeface(getContext(), "ABBvoice_ACNSG_Md.ttf"));
            }
        } else if (3 == textStyle) {
            if (TypefaceUtils.getInstance().ACNSG_Rg != null) {
                super.setTypeface(TypefaceUtils.getInstance().ACNSG_Rg);
            } else {
                super.setTypeface(createTypeface(getContext(), "ABBvoice_ACNSG_Rg.ttf"));
            }
        }

    }

    /**
     * Reads the font file by name from the app's assets folder.
     */
    private Typeface createTypeface(Context context, String myFontName) {
        AssetManager assetManager = context.getAssets();
        return Typeface.createFromAsset(assetManager, myFontName);
    }
}
