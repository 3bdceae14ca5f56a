/*
 * Posts a notification with a given title and body, giving each post a fresh id so earlier ones
 * stay visible. On Android O and later it goes through one shared channel created on first use; on
 * older versions it is built without a channel and raised to high priority from Android N. Sound,
 * vibration and lights come from the system defaults.
 */
package com.alratec.scavenger.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alratec.scavenger.R;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUtils {

    /**
     * Counter behind getID; because incrementAndGet runs first, the first id handed out is 2, and
     * concurrent callers still get distinct values.
     */
    private static final AtomicInteger nextNotificationId = new AtomicInteger(1);


    public static void showNotification(String title, String body, Context context){

        Notification notification;

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Looks the channel up first so that it is created only once.
            NotificationChannel mChannel = mNotificationManager != null ? mNotificationManager
                    .getNotificationChannel("scav_default") : null;

            if(mChannel == null) {
                // The channel takes the title and body of the first notification as its name and
                // description; later calls reuse it unchanged, along with its high importance.
                mChannel = new NotificationChannel("scav_default",title,
                        NotificationManager.IMPORTANCE_HIGH);
                mChannel.setDescription(body);
                mChannel.enableVibration(true);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }

            NotificationCompat.Builder mBuilder;
            mBuilder = new NotificationCompat.Builder(context, mChannel.getId())
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setSound(notificationSound);

            notification = mBuilder.build();
        } else {

            NotificationCompat.Builder mBuilder = new  NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setSound(notificationSound);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Only reached on Android N up to before O, since O and later take the branch
                // above.
                mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }
            notification = mBuilder.build();
        }

        if(mNotificationManager != null)
            mNotificationManager.notify(getID(), notification);
    }

    public static int getID(){
        return nextNotificationId.incrementAndGet();
    }
}
