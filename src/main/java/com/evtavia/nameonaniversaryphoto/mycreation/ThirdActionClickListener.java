package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

/**
 * Holds no state of its own; each click calls onThirdActionClick on the activity.
 */
class ThirdActionClickListener implements View.OnClickListener {
    final Activity_MyApp_DeleteSha activity;

    ThirdActionClickListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onThirdActionClick();
    }
}
