/*
 * Feeds a grid of saved images. Each cell is inflated once and tagged with a holder that keeps its
 * ImageView. On every bind, the file at that position is decoded and cut down to a 110 by 110
 * thumbnail. The item count comes from the static allPaths list, which the list-taking constructor
 * points at the same list it stores in paths.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evtavia.nameonaniversaryphoto.R;

import java.util.ArrayList;

public class CreationGridAdapter extends BaseAdapter {
    /**
     * Shared by all instances; each adapter built with a list replaces it with that list.
     */
    static ArrayList<String> allPaths = new ArrayList<>();
    Context context;
    LayoutInflater inflater;
    ArrayList<String> paths = new ArrayList<>();

    class GridViewHolder {
        final CreationGridAdapter adapter;
        ImageView thumbnail;

        GridViewHolder(CreationGridAdapter creationGridAdapter) {
            this.adapter = creationGridAdapter;
        }
    }

    public CreationGridAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is stored by reference in both paths and allPaths, so later changes to the caller's
     * list show up in the grid.
     */
    public CreationGridAdapter(Context context, ArrayList<String> arrayList) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.paths = arrayList;
        allPaths = arrayList;
    }

    public String getPath(int i) {
        return this.paths.get(i);
    }

    @Override
    public int getCount() {
        // The count is read from the shared list, so positions handed to getView index paths only
        // while both refer to the same list.
        return allPaths.size();
    }

    @Override
    public Object getItem(int i) {
        return getPath(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView;
        // A recycled view already carries its holder, so inflation and the findViewById lookup
        // happen only for new cells.
        if (view == null) {
            GridViewHolder gridViewHolder = new GridViewHolder(this);
            itemView = this.inflater.inflate(R.layout.creation_grid, null);
            gridViewHolder.thumbnail = (ImageView) itemView.findViewById(R.id.grid_item);
            itemView.setTag(gridViewHolder);
            view = itemView;
        }
        GridViewHolder holder = (GridViewHolder) view.getTag();

        // Each bind decodes the full file before scaling. extractThumbnail then centre-crops the
        // result to 110 by 110 pixels.
        holder.thumbnail.setImageBitmap(

                ThumbnailUtils.extractThumbnail(
                        BitmapFactory.decodeFile(this.paths.get(i)), 110, 110)

        );
        return view;
    }
}
