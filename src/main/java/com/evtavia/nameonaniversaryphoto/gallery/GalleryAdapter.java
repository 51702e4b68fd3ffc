/*
 * Feeds a list of GalleryItems into a GridView, with one gallery_item cell per item. Each cell's
 * image view gets that item's file through Glide. The list position doubles as the item id.
 */
package com.evtavia.nameonaniversaryphoto.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtavia.nameonaniversaryphoto.R;

import java.io.File;
import java.util.ArrayList;

class GalleryAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GalleryItem> items;

    GalleryAdapter(Context context, ArrayList<GalleryItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // AdapterView.getItemAtPosition lands here, which is how PhotoClickListener gets the
        // tapped GalleryItem back.
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell is reused as it is; only when the grid offers none is a new one
        // inflated, unattached, since the GridView adds it itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.gallery_item, viewGroup, false);
        }
        ImageView thumbnail = (ImageView) view.findViewById(R.id.iv_gallery_item);
        // Glide decodes a scaled-down copy off the main thread, so full-size camera photos stay cheap.
        Glide.with(context).load(new File(items.get(i).sdcardPath)).centerCrop().into(thumbnail);
        return view;
    }
}
