package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

/**
 * Holds no state of its own; each click calls onSecondActionClick on the activity.
 */
class SecondActionClickListener implements View.OnClickListener {
    final Activity_MyApp_DeleteSha activity;

    SecondActionClickListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSecondActionClick();
    }
}
