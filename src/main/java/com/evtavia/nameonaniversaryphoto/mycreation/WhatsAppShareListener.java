/*
 * Sends the activity's current image straight to the com.whatsapp package as a JPEG content URI,
 * or shows a toast when that package is not installed.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

class WhatsAppShareListener implements View.OnClickListener {

    final Activity_MyApp_DeleteSha activity;

    WhatsAppShareListener(Activity_MyApp_DeleteSha activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isPackageInstalled("com.whatsapp")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The file comes from activity.imagePath at click time and is exposed through the
            // app's FileProvider authority.
            Uri uriForFile = FileProvider.getUriForFile(activity.getApplicationContext(), "com.evtavia.nameonaniversaryphoto.provider", new File(activity.imagePath));
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            intent.setType("image/jpeg");
            // With the package fixed, startActivity would throw ActivityNotFoundException if no
            // matching app existed, which is why installation is checked first.
            intent.setPackage("com.whatsapp");
            activity.startActivity(intent);
            return;
        }
        Toast.makeText(activity, "Sorry You have No Application Installed", Toast.LENGTH_SHORT).show();
    }
}
