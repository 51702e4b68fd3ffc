/*
 * Robolectric tests of the daily reminder. MyService arms an RTC_WAKEUP alarm at the time stored
 * in preferences. Firing that alarm makes MyScheduledReceiver post one notification summing up
 * today's MemberDao records. The tests seed records and boolean switches, start the service and
 * fire its alarm through the shadow AlarmManager. They then inspect the notification, its content
 * intent, its snooze action and the rescheduled alarm, and show NotiOnOff, SoundOnOff and
 * VibrateOnOff turning off the alarm, the sound and the vibration.
 */
package com.evtavia.nameonaniversaryphoto.age.notificationservice;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.evtavia.nameonaniversaryphoto.MainActivity;
import com.evtavia.nameonaniversaryphoto.age.ui.AgeMainActivity;
import com.evtavia.nameonaniversaryphoto.database.MemberDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {

    /**
     * Fetched from the application the runner sets up for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void setPref(String key, boolean value) {
        // commit writes at once, so a service started on the next line already sees the value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, value).commit();
    }

    /** The time the daily alarm is due: the next hour:minute from now. */
    static long nextAt(int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // Worked case: at 09:00, nextAt(8, 30) first builds today 08:30, which is before now, so a
        // day is added and tomorrow 08:30 is returned; at 07:00 it stays today. Seconds and
        // milliseconds are zeroed first, so any time after 08:30:00.000 already rolls over.
        if (at.before(Calendar.getInstance())) {
            at.add(Calendar.DAY_OF_YEAR, 1);
        }
        return at.getTimeInMillis();
    }

    private void addRecord(String name, Calendar date, String category) {
        MemberDao dao = new MemberDao(app);
        dao.open();
        // Calendar months count from zero, hence the +1; the year is fixed at 1990, so the tests
        // expect records to match today by day and month alone.
        dao.insertMember(name, date.get(Calendar.DAY_OF_MONTH), date.get(Calendar.MONTH) + 1, 1990, category, "", null);
        dao.close();
    }

    /** Fires the alarm MyService arms, as the system does at the reminder time. */
    private void startServiceAndFireAlarm() {
        // Flags 0 and start id 1, as for a first start; each call builds a new service instance.
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        // peekNextScheduledAlarm leaves the alarm in the shadow's list while fireAlarm sends its
        // PendingIntent.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // The broadcast is delivered on the main looper, so idling is what runs the receiver.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mainActivityStartsMyServiceWhichArmsTheAlarmOnlyWhenNotificationsAreOn() {
        // The time is stored as an HH:mm string; 08:30 here pairs with nextAt(8, 30) below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("alarm_time", "08:30").commit();
        // Setting up the home screen is what starts MyService, read back as the next started
        // service.
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1).destroy();
        ShadowLooper.idleMainLooper();
        // The "MyScheduledReceiver" broadcast sent on destroy reaches the receiver, which starts the service again.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // getNextScheduledAlarm removes what it returns, so the later peek sees only an alarm
        // scheduled after this point.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(nextAt(8, 30), alarm.triggerAtTime);
        // The alarm's PendingIntent must be a broadcast aimed at MyScheduledReceiver.
        assertTrue(shadowOf(alarm.operation).isBroadcast());
        assertEquals(MyScheduledReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        setPref("NotiOnOff", false);
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        // With NotiOnOff false a fresh start schedules nothing, so no alarm is queued.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }

    @Test
    public void alarmPostsOneNotificationForTodaysRecordsThatOpensTheListOrSnoozesTenMinutes() {
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        // Two records fall today under different categories, and one falls tomorrow, which must
        // not be counted.
        addRecord("Anna", today, "Birthday");
        addRecord("Ben and Cleo", today, "Anniversary");
        addRecord("Dan", tomorrow, "Birthday");
        startServiceAndFireAlarm();

        // buildService does not record a start, so this started service comes from the fired
        // alarm's path.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The receiver holds a wake lock while it posts.
        assertEquals(PackageManager.PERMISSION_GRANTED,
                app.getPackageManager().checkPermission(Manifest.permission.WAKE_LOCK, app.getPackageName()));
        // Exactly one notification, with id 123, covers both of today's records.
        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getNotification(123);
        // One count per category: Anna's birthday and the anniversary record give 1 and 1, and
        // Dan's birthday tomorrow is left out.
        assertEquals("1 Birthdays, 1 Anniversary. Send him/her good thoughts!",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Each of today's names is one line of the expanded text, in the order the test inserted
        // them.
        assertEquals("[Anna, Ben and Cleo]",
                Arrays.toString(notification.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)));
        assertTrue((notification.defaults & Notification.DEFAULT_SOUND) != 0);
        // The vibration pattern is three one-second values.
        assertArrayEquals(new long[]{1000, 1000, 1000}, notification.vibrate);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AgeMainActivity.class.getName(), open.getComponent().getClassName());
        // false is the default here, so the extra must be present and true.
        assertTrue(open.getBooleanExtra("isNotification", false));

        // "Remind me later"
        assertEquals("Remind me later", notification.actions[0].title.toString());
        long before = System.currentTimeMillis();
        try {
            // Sends the snooze action's PendingIntent; any failure to send fails the test.
            notification.actions[0].actionIntent.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        long after = System.currentTimeMillis();
        // The snooze clears the posted notification.
        assertEquals(0, shadowOf(notifications).size());
        ShadowAlarmManager.ScheduledAlarm snooze = shadowOf(alarms).getNextScheduledAlarm();
        // The bounds come from clocks read before and after sending: the trigger is later than
        // nine minutes past the first reading and no later than ten minutes past the second.
        assertTrue(snooze.triggerAtTime > before + 9 * 60000 && snooze.triggerAtTime <= after + 10 * 60000);
        // A multiple of 60000 ms means seconds and milliseconds are zeroed; for example, a send at
        // 12:00:30.250 can give 12:10:00.000, which is over 12:09:30.250, within ten minutes of
        // the after reading and a whole minute.
        assertEquals(0, snooze.triggerAtTime % 60000);
        assertEquals(MyScheduledReceiver.class.getName(),
                shadowOf(snooze.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void soundVibrationAndNotificationsOffAndDaysWithoutRecords() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        addRecord("Dan", tomorrow, "Birthday");
        startServiceAndFireAlarm();
        // Only tomorrow's record exists, so the fired alarm posts nothing.
        assertEquals(0, shadowOf(notifications).size());

        // Dan's record from the first half stays stored, so the count of 2 below also shows that
        // tomorrow is still excluded.
        addRecord("Anna", Calendar.getInstance(), "Birthday");
        addRecord("Eve", Calendar.getInstance(), "Birthday");
        setPref("SoundOnOff", false);
        setPref("VibrateOnOff", false);
        startServiceAndFireAlarm();
        Notification notification = shadowOf(notifications).getNotification(123);
        assertEquals("2 Birthdays. Send him/her good thoughts!",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // With SoundOnOff false the default-sound bit is clear, and with VibrateOnOff false no
        // pattern is set.
        assertEquals(0, notification.defaults & Notification.DEFAULT_SOUND);
        assertNull(notification.vibrate);

        // Cleared first, so the zero count below can only mean the receiver posted nothing.
        notifications.cancelAll();
        setPref("NotiOnOff", false);
        // The receiver is called directly rather than through an alarm, to check that NotiOnOff
        // also holds when a broadcast arrives.
        new MyScheduledReceiver().onReceive(app, new Intent(app, MyScheduledReceiver.class));
        assertEquals(0, shadowOf(notifications).size());
    }
}
