/*
 * Click handler that starts the Albulm activity from the main activity; it adds no extras and
 * shows no ad.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.Intent;
import android.view.View;

import com.evtavia.nameonaniversaryphoto.mycreation.Albulm;

class OpenAlbumListener implements View.OnClickListener {
    final MainActivity activity;

    OpenAlbumListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, Albulm.class));
    }
}
