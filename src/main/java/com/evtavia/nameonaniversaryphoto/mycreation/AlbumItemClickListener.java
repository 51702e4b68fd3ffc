/*
 * Passes the grid position of a tapped creation to Albulm.openCreation; the view and id arguments
 * are ignored, so the position alone picks the file.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;
import android.widget.AdapterView;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final Albulm activity;

    AlbumItemClickListener(Albulm activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.openCreation(position);
    }
}
