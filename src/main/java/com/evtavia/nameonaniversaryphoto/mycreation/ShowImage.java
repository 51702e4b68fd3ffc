/*
 * Inflates one page for each entry in Albulm.imagePaths and keeps only each page's ImageView in a
 * list. The list goes to a ViewPager through ImageAdapter, and the pager opens at
 * CreationState.selectedIndex. The adapter reaches a page through its image's parent. A banner ad
 * loads on create and is destroyed with the activity.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evtavia.nameonaniversaryphoto.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the album's creations, starting at the one tapped.
 */
public class ShowImage extends AppCompatActivity {
    AdView bannerAdView;

    /**
     * Each page is a show_image_page whose ImageView is in the list; the image is decoded only while
     * the page is attached, and the page's Share and Delete buttons act on that creation.
     */
    class ImageAdapter extends ImagePagerAdapter {
        /**
         * The page listeners receive the adapter, not the activity, and reach the enclosing
         * ShowImage through this field.
         */
        final ShowImage activity = ShowImage.this;
        private final List<ImageView> images;

        ImageAdapter(List<ImageView> images) {
            super(images);
            this.images = images;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // Position i indexes both the image list and Albulm.imagePaths; onCreate sized the
            // list from that array, so the two line up while the array is unchanged.
            ImageView image = images.get(i);
            image.setImageBitmap(BitmapFactory.decodeFile(Albulm.imagePaths[i].toString()));
            // onCreate kept only the ImageView, so its parent, the root of show_image_page, is
            // recovered here; the image must therefore be a direct child of that root.
            View page = (View) image.getParent();
            // Fresh listeners carrying position i are set each time the page is attached.
            page.findViewById(R.id.btn_share).setOnClickListener(new ShareImageListener(this, i));
            page.findViewById(R.id.btn_delete).setOnClickListener(new DeleteImageListener(this, i));
            viewGroup.addView(page);
            // The page itself is the key object that destroyItem later receives and removes.
            return page;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            viewGroup.removeView((View) obj);
            // Dropping the drawable releases this page's reference to its decoded bitmap.
            images.get(i).setImageDrawable(null);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        List<ImageView> images = new ArrayList<>();
        for (int i = 0; i < Albulm.imagePaths.length; i++) {
            // Inflated without a parent; ImageAdapter attaches it to the pager when the page is
            // needed.
            View page = getLayoutInflater().inflate(R.layout.show_image_page, null);
            images.add((ImageView) page.findViewById(R.id.iv_page));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_show_image);
        viewPager.setAdapter(new ImageAdapter(images));
        // selectedIndex comes from Albulm.openCreation; ViewPager clamps an index past the last
        // page.
        viewPager.setCurrentItem(CreationState.selectedIndex);
        bannerAdView = (AdView) findViewById(R.id.adView);
        bannerAdView.setAdListener(new ShowImageAdVisibilityListener(this));
        bannerAdView.loadAd(new AdRequest.Builder().build());
    }

    protected void onDestroy() {
        bannerAdView.destroy();
        super.onDestroy();
    }
}
