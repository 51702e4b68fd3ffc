/*
 * showMessage builds a short or long toast, optionally centred. getImageBytes turns whatever an
 * ImageView shows into JPEG bytes, first drawing a non-bitmap drawable onto a new bitmap. The
 * Boolean parameters are unboxed, so passing null throws.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

/**
 * Short messages as toasts, and the photo of an image view as bytes for the database.
 */
public class DialogHelper {

    public static void showMessage(Context context, String message, Boolean longToast, Boolean centred) {
        Toast toast = Toast.makeText(context, message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (centred) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * The view's picture as JPEG bytes, or null when no photo was chosen (the row then keeps no
     * image and the person drawable is shown).
     */
    public static byte[] getImageBytes(Context context, ImageView imageView, Boolean hasPhoto) {
        if (!hasPhoto) {
            return null;
        }
        Drawable drawable = imageView.getDrawable();
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // The drawable's own bitmap is compressed as it is, at its full size.
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables with no intrinsic size report -1, so at least 1×1 is used.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 90; JPEG keeps no transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return stream.toByteArray();
    }
}
