/*
 * Background service that MyScheduledReceiver starts on each alarm. On each start, if
 * notifications were on when the service was created, it schedules the next alarm at the
 * alarm_time preference (default "00:00").
 */
package com.evtavia.nameonaniversaryphoto.age.notificationservice;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.preference.PreferenceManager;

public class MyService extends Service 
{
	MyScheduledReceiver receiver = new MyScheduledReceiver();
	/**
	 * Read once in onCreate, so a toggle made while the service is alive is not seen by
	 * onStartCommand.
	 */
	Boolean notificationsEnabled;
	
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override  
    public void onCreate()
    {	    
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) 
	    {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
	    }
        notificationsEnabled = SettingActivity.SettingsFragment.getBooleanPref(this, "NotiOnOff", true);
        super.onCreate();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // When the service is terminated, an implicit "MyScheduledReceiver" broadcast is sent.
        Intent broadcastIntent = new Intent("MyScheduledReceiver");
        sendBroadcast(broadcastIntent);
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startIds)
    {
        super.onStartCommand(intent, flags, startIds);
        if (notificationsEnabled)
        {
        	receiver.scheduleAlarm(this, PreferenceManager.getDefaultSharedPreferences(this).getString("alarm_time", "00:00"));
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand, and so the scheduling, again.
        return START_STICKY;
    } 
}
