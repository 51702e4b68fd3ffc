/*
 * Holds the card activity and calls its saveCard on click, so all the Save button's work stays in
 * BirthdayCardActivity.
 */
package com.evtavia.nameonaniversaryphoto.bdaycard;

import android.view.View;

class SaveCardListener implements View.OnClickListener {
    final BirthdayCardActivity activity;

    SaveCardListener(BirthdayCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.saveCard();
    }
}
