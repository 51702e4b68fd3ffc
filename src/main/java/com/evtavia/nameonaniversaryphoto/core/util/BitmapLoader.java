/*
 * Reads only the image's size in a first pass, then doubles the sample size until the longer side
 * divided by it is at most 1024. A second pass decodes the pixels at that size. E.g. a 4000×3000
 * photo gets sample size 4, about 1000×750 pixels.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a picked photo file. Large pictures are decoded at a power-of-two reduction so the
 * longer side stays within 1024 pixels, which keeps the stored photo well inside a cursor row.
 */
public class BitmapLoader {

    private static final int MAX_SIDE = 1024;

    public static Bitmap load(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
