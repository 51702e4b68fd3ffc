/*
 * Shows a card picture taken from CreationState.galleryItem, or an 800×800 solid-colour bitmap
 * when there is none. On Save it draws the typed name onto a mutable copy and writes the copy as a
 * JPEG into the creations folder. It then stores the file's name and paths in CreationState, has
 * the media scanner index the file, opens Activity_MyApp_DeleteSha and finishes. onCreate also
 * asks for storage write permission on Android 6 and later, and onDestroy clears galleryItem once
 * the activity is finishing.
 */
package com.evtavia.nameonaniversaryphoto.bdaycard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.core.util.BitmapLoader;
import com.evtavia.nameonaniversaryphoto.gallery.GalleryItem;
import com.evtavia.nameonaniversaryphoto.mycreation.Activity_MyApp_DeleteSha;
import com.evtavia.nameonaniversaryphoto.mycreation.Albulm;
import com.evtavia.nameonaniversaryphoto.mycreation.CreationState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The card editor: the photo picked in the selector, or a plain card when none was picked, with a
 * name written on it when saved.
 */
public class BirthdayCardActivity extends AppCompatActivity {
    private Bitmap picture;
    private EditText nameField;

    final void saveCard() {
        String name = nameField.getText().toString().trim();
        // An empty or spaces-only name stops here with a toast, and nothing is written.
        if (name.length() == 0) {
            Toast.makeText(this, "Enter a name", Toast.LENGTH_SHORT).show();
            return;
        }
        // The copy is mutable, so the picture on screen stays free of the name and a second save
        // starts from the clean picture.
        Bitmap card = picture.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is a tenth of the width, e.g. 80 px on the 800-px plain card; the text is
        // centred, with its baseline at 90% of the height (720 px).
        paint.setTextSize(card.getWidth() / 10f);
        paint.setShadowLayer(4f, 2f, 2f, Color.BLACK);
        new Canvas(card).drawText(name, card.getWidth() / 2f, card.getHeight() * 0.9f, paint);

        File folder = Albulm.getCreationsFolder();
        // The result of mkdirs is ignored; a folder that could not be made surfaces as the
        // IOException below.
        folder.mkdirs();
        // The millisecond timestamp keeps file names apart between saves.
        String imageName = "Card_" + System.currentTimeMillis() + ".jpg";
        File file = new File(folder, imageName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 90; on failure a toast is shown and the activity stays open for another try.
            card.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to save the card", Toast.LENGTH_SHORT).show();
            return;
        }
        // Recorded in the shared static CreationState before Activity_MyApp_DeleteSha is started.
        CreationState.imageName = imageName;
        CreationState.imagePath = file.getAbsolutePath();
        CreationState.folderName = folder.getAbsolutePath();
        // make the new card visible to galleries
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        startActivity(new Intent(this, Activity_MyApp_DeleteSha.class));
        // Finishing here lets onDestroy clear galleryItem.
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_card);
        nameField = (EditText) findViewById(R.id.et_name);
        GalleryItem item = CreationState.galleryItem;
        if (item != null) {
            // BitmapLoader returns a reduced image for large photos, and null when the file cannot
            // be decoded, which falls through to the plain card below.
            picture = BitmapLoader.load(item.sdcardPath);
        }
        // Opened from home (or with an unreadable photo): a plain card.
        if (picture == null) {
            picture = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(136, 14, 79));
        }
        ((ImageView) findViewById(R.id.iv_card)).setImageBitmap(picture);
        findViewById(R.id.btn_save).setOnClickListener(new SaveCardListener(this));
        // Runtime permissions exist from API 23; below that, the manifest grant is enough.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    protected void onDestroy() {
        // The picked photo is used once; a later open from home shows the plain card.
        if (isFinishing()) {
            CreationState.galleryItem = null;
        }
        super.onDestroy();
    }
}
