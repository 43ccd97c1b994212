/*
 * Posts the app's alert notifications and plays a looping siren. The constructor builds the alert
 * sound URI and alarm audio attributes and, from Android 8, registers an alarm channel and a
 * notice channel. notify posts either an alarm (fixed id 1001, full-screen, ongoing) or a notice
 * (rotating ids); when sound is requested and enabled it starts a looping MediaPlayer kept in a
 * static field. cancel stops that player and the voice player held by AlertVoice, clears the token
 * and removes the alarm. The sound flag, token and player are static and so shared by every
 * instance.
 */
package app.teldelix;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

import app.compat.PluginHandler;

import c0.ChannelFactory;

import kr.seldalia.eqguard.MainActivity;
import kr.seldalia.eqguard.resident.R;

import compat.NotificationBuilder;
import r.NotificationsCompat;
import r.PermissionCompat;
import r.b0_2;
import r.m_2;

import x6.AlarmHelper;

public final class AlertNotifier {
    /**
     * Generated once when the class loads, so it differs on each process start; every tap intent
     * carries it.
     */
    public static final String instanceId = UUID.randomUUID().toString();
    /**
     * Read by notify: when false, an alarm uses the insistent notification sound instead of the
     * app's own player.
     */
    public static volatile boolean soundEnabled;
    /**
     * Set on every alarm post and cleared by cancel.
     */
    public static volatile String activeToken;
    /**
     * At most one siren plays at a time, because startPlayer returns early while this is set.
     */
    public static MediaPlayer activePlayer;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Context context;
    public final b0_2 notificationManager;
    public final Uri soundUri;
    public final AudioAttributes audioAttributes;
    /**
     * Notice ids run 2001 to 2500, then wrap to 2000 and climb again, since each post increments
     * before use.
     */
    public int nextNotificationId = 2000;

    public AlertNotifier(Context context) {
        this.context = context;
        this.notificationManager = new b0_2(context);
        // Points at the bundled alert sound, used both by the alarm channel and by the siren
        // player.
        this.soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alert);
        this.audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // Channels exist only from Android 8; below that, notify puts the sound and stream on the
        // notification itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);

            ChannelFactory.prepareChannel();
            NotificationChannel alarm = ChannelFactory.newAlarmChannel();
            ChannelFactory.applyCommon(alarm);
            alarm.setSound(soundUri, audioAttributes);
            ChannelFactory.applyAlarmExtras(alarm);
            // Pattern in milliseconds: no initial delay, then three 800 ms buzzes separated by 400
            // ms pauses.
            alarm.setVibrationPattern(new long[]{0L, 800L, 400L, 800L, 400L, 800L});
            ChannelFactory.applyLockscreen(alarm);
            ChannelFactory.applyDnd(alarm);

            ChannelFactory.prepareChannel();
            NotificationChannel notice = ChannelFactory.newNoticeChannel();
            ChannelFactory.applySilent(notice);
            ChannelFactory.applyLockscreen(notice);

