/*
 * Dialog button handler that closes the dialog, broadcasts an intent with action ACTION_CLOSE, and
 * then finishes the main activity.
 */
package com.evtavia.nameonaniversaryphoto;

import android.content.DialogInterface;
import android.content.Intent;

class ExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The broadcast is sent before finish() is called.
        Intent closeIntent = new Intent("ACTION_CLOSE");
        this.activity.sendBroadcast(closeIntent);
        this.activity.finish();
    }
}
