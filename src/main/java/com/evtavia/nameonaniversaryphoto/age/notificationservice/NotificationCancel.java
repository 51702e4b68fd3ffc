/*
 * Handles the notification's "Remind me later" action: it removes notification 123 and sets the
 * MyScheduledReceiver alarm for about ten minutes from now. Its PendingIntent matches
 * scheduleAlarm's (same class, request code 1), so the snooze replaces the daily alarm. When the
 * snooze fires, MyScheduledReceiver starts MyService again, and the service sets the daily time
 * once more when notifications are on.
 */
package com.evtavia.nameonaniversaryphoto.age.notificationservice;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;

import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;

import java.util.Calendar;

public class NotificationCancel extends BroadcastReceiver {

    public void scheduleSnooze(Context context){

        Calendar calendar = Calendar.getInstance();
        // Set alarm so it goes off again in 10 minutes
        calendar.add(Calendar.MINUTE, 10);
        // Zeroing the seconds rounds down. Example: 14:07:45 becomes 14:17:00, which is 9 minutes
        // 15 seconds away.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar calendarNow = Calendar.getInstance();

        if (calendarNow.after(calendar))
        {
            //increment the day
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        if (calendar.compareTo(calendarNow) <= 0)
        {
            DialogHelper.showMessage(context, "Invalid Date/Time",false,false);
        }
        else
        {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, MyScheduledReceiver.class);
            // Same class and request code as MyScheduledReceiver.scheduleAlarm, so this replaces
            // that pending alarm rather than adding a second one.
            PendingIntent pi = PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);

            am.cancel(pi); // cancel any pending alarm
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // cancel notification
        manager.cancel(123);

        // The snooze is scheduled right after the cancel, so the reminder shows again when
        // MyScheduledReceiver next runs and finds matches.
        scheduleSnooze(context);
    }
}
