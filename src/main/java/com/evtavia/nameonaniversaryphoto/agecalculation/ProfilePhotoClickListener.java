package com.evtavia.nameonaniversaryphoto.agecalculation;

import android.view.View;

class ProfilePhotoClickListener implements View.OnClickListener {
    final AgeCalculatorFragment owner;

    ProfilePhotoClickListener(AgeCalculatorFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // With a photo set, the user can change or remove it; with none, the cropper opens
        // directly.
        if (AgeCalculatorFragment.profileImageSet) {
            // PhotoOptionsListener compares these labels by text, so rename both together.
            final CharSequence[] options = new CharSequence[]{"Change Photo", "Remove Photo"};
            androidx.appcompat.app.l.a_2 builder = new androidx.appcompat.app.l.a_2(this.owner.getHostContext());
            builder.a("Profile Photo!");
            builder.a(options, new PhotoOptionsListener(this, options));
            builder.c();
        } else {
            com.theartofdev.edmodo.cropper.e.a(this.owner.getHostContext());
        }

    }
}
