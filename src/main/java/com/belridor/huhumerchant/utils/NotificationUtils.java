/*
 * Posts a notification whose sound depends on the flag fixed at construction; from Android 8 that
 * choice lives in the channel, earlier in the builder's defaults.
 */
package com.belridor.huhumerchant.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * 发送通知；sound 为 true 时带默认声音/振动（Android 8+ 用高优先级渠道），否则静默。
 */
public class NotificationUtils {

    private final Context context;
    private final boolean sound;
    private final NotificationManager manager;

    public NotificationUtils(Context context, boolean sound) {
        this.context = context;
        this.sound = sound;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void sendNotification(String title, String content, int smallIcon, PendingIntent contentIntent, int notificationId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Separate channel ids per mode, because a channel's importance cannot be changed once
            // created; creating an existing id again keeps its settings.
            String channelId = sound ? "notice" : "notice_silent";
            manager.createNotificationChannel(new NotificationChannel(channelId, sound ? "通知" : "静默通知",
                    sound ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
            // Before channels, sound and vibration come from the defaults; without them the
            // notification is silent.
            if (sound) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
        }
        builder.setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Posting again with the same id replaces the earlier notification.
        manager.notify(notificationId, builder.build());
    }
}
