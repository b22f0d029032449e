package com.zenrevo.daas.common.selectimg;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenrevo.pictureselector.engine.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the gallery: show opens the picker for up to maxCount pictures, and the
 * result Intent of that request gives their file paths.
 */
public class ImageSelector {

    public static void show(Activity activity, int requestCode, int maxCount) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxCount)
                .forResult(requestCode);
    }

    public static List<String> getImagePaths(Intent data) {
        List<String> paths = new ArrayList<>();
        List<LocalMedia> selected = PictureSelector.obtainSelectorList(data);
        if (selected != null) {
            for (LocalMedia media : selected) {
                paths.add(media.getRealPath());
            }
        }
        return paths;
    }
}
