/*
 * Lists the files in the creations folder, sorted by path, into a grid, and keeps them in the
 * static imagePaths array for ShowImage. A tap records the grid position in
 * CreationState.selectedIndex. It then shows the interstitial if one has loaded, or else starts
 * ShowImage through continueAfterAd. A banner loads on create and is destroyed with the screen.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.nameonaniversaryphoto.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The album: a grid of the saved creations; a tap opens them in ShowImage at that position.
 */
public class Albulm extends AppCompatActivity {
    /**
     * The creations listed by the last album shown; ShowImage and its listeners index into it.
     */
    static File[] imagePaths = new File[0];
    AdView bannerAdView;
    private InterstitialAd interstitial;
    private GridView gridView;

    /**
     * The one folder the card editor saves into and the album lists: Pictures/Name On Anniversary
     * Photo on the external storage, the root the FileProvider's external-path resolves against.
     */
    public static File getCreationsFolder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + "/Name On Anniversary Photo");
    }

    /**
     * ShowImage reads imagePaths and CreationState.selectedIndex, so both must be set before this
     * runs.
     */
    final void continueAfterAd() {
        startActivity(new Intent(this, ShowImage.class));
    }

    final void openCreation(int position) {
        // Set before the ad decision, so the index is in place however ShowImage ends up started.
        CreationState.selectedIndex = position;
        // When the interstitial is shown, this method starts nothing itself; with no ad loaded,
        // ShowImage opens at once.
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            continueAfterAd();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        gridView = (GridView) findViewById(R.id.gv_album);
        gridView.setOnItemClickListener(new AlbumItemClickListener(this));
        bannerAdView = (AdView) findViewById(R.id.adView);
        bannerAdView.setAdListener(new AlbumAdVisibilityListener(this));
        bannerAdView.loadAd(new AdRequest.Builder().build());
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.ad_id_interstitial));
        interstitial.setAdListener(new AlbumAdListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    // Listed on every return, so a creation deleted meanwhile is gone from the grid.
    protected void onResume() {
        super.onResume();
        // listFiles returns null when the folder does not exist or cannot be read; the empty array
        // then gives an empty grid.
        File[] files = getCreationsFolder().listFiles();
        imagePaths = files != null ? files : new File[0];
        // listFiles promises no order, and File sorts by path string, so grid positions and
        // ShowImage pages agree; for example .../a.jpg comes before .../b.jpg.
        Arrays.sort(imagePaths);
        ArrayList<String> paths = new ArrayList<>();
        for (File file : imagePaths) {
            paths.add(file.getAbsolutePath());
        }
        // The grid gets paths built from the sorted array, so grid position i is imagePaths[i].
        gridView.setAdapter(new CreationGridAdapter(this, paths));
    }

    protected void onDestroy() {
        bannerAdView.destroy();
        super.onDestroy();
    }
}