            manager.createNotificationChannels(Arrays.asList(alarm, notice));
        }
    }

    public boolean canPostNotifications() {
        // Posting needs notifications enabled for the app and, from Android 13, the runtime
        // permission granted as well.
        boolean enabled = NotificationsCompat.areNotificationsEnabled(notificationManager.b);
        if (!enabled) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return PermissionCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void openAppSettings(Activity activity) {
        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + context.getPackageName())));
    }

    // Asks for the notification permission once; afterwards opens the system settings instead.
    public void openNotificationSettings(Activity activity) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("eq_alert_native", Context.MODE_PRIVATE);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU
                && PermissionCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED
                && !sharedPreferences.getBoolean("asked_post_notifications", false)) {
            // The request is recorded before asking, so after a denied or dismissed dialog later
            // calls go to the settings screen.
            sharedPreferences.edit().putBoolean("asked_post_notifications", true).apply();
            PermissionCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 7301);
            return;
        }
        // From Android 8 the app's notification settings page opens directly; older versions fall
        // back to the general app details page.
        if (sdk >= Build.VERSION_CODES.O) {
            activity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()));
            return;
        }
        openAppSettings(activity);
    }

    public boolean notify(String title, String body, String token, boolean withSound) {
        if (withSound) {
            // Only alarms record the token; notices leave the current one as it is.
            activeToken = token;
        }

        // The app's own siren plays only when the caller asks for sound and the shared flag allows
        // it.
        boolean sound = withSound && soundEnabled;

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("kr.seldalia.eqguard.ALARM", withSound);
        intent.putExtra("kr.seldalia.eqguard.ALARM_TOKEN", instanceId);
        // Alarms and notices use request codes 1001 and 0, so they are distinct pending intents
        // and updating one's extras never overwrites the other's.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, withSound ? 1001 : 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // On Android 8 and later the channel decides the sound behaviour; the alarm channel
        // carries the sound set in the constructor.
        NotificationBuilder builder =
                new NotificationBuilder(context, withSound ? "eq_alarm_v1" : "eq_notice_v1");
        builder.notification.icon = R.drawable.ic_stat_eq;
        builder.contentTitle = NotificationBuilder.cleanText(title);
        builder.contentText = NotificationBuilder.cleanText(body);
        PluginHandler style = new PluginHandler(28, false);
        style.bigText = NotificationBuilder.cleanText(body);
        builder.setStyle(style);
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        builder.contentIntent = contentIntent;

        if (withSound) {
            builder.priority = Notification.PRIORITY_MAX;
            builder.category = Notification.CATEGORY_ALARM;
            // The full-screen intent reuses the tap intent, so both open the same activity.
            builder.fullScreenIntent = contentIntent;
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);
            // Ongoing and not auto-cancelled, the alarm stays until cancel removes id 1001.
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);

            // Without channels, the alarm sound, stream and attributes go on the notification
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Notification base = builder.notification;
                base.sound = soundUri;
                base.audioStreamType = AudioManager.STREAM_ALARM;
                base.audioAttributes = m_2.a(m_2.d(m_2.c(m_2.b(), AudioAttributes.CONTENT_TYPE_SONIFICATION), AudioAttributes.USAGE_ALARM));
            }

            // When the app plays its own looping siren, the builder is marked silent so the
            // notification doesn't sound as well.
            if (sound) {
                builder.silent = true;
                startPlayer(context);
            }
        } else {
            builder.priority = Notification.PRIORITY_DEFAULT;
            builder.category = Notification.CATEGORY_STATUS;
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        }

        // A missing permission or disabled notifications returns false without posting, the same
        // result as a rejected post.
        if (!canPostNotifications()) {
            Log.w("EqAlert", "알림 권한이 없어 알림을 게시하지 못했습니다");
            return false;
        }

        Notification notification = builder.build();

        // Without the app's player, the insistent flag makes the notification sound repeat until
        // it is dismissed.
        if (withSound && !sound) {
            notification.flags |= Notification.FLAG_INSISTENT;
        }

        try {
            int id;
            // Alarms always replace the single id 1001, while notices take the next id in the
            // cycle so several can show at once.
            if (withSound) {
                id = 1001;
            } else {
                nextNotificationId = nextNotificationId >= 2500 ? 2000 : nextNotificationId + 1;
                id = nextNotificationId;
            }
            notificationManager.a(id, notification);
            return true;
        } catch (SecurityException e) {
            Log.w("EqAlert", "알림 게시 거부: " + e.getMessage());
            return false;
        }
    }

    private void startPlayer(Context context) {
        if (activePlayer != null) return;
        try {
            MediaPlayer player = new MediaPlayer();
            player.setAudioAttributes(audioAttributes);
            player.setDataSource(context, soundUri);
            // Looping keeps the siren going until cancel stops it.
            player.setLooping(true);
            // prepare is synchronous, so the resource loads on the calling thread before playback
            // starts.
            player.prepare();
            player.start();
            activePlayer = player;
        } catch (Exception e) {
            Log.w("EqAlert", "사이렌 재생 실패: " + e.getMessage());
            // After any failure no player is recorded, so a later alarm can try again.
            activePlayer = null;
        }
    }

    public void cancel() {
        AlertVoice.generation++;
        MediaPlayer voicePlayer = AlertVoice.voicePlayer;
        if (voicePlayer != null) {
            // The shared field is cleared before release, so nothing reads a released player
            // through it.
            AlertVoice.voicePlayer = null;
            try {
                voicePlayer.release();
            } catch (Exception e) {
                Log.w("EqVoice", "음성 플레이어 해제 실패: " + e.getMessage());
            }
        }
        AlertVoice.voiceListener = null;
        if (activePlayer != null) {
            try {
                activePlayer.stop();
            } catch (IllegalStateException e) {
                Log.w("EqAlert", "사이렌 정지 실패: " + e.getMessage());
            }
            // Release runs even when stop threw.
            activePlayer.release();
        }
        activePlayer = null;
        activeToken = null;
        // Only the alarm id 1001 is removed; notice notifications stay shown.
        notificationManager.b.cancel(null, 1001);
        AlarmHelper.cancelAll(context);
    }

}
