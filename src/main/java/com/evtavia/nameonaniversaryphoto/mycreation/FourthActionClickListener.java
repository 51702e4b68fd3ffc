package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

/**
 * Holds no state of its own; each click calls onFourthActionClick on the activity.
 */
class FourthActionClickListener implements View.OnClickListener {
    final Activity_MyApp_DeleteSha activity;

    FourthActionClickListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onFourthActionClick();
    }
}
