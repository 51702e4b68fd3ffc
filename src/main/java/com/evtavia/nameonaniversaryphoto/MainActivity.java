/*
 * Builds the home screen, gives each button a listener object that holds this activity, starts
 * MyService, and loads three kinds of ad: an interstitial, a banner and native ads from both AdMob
 * and Facebook. The steps in onCreate must stay in order: the interstitial is built before
 * reloadInterstitialAd uses it, and the banner view is in its container before loadBannerAd runs.
 * The listener objects receive this activity, so they can reach its package-private ad methods and
 * fields. onDestroy frees whichever native ads are set, and then the banner.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.nameonaniversaryphoto.age.notificationservice.MyService;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Home screen: opens the photo selector, birthday card, album and age calculator, the store pages,
 * and shows a banner, a native ad and an interstitial when they load.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Ad unit ids for the banner and the AdMob native loader; the interstitial's id comes from a
     * string resource instead.
     */
    static final String BANNER_AD_ID = "ca-app-pub-3940256099942544/6300978111";
    static final String NATIVE_AD_ID = "ca-app-pub-3940256099942544/2247696110";
    static final String FACEBOOK_NATIVE_AD_ID = "YOUR_PLACEMENT_ID";

    /**
     * Both containers are looked up in onCreate; nativeAdContainer is made visible only in
     * inflateFacebookAd.
     */
    LinearLayout bannerContainer;
    LinearLayout nativeAdContainer;
    UnifiedNativeAd admobNativeAd;
    NativeAd facebookNativeAd;
    private AdView bannerAdView;
    private InterstitialAd interstitialAd;

    /**
     * Opens this app's page in the market app; throws ActivityNotFoundException when there is none.
     */
    public static void openRatingPage(Context context) {
        // The uri is built from the running package name, so it points at whatever application id
        // this build has.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void openFeedbackPage(Context context) {
        // Same pattern as openRatingPage, with the uri taken from AppConstants.developerUrl; it
        // too throws when no app can view it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.developerUrl)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.bannerContainer = (LinearLayout) findViewById(R.id.ll_banner);
        this.nativeAdContainer = (LinearLayout) findViewById(R.id.ll_native_ad);
        findViewById(R.id.btn_photo).setOnClickListener(new OpenPhotoSelectorListener(this));
        findViewById(R.id.btn_birthday_card).setOnClickListener(new OpenBirthdayCardListener(this));
        findViewById(R.id.btn_album).setOnClickListener(new OpenAlbumListener(this));
        findViewById(R.id.btn_age).setOnClickListener(new OpenAgeListener(this));
        findViewById(R.id.btn_rate_app).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.btn_market).setOnClickListener(new OpenMarketListener(this));
        // The service arms the daily reminder alarm.
        startService(new Intent(this, MyService.class));

        // The interstitial is loaded here but shown only through showInterstitialAd, which checks
        // that it has loaded.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
        this.interstitialAd.setAdListener(new AdCloseListener(this));
        reloadInterstitialAd();
        // The banner is created in code, not in the layout, so it appears only once it is added to
        // bannerContainer below.
        this.bannerAdView = new AdView(this);
        this.bannerAdView.setAdSize(AdSize.BANNER);
        this.bannerAdView.setAdUnitId(BANNER_AD_ID);
        this.bannerAdView.setAdListener(new BannerAdListener(this));
        this.bannerContainer.addView(this.bannerAdView);
        loadBannerAd();
        loadNativeAds();
    }

    void reloadInterstitialAd() {
        // Each call sends a fresh request on the same InterstitialAd object, which is how another
        // ad is fetched after one has been shown.
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void loadBannerAd() {
        this.bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    void showInterstitialAd() {
        // Does nothing while the ad is still loading or after a failed load, so callers need not
        // check first.
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    private void loadNativeAds() {
        // The loaded AdMob native ad goes to NativeAdLoadedListener and a failure goes to
        // AdFailedListener.
        AdLoader adLoader = new AdLoader.Builder(this, NATIVE_AD_ID)
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdFailedListener(this))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        // A Facebook native ad is requested alongside the AdMob one, so both may arrive; the field
        // keeps it so onDestroy can free it.
        this.facebookNativeAd = new NativeAd(this, FACEBOOK_NATIVE_AD_ID);
        this.facebookNativeAd.setAdListener(new NativeAdEventListener(this));
        this.facebookNativeAd.loadAd();
    }

    /**
     * Binds a loaded AdMob native ad's texts into its view.
     */
    void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // These ids must exist in the ad view's layout; a missing one gives a null TextView, and
        // setText then throws.
        TextView headline = (TextView) adView.findViewById(R.id.ad_headline);
        TextView body = (TextView) adView.findViewById(R.id.ad_body);
        TextView callToAction = (TextView) adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        // The asset views are registered with the ad view before setNativeAd, which comes last.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows a loaded Facebook native ad in the placeholder.
     */
    void inflateFacebookAd(NativeAd nativeAd) {
        // Clears any earlier registration before the new container is registered below.
        nativeAd.unregisterView();
        LinearLayout adView = new LinearLayout(this);
        adView.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(nativeAd.getAdvertiserName());
        adView.addView(title);
        TextView body = new TextView(this);
        body.setText(nativeAd.getAdBodyText());
        adView.addView(body);
        TextView callToAction = new TextView(this);
        callToAction.setText(nativeAd.getAdCallToAction());
        adView.addView(callToAction);
        nativeAd.registerViewForInteraction(adView);
        FrameLayout placeholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // Emptying the placeholder first keeps a second load from stacking a second ad under the
        // first.
        placeholder.removeAllViews();
        placeholder.addView(adView);
        this.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Back asks to rate the app, send feedback or exit.
     */
    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; leaving goes through the dialog's Exit button
        // and ExitDialogListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate Us");
        builder.setMessage("If you like this app, please rate it.");
        builder.setPositiveButton("Rate Now", new RateYesListener(this));
        builder.setNegativeButton("Feedback", new RateNoListener(this));
        builder.setNeutralButton("Exit", new ExitDialogListener(this));
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // The native ads may never have loaded or been kept, hence the null checks; the banner
        // always exists once onCreate has run.
        if (this.admobNativeAd != null) {
            this.admobNativeAd.destroy();
        }
        if (this.facebookNativeAd != null) {
            this.facebookNativeAd.destroy();
        }
        this.bannerAdView.destroy();
        super.onDestroy();
    }
}
