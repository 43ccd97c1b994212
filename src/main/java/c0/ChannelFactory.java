package c0;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/** Builds the alarm channel (eq_alarm_v1) and the notice channel (eq_notice_v1) for AlertNotifier. */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    // Nothing has to exist before a channel is built; this marks the start of each channel's setup.
    public static void prepareChannel() {
    }

    public static NotificationChannel newAlarmChannel() {
        return new NotificationChannel("eq_alarm_v1", "지진 경보", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel newNoticeChannel() {
        return new NotificationChannel("eq_notice_v1", "지진 정보", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void applyCommon(NotificationChannel channel) {
        channel.setDescription("진도가 큰 지진이 오기 전에 사이렌으로 알립니다.");
        channel.enableVibration(true);
    }

    public static void applyAlarmExtras(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
    }

    public static void applyLockscreen(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void applyDnd(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void applySilent(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }
}
