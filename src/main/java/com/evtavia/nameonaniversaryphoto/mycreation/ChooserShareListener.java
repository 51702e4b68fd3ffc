/*
 * Connects the generic share button on the share screen to Activity_MyApp_DeleteSha, keeping that
 * activity for as long as the button keeps the listener.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.view.View;

/**
 * Holds no state of its own; each click calls shareWithChooser on the activity.
 */
class ChooserShareListener implements View.OnClickListener {
    final Activity_MyApp_DeleteSha activity;

    ChooserShareListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareWithChooser();
    }
}
