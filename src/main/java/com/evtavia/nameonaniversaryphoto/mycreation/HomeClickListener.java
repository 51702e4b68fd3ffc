/*
 * Returns to MainActivity on click.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.content.Intent;
import android.view.View;

import com.evtavia.nameonaniversaryphoto.MainActivity;

class HomeClickListener implements View.OnClickListener {

    final Activity_MyApp_DeleteSha activity;

    HomeClickListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        // Finishing here removes the current activity, so back does not lead to it again.
        activity.finish();
    }
}
