/*
 * Forwards a click on the attached view to the activity's onBackPressed, so the view behaves like
 * the back key.
 */
package com.evtavia.nameonaniversaryphoto.age.ui;

import android.view.View;

class BackButtonListener implements View.OnClickListener {


    final AgeMainActivity activity;

    BackButtonListener(AgeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
