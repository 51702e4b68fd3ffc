/*
 * Click handler that opens the app's store page through an ACTION_VIEW intent built from
 * AppConstants.appUrl.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenMarketListener implements View.OnClickListener {
    final MainActivity activity;

    OpenMarketListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(AppConstants.appUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity.getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }
}
