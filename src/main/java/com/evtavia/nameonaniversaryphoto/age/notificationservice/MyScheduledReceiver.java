/*
 * Runs once per alarm and posts a reminder for every member whose stored day and month match
 * today. onReceive starts MyService, which schedules the next alarm when notifications are on,
 * because the alarm set here fires only once. It then reads all rows, counts anniversaries against
 * all other types, and collects the matching names. It builds one notification, id 123, shaped by
 * the notification, sound and vibrate preferences. scheduleAlarm and cancelAlarm both use a
 * broadcast PendingIntent for this class with request code 1, and NotificationCancel builds the
 * same one, so any of them replaces or removes the single pending alarm.
 */
package com.evtavia.nameonaniversaryphoto.age.notificationservice;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.os.StrictMode;

import androidx.core.app.NotificationCompat;

import com.evtavia.nameonaniversaryphoto.R;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;
import com.evtavia.nameonaniversaryphoto.core.util.CurrentDate;
import com.evtavia.nameonaniversaryphoto.core.util.DialogHelper;
import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;

import java.util.Calendar;

public class MyScheduledReceiver extends BroadcastReceiver
{
	MemberDao memberDao;

	/**
	 * Static, so every instance shares these counters; onReceive resets them before each scan, and
	 * totalCount is also the next free slot in names.
	 */
	private static int birthdayCount;
	private static int anniversaryCount;
	private static int totalCount;
	/**
	 * Read only when at least one row matches today; the defaults of true apply when a key is
	 * unset.
	 */
	Boolean notiOn;
	Boolean soundOn;
	Boolean vibrateOn;

	/**
	 * Adds high priority before building; onReceive calls this only on API levels above
	 * ICE_CREAM_SANDWICH_MR1.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private Notification buildNotification(NotificationCompat.Builder builder)
	{
		builder.setPriority(NotificationCompat.PRIORITY_HIGH);
		return builder.build();
	}

	/**
	 * Builds the same PendingIntent as scheduleAlarm (this class, request code 1, no extras), so
	 * AlarmManager matches it and drops the pending alarm.
	 */
	public void cancelAlarm(Context context)
	{

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, MyScheduledReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		am.cancel(pendingIntent);
		    
		AlarmManager am2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE); 
		Intent i2 = new Intent(context, MyScheduledReceiver.class);
		PendingIntent pi2 = PendingIntent.getBroadcast(context, 1, i2, PendingIntent.FLAG_UPDATE_CURRENT);

