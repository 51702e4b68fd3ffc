/*
 * Opens a share chooser for the album image at a fixed position. The file is sent as a content URI
 * from the app's FileProvider, together with the share text and app link from AppConstants.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evtavia.nameonaniversaryphoto.AppConstants;

import java.io.File;

class ShareImageListener implements View.OnClickListener {

    final ShowImage.ImageAdapter adapter;

    final int position;

    ShareImageListener(ShowImage.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + AppConstants.appUrl);
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(adapter.activity.getApplicationContext(), "com.evtavia.nameonaniversaryphoto.provider", new File(Albulm.imagePaths[position].toString())));
        adapter.activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }
}
