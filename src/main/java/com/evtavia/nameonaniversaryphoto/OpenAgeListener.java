/*
 * Click handler that starts AgeMainActivity from the main activity with the boolean extra
 * isNotification set to false.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.Intent;
import android.view.View;

import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;

class OpenAgeListener implements View.OnClickListener {
    final MainActivity activity;

    OpenAgeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, AgeMainActivity.class);
        // The extra is always false for launches made through this listener.
        intent.putExtra("isNotification", false);
        this.activity.startActivity(intent);
    }
}
