package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

/**
 * Holds no state of its own; each click calls onFirstActionClick on the activity.
 */
class FirstActionClickListener implements View.OnClickListener {

    final Activity_MyApp_DeleteSha activity;

    FirstActionClickListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFirstActionClick();
    }
}