		am2.cancel(pi2);

	}

	/**
	 * Targets today at the hour and minute TimePreference reads from notifyTime, with seconds and
	 * milliseconds zeroed. If that moment has already passed, it moves to the same time tomorrow.
	 */
	public void scheduleAlarm(Context context, String notifyTime)
	{

		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, TimePreference.getHour(notifyTime));
		calendar.set(Calendar.MINUTE, TimePreference.getMinute(notifyTime));
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		Calendar calendarNow = Calendar.getInstance();

		// Example: at 21:30 with a target of 20:00, today's 20:00 is already past, so the alarm
		// goes to 20:00 tomorrow.
		if (calendarNow.after(calendar))
		{
		    //increment the day
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}

		// A past target has already been pushed a day ahead, so this branch is reached only when
		// the target equals the current instant to the millisecond.
		if (calendar.compareTo(calendarNow) <= 0) 
		{
			DialogHelper.showMessage(context, "Invalid Date/Time",false,false);
		} 
		else 
		{   
		    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		    Intent i = new Intent(context, MyScheduledReceiver.class);
		    PendingIntent pi = PendingIntent.getBroadcast(context, 1, i, PendingIntent.FLAG_UPDATE_CURRENT);
	    
		    // Cancelling and then setting the same PendingIntent leaves exactly one alarm for this
		    // receiver; RTC_WAKEUP wakes the device at that wall-clock time.
		    am.cancel(pi); // cancel any pending alarm
		    am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi); 

		}
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{

	    // am.set fires only once, so the service's onStartCommand is what sets up the next day's
	    // alarm.
	    context.startService(new Intent(context, MyService.class));
	    
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) 
		{
		    // Turns off StrictMode thread checks, so the database reads below are not reported on
		    // this thread.
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}

		// opens the database
		memberDao = new MemberDao(context);
		memberDao.open();
		// Cursor columns: 1 is the name, 2 the day, 3 the month and 5 the type. Column 5 must not
		// be null because equals is called on it. Month and day are compared directly with
		// CurrentDate, so both must use the same numbering.
		Cursor mCursor = memberDao.queryAll();
		birthdayCount = 0;
		anniversaryCount = 0;
		totalCount = 0;

		// With no rows the array stays empty and the loop is skipped; the cursor is still closed
		// below.
		String[] names = {};  

		if (mCursor.getCount() > 0)
		{
			CurrentDate date = new CurrentDate();
			// Sized to the row count, so names can hold every row even if every row matches today.
			names = new String[mCursor.getCount()];

			// get all dates
			while (mCursor.moveToNext()) {   
				int month = mCursor.getInt(3);
				int day = mCursor.getInt(2);

				// The year is never read, so an entry matches on the same day and month every
				// year.
				if (month == date.getMonth() && day == date.getDay())
				{
					// if anniversary...
					if (mCursor.getString(5).equals("Anniversary"))
					{
						anniversaryCount++;
					}
					// else it is a birthday
					else
					{
						birthdayCount++;
					}
					names[totalCount] = mCursor.getString(1);
					totalCount++;
				}
			}
		}

		// don't forget to close the database
		mCursor.close();
		memberDao.close(); 

		// With no matches, no preference is read and nothing is posted.
		if (totalCount > 0)
		{
			notiOn = SettingActivity.SettingsFragment.getBooleanPref(context, "NotiOnOff", true);
			soundOn = SettingActivity.SettingsFragment.getBooleanPref(context, "SoundOnOff", true);
			vibrateOn = SettingActivity.SettingsFragment.getBooleanPref(context, "VibrateOnOff", true);

			// only if notifications are on
			if (notiOn)
			{	
				String notifyMessage = "";
				// Example: 2 birthdays and 1 anniversary give "2 Birthdays, 1 Anniversary. Send
				// him/her good thoughts!".
				if (birthdayCount > 0 && anniversaryCount > 0)
				{
					notifyMessage = birthdayCount + " Birthdays, " + anniversaryCount + " Anniversary. Send him/her good thoughts!";
				}
				else if (birthdayCount == 0 && anniversaryCount > 0)
				{
					notifyMessage = anniversaryCount + " Anniversary. Send him/her good thoughts!";
				}
				else if (birthdayCount > 0 && anniversaryCount == 0)
				{
					notifyMessage = birthdayCount + " Birthdays. Send him/her good thoughts!";
				}
				else
				{
					notifyMessage = totalCount + " Birthdays. Send him/her good thoughts!";
				}

				PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
				// A partial wake lock keeps the CPU running while the notification is built and
				// posted, until it is released after notify.
				PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
				wl.acquire();

				Intent intent1 = new Intent(context, AgeMainActivity.class);

				intent1.putExtra("isNotification", true);

				NotificationCompat.Builder builder = new NotificationCompat.Builder(context);	
				builder.setContentTitle("Age Calculator");	
				builder.setContentText(notifyMessage);
				builder.setTicker("Birthday Reminder");
				builder.setSmallIcon(R.mipmap.bday);  
				builder.setAutoCancel(true);
				// "Remind me later" action snoozes the reminder
				builder.addAction(R.drawable.remindlater, "Remind me later", PendingIntent.getBroadcast(context, 12345, new Intent(context, NotificationCancel.class), PendingIntent.FLAG_ONE_SHOT));
				// This activity PendingIntent and the broadcast one for the action share request
				// code 12345 but are different kinds, so neither replaces the other. FLAG_ONE_SHOT
				// lets each one fire only once.
				PendingIntent pIntent = PendingIntent.getActivity(context, 12345, intent1, PendingIntent.FLAG_ONE_SHOT);

				builder.setContentIntent(pIntent);

				Notification notification;

				// When expanded, the notification shows one line per matching name, in cursor
				// order, under the message used as the summary.
				NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
				style.setBigContentTitle("Age Calculator");
				style.setSummaryText(notifyMessage);

				// Parse array and add names to new line
				for (int count = 0; count < totalCount; count++)
				{
					style.addLine(names[count]);
				}

				builder.setStyle(style);

				if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
				{
					notification = buildNotification(builder);
				}
				else
				{
					notification = builder.build();
				}

				// The notification is posted with id 123, so a later post replaces an earlier one,
				// and NotificationCancel removes it by that id.
				NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

				// auto cancel works for the body of notification
				notification.flags |= Notification.FLAG_AUTO_CANCEL;

				// enable vibrate if option is enabled in preference menu
				if (vibrateOn)
				{
					// Pattern: wait 1000 ms, vibrate for 1000 ms, then pause for 1000 ms.
					notification.vibrate = new long[]{1000, 1000, 1000};
				}

				// enable phone sound if option is enabled in the preference menu
				if (soundOn)
				{  
					// Add a sound to the notification
					notification.defaults |= Notification.DEFAULT_SOUND;
				}

				// Add an LED to the notification
				notification.ledARGB = Color.GREEN;
				// The LED blinks green, on for 500 ms and off for 500 ms.
				notification.ledOnMS = 500;
				notification.ledOffMS = 500;
				notification.flags |= Notification.FLAG_SHOW_LIGHTS;

				// Last but not least display the notification
				manager.notify(123, notification);

				// Released only after notify, so the device stays awake until the notification is
				// handed to the system.
				wl.release();
			}
		}
	}
}
