/*
 * Deletes the album image at a fixed position when clicked. The file is resolved once when the
 * listener is built. On click it is removed, the media scanner is told, and Albulm is started
 * again in place of the current activity.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class DeleteImageListener implements View.OnClickListener {

    final ShowImage.ImageAdapter adapter;

    final int position;
    File file;

    DeleteImageListener(ShowImage.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // Resolved at construction, so the path is the one Albulm.imagePaths held then, not at
        // click time.
        file = new File(Albulm.imagePaths[position].toString());
    }

    @Override
    @SuppressLint("ShowToast")
    public void onClick(View view) {
        String path;
        // Because of the short-circuit, delete runs only when the file exists, and any failure
        // falls through to the toast.
        if (file.exists() && file.delete()) {
            path = this.file.toString();
            // refresh the media store so the deleted image disappears from galleries
            MediaScannerConnection.scanFile(this.adapter.activity, new String[]{path}, null, new ScanCompletedLogger(this));
            Activity activity = this.adapter.activity;
            activity.startActivity(new Intent(activity, Albulm.class));
            // Finishing after starting Albulm takes this screen off the back stack.
            this.adapter.activity.finish();
            return;
        }
        // Reached when the file is already gone or could not be deleted.
        Toast.makeText(this.adapter.activity.getApplicationContext(), "file not Deleted ", Toast.LENGTH_SHORT).show();
    }
}
