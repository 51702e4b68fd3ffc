/*
 * Fills a grid with the path of every image the media store knows, newest first, and passes a
 * tapped photo on through PhotoClickListener. onCreate sets up the grid and its click listener
 * first, so the grid is ready for the load. It then either loads at once or asks for storage
 * access, in which case onRequestPermissionsResult does the load. loadPhotos installs a new
 * adapter each time it runs, so a second grant rebuilds the list rather than adding to it.
 */
package com.evtavia.nameonaniversaryphoto.gallery;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.nameonaniversaryphoto.R;

import java.util.ArrayList;

/**
 * A grid of the device's photos, newest first; a tap opens the card editor with that photo.
 */
public class FreeSinglePhotoSelectorActivity extends AppCompatActivity {
    private GridView gridView;

    private void loadPhotos() {
        ArrayList<GalleryItem> items = new ArrayList<>();
        // Only the DATA column is projected, so column 0 read below is the file path; sorting on
        // DATE_ADDED descending puts the latest image at position 0.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, and the grid then shows no cells.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                items.add(new GalleryItem(cursor.getString(0)));
            }
            cursor.close();
        }
        gridView.setAdapter(new GalleryAdapter(this, items));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_selector);
        gridView = (GridView) findViewById(R.id.gv_photos);
        gridView.setOnItemClickListener(new PhotoClickListener(this));
        // From Android 6 the storage permission is asked at run time; the grid fills once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            loadPhotos();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, the one for READ_EXTERNAL_STORAGE; a denial, or the
        // empty array of an interrupted request, leaves the grid empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        }
    }
}
