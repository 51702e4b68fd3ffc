/*
 * Shows one member record's photo and lets the user replace or delete it. onCreate reads the
 * record id into the static itemId and sizes the image view as a square of screen width. It then
 * loads the stored photo bytes through MemberDao and hands them to Glide. Editing runs the image
 * chooser, an optional permission request and a square crop, then onActivityResult shows the
 * cropped bitmap, turns it into bytes, writes them with updateImage and refreshes the record list.
 * Delete opens a Yes/No confirmation whose handlers live in separate listener classes.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.agecalculation.RecordListFragment;
import com.evtavia.nameonaniversaryphoto.core.util.BitmapLoader;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;
import com.evtavia.nameonaniversaryphoto.core.util.UriResolver;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.net.URISyntaxException;

public class ImageViewerActivity extends AppCompatActivity {
    public static Bitmap profileBitmap;
    /**
     * Static, and cleared at the start of each load, so it holds only the current record's photo.
     */
    private static byte[] imageBytes;
    /**
     * Record id from the intent extra, 0 when the extra is absent; it is used both to load and to
     * update the photo.
     */
    static int itemId;
    private ImageView imageView;
    /**
     * Picked image waiting for the permission result before cropping.
     */
    private Uri pendingCropUri;

    /**
     * Opens the DAO, queries the record by id and keeps the blob from column 7; if several rows
     * come back, the last one wins. The DAO is closed before Glide loads the bytes. When there are
     * no bytes the user is told there is no picture, so a null cursor shows both messages.
     */
    private void loadPhotoFromDatabase() {
        MemberDao memberDao = new MemberDao(this);
        memberDao.open();
        Cursor cursor = memberDao.queryById(itemId);
        imageBytes = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                imageBytes = cursor.getBlob(7);
            }
            cursor.close();
        } else {
            DialogHelper.showMessage(this, "Sorry, Enable to load Image", false, false);
        }
        memberDao.close();
        if (imageBytes != null) {
            // dontAnimate makes the photo appear without Glide's default fade-in.
            DrawableTypeRequest<byte[]> builder = Glide.with(this).load(imageBytes);
            builder.dontAnimate();
            builder.into(this.imageView);
            return;
        }
        DialogHelper.showMessage(this, "No profile picture", true, false);
    }

    /**
     * Same square crop setup as the main screen; the result arrives in onActivityResult.
     */
    private void startImageCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder = CropImage.activity(imageUri);
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setAspectRatio(3, 3);
        builder.setMultiTouchEnabled(false);
        builder.start(this);
    }

    /**
     * Confirmation for deleting the stored photo. Yes is handled by DeletePhotoListener and No by
     * CancelPhotoDialogListener, and both are given this dialog.
     */
    private void showRemovePhotoDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.cdialog_alert_box, null);
        TextView heading = (TextView) customView.findViewById(R.id.tvalertbox_title);
        TextView message = (TextView) customView.findViewById(R.id.tvalertbox_message);
        Button yesButton = (Button) customView.findViewById(R.id.btnalertbox_yes);
        Button noButton = (Button) customView.findViewById(R.id.btnalertbox_no);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            TypedValue outValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            yesButton.setClickable(true);
            noButton.setClickable(true);
            yesButton.setBackgroundResource(outValue.resourceId);
            noButton.setBackgroundResource(outValue.resourceId);
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(customView);
        dialogBuilder.setCancelable(true);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        heading.setText(R.string.heading_remove_photo);
        message.setText(R.string.message_remove_photo);
        noButton.setText(R.string.no);
        yesButton.setText(R.string.yes);
        yesButton.setOnClickListener(new DeletePhotoListener(this, dialog));
        noButton.setOnClickListener(new CancelPhotoDialogListener(this, dialog));
    }

    @SuppressLint({"NewApi"})
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            // Parks the URI and asks for permissions when reading it needs them; otherwise
            // cropping starts at once.
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.pendingCropUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
            } else {
                startImageCrop(imageUri);
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                try {
                    profileBitmap = BitmapLoader.load(UriResolver.getPath(this, result.getUri()));
                    // The new bitmap is set on the view first because getImageBytes is given that
                    // view to produce the bytes that get stored.
                    this.imageView.setImageBitmap(profileBitmap);
                    byte[] imageBytes = DialogHelper.getImageBytes(this, this.imageView, true);
                    MemberDao memberDao = new MemberDao(this);
                    memberDao.open();
                    // A result above 0 counts as success, and only then is the record list
                    // refreshed.
                    if (memberDao.updateImage(itemId, imageBytes) > 0L) {
                        DialogHelper.showMessage(this, "Photo Updated", false, false);
                        RecordListFragment.refreshList();
                    } else {
                        DialogHelper.showMessage(this, "Unable to update photo", false, false);
                    }
                    memberDao.close();
                } catch (URISyntaxException e) {
                    Toast.makeText(this, "Error1: Unable to select image", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(this, "Error2: Unable to select image", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);
        // The launching intent must carry extras; the ImageTitle extra becomes the screen title.
        setTitle(getIntent().getExtras().getString("ImageTitle"));
        Toolbar toolBar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        itemId = getIntent().getIntExtra("itemId", 0);
        this.imageView = (ImageView) findViewById(R.id.imgIV_image);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // Square image view sized to the screen width
        this.imageView.getLayoutParams().height = displayMetrics.widthPixels;
        // Loads only after the view's height is fixed.
        loadPhotoFromDatabase();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_member_details, menu);
        return true;
    }

    /**
     * Up finishes with any shared-element transition, delete asks for confirmation, and edit opens
     * the image chooser, which continues in onActivityResult.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                supportFinishAfterTransition();
                return true;
            case R.id.action_delete:
                showRemovePhotoDialog();
                return true;
            case R.id.action_edit:
                CropImage.startPickImageActivity(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cropping resumes only when a URI is pending, at least two results came back and the
        // first one (storage read) is granted; otherwise the cancel message is shown.
        if (this.pendingCropUri == null || grantResults.length <= 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            DialogHelper.showMessage(this, "Cancelling, required permissions are not granted", true, false);
        } else {
            startImageCrop(this.pendingCropUri);
        }
    }
}
