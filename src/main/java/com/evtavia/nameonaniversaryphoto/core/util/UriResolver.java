/*
 * Checks the uri's scheme without regard to case: a file uri gives its own path, and a content uri
 * is queried for its DATA column. Any other scheme leaves the path null, and the method then
 * throws.
 */
package com.evtavia.nameonaniversaryphoto.core.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * The file path behind a uri: a file uri's own path, or the MediaStore DATA column of a content
 * uri. A uri with no file path behind it throws URISyntaxException.
 */
public class UriResolver {

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        String path = null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A null cursor, an empty one or a null DATA value all leave path null and end in the
            // exception below.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                // The cursor is closed whether or not it had a row.
                cursor.close();
            }
        }
        if (path == null) {
            throw new URISyntaxException(uri.toString(), "No file path for this uri");
        }
        return path;
    }
}
