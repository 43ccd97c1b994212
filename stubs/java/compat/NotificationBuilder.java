// Stand-in for AndroidX's NotificationCompat.Builder (also reached as r.NotificationBuilder):
// its fields are set directly and build() makes the platform Notification from them, with the
// big text of a PluginHandler kind-28 (BigTextStyle) style.
package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import app.compat.PluginHandler;

public final class NotificationBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    // Carries icon, when, sound and flags, as NotificationCompat's mNotification does.
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public String category;
    public int visibility;
    public boolean silent;
    public boolean showWhen = true;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public PluginHandler style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text == null) return null;
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    public static CharSequence cleanText(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    public void setFlag(int mask, boolean value) {
        if (value) notification.flags |= mask;
        else notification.flags &= ~mask;
    }

    public void setStyle(PluginHandler style) {
        this.style = style;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setWhen(notification.when)
                .setShowWhen(showWhen)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setCategory(category)
                .setVisibility(visibility)
                .setSound(notification.sound, notification.audioAttributes);
        if (fullScreenIntent != null) {
            builder.setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0);
        }
        // Any style is applied as a BigTextStyle of its bigText, unlike NotificationCompat, where
        // each Style subclass applies itself to the builder.
        if (style != null) builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        if (silent) {
            // As NotificationCompat does: no sound or vibration, and a lone group child never alerts.
            builder.setSound(null).setVibrate(null).setDefaults(0);
            if (Build.VERSION.SDK_INT >= 26) {
                builder.setGroup("silent").setGroupAlertBehavior(Notification.GROUP_ALERT_SUMMARY);
            }
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
