package com.yf.accept.photograph.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector image engine of the photograph screens: the app's shared Glide engine.
 */
public class GlideEngine {

    public static ImageEngine createGlideEngine() {
        return com.yf.accept.common.utils.GlideEngine.createGlideEngine();
    }
}
