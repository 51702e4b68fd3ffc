/*
 * Copies the bitmap into a mutable ARGB_8888 bitmap and reads all its pixels into an int array.
 * boxBlur then runs twice in each direction: rows go from pixels into buffer, and columns go from
 * buffer back into pixels. The result is written into the copy. A radius that rounds below 1
 * returns the copy unblurred.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a copy of a bitmap with two box-blur passes in each direction; the given bitmap is left
 * unchanged.
 */
public class BlurHelper {

    public static Bitmap blur(Context context, Bitmap bitmap, float radius) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int r = Math.round(radius);
        if (r < 1) {
            return result;
        }
        // Two whole-image int arrays, 8 bytes per pixel on top of the bitmap itself.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            // Rows: each has width pixels, step 1 along the row, and width to reach the next row.
            boxBlur(pixels, buffer, width, height, r, 1, width);
            // Columns: each has height pixels, step width down the column, and 1 to reach the next
            // column; the result lands back in pixels.
            boxBlur(buffer, pixels, height, width, r, width, 1);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its neighbours within r along lines of the given length; step
     * moves along a line and lineStep to the next line. Edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int r, int step, int lineStep) {
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0, red = 0, green = 0, blue = 0;
            // Fills the window for position 0; indices below 0 clamp to the first pixel, so with r
            // = 2 the first pixel counts three times.
            for (int i = -r; i <= r; i++) {
                int p = in[start + Math.min(Math.max(i, 0), length - 1) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel; alpha is read with >>> so it stays
                // within 0–255.
                out[start + i * step] = (a / window) << 24 | (red / window) << 16 | (green / window) << 8 | blue / window;
                // Slides the window one pixel: the pixel at i - r leaves and the one at i + r + 1
                // enters, both clamped at the line ends.
                int leaving = in[start + Math.max(i - r, 0) * step];
                int entering = in[start + Math.min(i + r + 1, length - 1) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                green += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                blue += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }
}
