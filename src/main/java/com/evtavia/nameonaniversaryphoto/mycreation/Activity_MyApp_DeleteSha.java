/*
 * Shows the saved creation whose path CreationState.imagePath holds, and connects the screen's
 * buttons to listener classes that call back into this activity. Every share builds one
 * ACTION_SEND intent carrying a FileProvider content URI for that file. The intent either goes to
 * a single app, if that app is installed, or goes through the system chooser. Deleting removes the
 * file, notifies the media scanner and replaces this screen with the album. A native ad and a
 * banner load in onCreate, and onDestroy releases them.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.evtavia.nameonaniversaryphoto.AppConstants;
import com.evtavia.nameonaniversaryphoto.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

/**
 * Shows the card just saved, with the ways to share it, delete it or go on to the album.
 */
public class Activity_MyApp_DeleteSha extends AppCompatActivity {
    // AdMob's published sample unit for native ads
    private static final String NATIVE_AD_UNIT_ID = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Copied once in onCreate from CreationState; sharing and deleting act on this copy, not on
     * later changes to the shared field.
     */
    String imagePath;
    /**
     * onDestroy destroys it only when it is non-null.
     */
    UnifiedNativeAd nativeAd;
    FrameLayout nativeAdContainer;
    AdView bannerAdView;

    /**
     * PackageManager throws NameNotFoundException for a package that is not installed, so catching
     * it is the false branch.
     */
    boolean isPackageInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The authority passed to getUriForFile must match the provider's declared authority, and the
     * file must lie under one of its configured paths, or the call throws. The text extra is the
     * share text with the app link appended.
     */
    private Intent createShareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + AppConstants.appUrl);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), "com.evtavia.nameonaniversaryphoto.provider", new File(imagePath)));
        return intent;
    }

    private void shareWith(String packageName) {
        if (isPackageInstalled(packageName)) {
            Intent intent = createShareIntent();
            // setPackage limits delivery to that one app, so no chooser appears.
            intent.setPackage(packageName);
            startActivity(intent);
            return;
        }
        // Reached only when the package lookup failed, so no intent is started.
        Toast.makeText(this, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
    }

    final void shareToFacebook() {
        shareWith("com.facebook.katana");
    }

    final void shareToInstagram() {
        shareWith("com.instagram.android");
    }

    final void shareWithChooser() {
        startActivity(Intent.createChooser(createShareIntent(), "Share Image"));
    }

    // delete the creation and go back to the album
    final void deleteCreation() {
        // File.delete reports failure by returning false rather than throwing, so a failed delete
        // only shows a toast and the screen stays open.
        if (!new File(imagePath).delete()) {
            Toast.makeText(this, "file not Deleted ", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning the removed path lets the media store catch up with the deletion.
        MediaScannerConnection.scanFile(this, new String[]{imagePath}, null, null);
        Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show();
        // finish follows the album start so that back does not return to a preview of a file that
        // no longer exists.
        startActivity(new Intent(this, Albulm.class));
        finish();
    }

    final void openAlbum() {
        // Unlike deleteCreation, this leaves the share screen on the back stack.
        startActivity(new Intent(this, Albulm.class));
    }

    /**
     * Each asset view is registered with the ad view, and its text is filled, before setNativeAd
     * is called.
     */
    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // Video callbacks are attached only when the ad carries video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        imagePath = CreationState.imagePath;
        ((ImageView) findViewById(R.id.iv_creation)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        // The shown album, chooser, delete, Facebook and Instagram listeners each keep this
        // activity and call one of its methods.
        findViewById(R.id.btn_whatsapp).setOnClickListener(new WhatsAppShareListener(this));
        findViewById(R.id.btn_facebook).setOnClickListener(new FacebookShareListener(this));
        findViewById(R.id.btn_instagram).setOnClickListener(new InstagramShareListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ChooserShareListener(this));
        findViewById(R.id.btn_delete).setOnClickListener(new DeleteCreationListener(this));
        findViewById(R.id.btn_album).setOnClickListener(new AlbumClickListener(this));
        findViewById(R.id.btn_home).setOnClickListener(new HomeClickListener(this));

        nativeAdContainer = (FrameLayout) findViewById(R.id.native_ad_container);
        // Success and failure go to separate listeners; nothing waits for the result, so the
        // screen is usable before any ad arrives.
        AdLoader adLoader = new AdLoader.Builder(this, NATIVE_AD_UNIT_ID)
                .forUnifiedNativeAd(new AdLoadedListener(this))
                .withAdListener(new AdFailedListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        bannerAdView = (AdView) findViewById(R.id.adView);
        bannerAdView.setAdListener(new AdVisibilityListener(this));
        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // bannerAdView is assigned unconditionally in onCreate, so it is set here whenever
        // onCreate ran to the end.
        bannerAdView.destroy();
        super.onDestroy();
    }
}
