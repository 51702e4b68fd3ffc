/*
 * Logs the path and content URI reported once the media scanner finishes with a deleted file. It
 * holds the listener that started the scan but makes no use of it.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class ScanCompletedLogger implements MediaScannerConnection.OnScanCompletedListener {

    final DeleteImageListener onClickListener;

    ScanCompletedLogger(DeleteImageListener deleteImageListener) {
        this.onClickListener = deleteImageListener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
        Log.i("ExternalStorage", "-> uri=" + uri);
    }
}
