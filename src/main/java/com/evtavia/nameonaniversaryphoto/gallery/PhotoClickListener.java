/*
 * Stores the tapped GalleryItem in the shared CreationState and opens BirthdayCardActivity with a
 * bare intent, so the static field is the only way the choice reaches the editor.
 */
package com.evtavia.nameonaniversaryphoto.gallery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtavia.nameonaniversaryphoto.bdaycard.BirthdayCardActivity;
import com.evtavia.nameonaniversaryphoto.mycreation.CreationState;

class PhotoClickListener implements AdapterView.OnItemClickListener {
    final FreeSinglePhotoSelectorActivity activity;

    PhotoClickListener(FreeSinglePhotoSelectorActivity activity) {
        this.activity = activity;
    }

    /**
     * The tapped photo goes to the card editor through CreationState.galleryItem.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Assigned before startActivity so the field is already set when the editor starts; the
        // cast holds because GalleryAdapter holds only GalleryItems.
        CreationState.galleryItem = (GalleryItem) adapterView.getItemAtPosition(position);
        activity.startActivity(new Intent(activity, BirthdayCardActivity.class));
    }
}
