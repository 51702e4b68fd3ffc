/*
 * Pages through a fixed list of ready-made ImageViews. Each view is added to the pager when its
 * page is created and removed when the page is destroyed.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    private List<ImageView> images;

    public ImagePagerAdapter(List<ImageView> list) {
        this.images = list;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View view = this.images.get(i);
        viewGroup.addView(view);
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removes the same instance that instantiateItem added for this index, so each view is
        // attached to the pager at most once at a time.
        viewGroup.removeView(this.images.get(i));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
