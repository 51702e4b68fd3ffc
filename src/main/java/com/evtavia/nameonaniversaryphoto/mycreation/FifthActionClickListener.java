package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

/**
 * Holds no state of its own; each click calls onFifthActionClick on the activity.
 */
class FifthActionClickListener implements View.OnClickListener {
    final Activity_MyApp_DeleteSha activity;

    FifthActionClickListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFifthActionClick();
    }
}
