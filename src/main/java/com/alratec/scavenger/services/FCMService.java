/*
 * Receives Firebase Cloud Messaging pushes: onNewToken stores the device token, and
 * onMessageReceived reads the payload's "message" and passes the whole push to setUpPendingIntent,
 * which branches on the data "type". Depending on the type, a branch saves order, chat and type
 * values to SavedPrefManager, broadcasts chat text locally, opens an activity, and posts a
 * notification through setUpNoti (a tap opens an activity) or setUpEmptyNoti (no tap action). The
 * fields carry values between these steps and between pushes, so any value the current push does
 * not set keeps what an earlier one left.
 */
package com.alratec.scavenger.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.alratec.scavenger.R;
import com.alratec.scavenger.activity.MainHomeActivity;
import com.alratec.scavenger.activity.PickupRequestActivity;
import com.alratec.scavenger.constant.CommonUtils;
import com.alratec.scavenger.constant.SavedPrefManager;
import com.alratec.scavenger.constant.SentryUtils;
import com.alratec.scavenger.model.ChatFCMResponse;
import com.alratec.scavenger.util.DateParserUtils;
import com.alratec.scavenger.util.NotificationUtils;

import java.util.Date;
import java.util.Objects;

public class FCMService extends FirebaseMessagingService {

    /**
     * Shared per-push state: type, title and message are overwritten by every push, orderId and
     * endDate change only for "order" pushes, and the intent field changes only in the chat and
     * notification branches.
     */
    Intent intent;

    String type;
    String senderId;
    String receiverId;
    String message;
    String orderId;
    String endDate;
    String title;
    /**
     * Starts at 1 but is replaced by NotificationUtils.getID() before each notification, so
     * notifications are posted under the id that call returns.
     */
    int notificationId = 1;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        SavedPrefManager.saveStringPreferences(this,"device_token",token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        SentryUtils.wtf("Notifications", remoteMessage.toString());

        message = "";
        Log.d("REMOTE", remoteMessage.getData().toString());

        if(remoteMessage.getData().get("message") != null) {
            message = remoteMessage.getData().get("message");
        }

        setUpPendingIntent(remoteMessage, message);
    }

    /**
     * Reads type and title from the data map, then switches on type; an absent key yields null,
     * and a null type is routed to the default branch. fallbackMessage is the text read in
     * onMessageReceived, possibly empty.
     */
    private void setUpPendingIntent(RemoteMessage remoteMessage, String fallbackMessage) {
        PendingIntent pendingIntent;

        notificationId = NotificationUtils.getID();

        try {
            if(remoteMessage != null) {
                type = remoteMessage.getData().get("type");
                title = remoteMessage.getData().get("title");
            }
        } catch(Exception e){
            SentryUtils.wtf("Notifications user: ", e);
        }

        // A message without a type is handled like any unknown type
        switch(type == null ? "" : type) {
            case "chat":
                try {
                    message = remoteMessage.getData().get("message");
                } catch(Exception e) {
                    message = fallbackMessage;
                    SentryUtils.wtf("Notifications", e);
                }

                try {
                    Gson gson = new Gson();
                    // Gson returns null for a missing "data" value, so getOrderId then throws;
                    // that case and malformed JSON both land in the catch, which logs and leaves
                    // the saved ids as they were.
                    ChatFCMResponse chatFCMResponse = gson.fromJson(remoteMessage.getData().get("data"), ChatFCMResponse.class);
                    String order_id = chatFCMResponse.getOrderId();
                    String receiver_id = chatFCMResponse.getReceiverId();
                    String sender_id = chatFCMResponse.getSenderId();

                    // The ids are stored crosswise: the incoming sender_id is saved as
                    // "receiver_id" and the incoming receiver_id as "sender_id".
                    SavedPrefManager.saveStringPreferences(getApplicationContext(), "sender_id", receiver_id);
                    SavedPrefManager.saveStringPreferences(getApplicationContext(), "receiver_id", sender_id);
                    SavedPrefManager.saveStringPreferences(getApplicationContext(), "order_id", order_id);

                } catch (Exception e) {
                    Log.e("ERR", e.toString());
                }

                // Read, add one, write back, so a stored 2 becomes 3 for each chat push.
                int savedChatCount = SavedPrefManager.getIntPreferences(getApplicationContext(), "CHAT_COUNT");

                int chatCount = savedChatCount + 1;

                SavedPrefManager.saveIntPreferences(getApplicationContext(),"CHAT_COUNT",chatCount);
                // "Type" holds the last handled kind; only the chat, order and notification
                // branches write it.
                SavedPrefManager.saveStringPreferences(getApplicationContext(),"Type",type);
                intent = new Intent(this,PickupRequestActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CHAT",true);
                // With request code 0 and FLAG_UPDATE_CURRENT, pending intents for the same
                // activity share one PendingIntent, since extras are not part of the match; the
                // latest call replaces its extras, here setting CHAT to true.
                pendingIntent = PendingIntent.getActivity(getApplicationContext(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);


                // Reaches in-process receivers registered for action "chat" before the
                // notification is posted, carrying the text under "message".
                Intent chatBroadcast = new Intent("chat");
                chatBroadcast.putExtra("message",message);
                LocalBroadcastManager.getInstance(this).sendBroadcast(chatBroadcast);

                setUpNoti(message, pendingIntent, notificationId);
                break;
            case "order":
                Log.e("ORDER", "NEW ORDER");
                try {
                    // If a read throws, the fields keep whatever they held at that point, and the
                    // parse below still runs with endDate as it stands.
                    endDate = remoteMessage.getData().get("end_date");
                    Log.e("SERVER_END_DATE", endDate);
                    orderId = remoteMessage.getData().get("order_id");
                    message = remoteMessage.getData().get("message");
                } catch(Exception e) {
                    SentryUtils.wtf("Notifications", e);
                }

                // The server end date is converted to device time, then rewritten as a
                // yyyy-MM-dd'T'HH:mm:ss string to be saved as "end_date".
                Date date = DateParserUtils.formatServerDateToDeviceCurrentTime(endDate);

                boolean is_picking_up = SavedPrefManager.getBooleanPreferences(FCMService.this, "IS_PICKING_UP");

                String stringDate = CommonUtils.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss");
                Log.e("SAVED_END_DATE", stringDate);

                // While IS_PICKING_UP is set, nothing is saved, so the pickup under way keeps its
                // order id, and no screen or notification is raised.
                if(!is_picking_up) {
                    // order_id, Type and end_date are written together, replacing any order_id a
                    // chat push saved earlier.
                    SavedPrefManager.saveStringPreferences(this,"order_id",orderId);
                    SavedPrefManager.saveStringPreferences(this,"Type",type);
                    SavedPrefManager.saveStringPreferences(this, "end_date", stringDate);

                    // This local intent shadows the field, which stays unchanged;
                    // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a
                    // service, not an activity.
                    Intent intent = new Intent(this, PickupRequestActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    // The pickup screen opens at once, and the notification below, titled with
                    // R.string.new_order, reopens it on tap.
                    startActivity(intent);

                    String new_order = getResources().getString(R.string.new_order_message);
                    setUpNoti(new_order, pendingIntent, notificationId, getResources().getString(R.string.new_order));
                }
                break;
            // Uses the text passed from onMessageReceived, so a push without "message" posts an
            // empty body, titled with the data's title.
            case "notification":
                intent = new Intent(this, MainHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SavedPrefManager.saveStringPreferences(this,"Type",type);
                pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                setUpNoti(fallbackMessage, pendingIntent, notificationId);
                break;
            // Opens the home screen at once and posts a notification with no tap action. The fixed
            // text is used only if the read throws; an absent key simply gives null.
            case "cancel order": {
                Intent intent = new Intent(this, MainHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                try {
                    message = remoteMessage.getData().get("message");
                } catch(Exception e) {
                    message = "order dibatalkan oleh customer";
                    SentryUtils.wtf("Error getting message", e);
                }

                setUpEmptyNoti(message, notificationId);
                break;
            }
            // Handled like "cancel order", differing only in the fallback text.
            case "dtbm transfer": {
                Intent intent = new Intent(this, MainHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                try {
                    message = Objects.requireNonNull(remoteMessage).getData().get("message");
                } catch(Exception e) {
                    message = "dtbm diterima";
                    SentryUtils.wtf("Error getting message", e);
                }

                setUpEmptyNoti(message, notificationId);
                break;
            }
            // Covers a missing or unrecognized type and posts a notification with no tap action.
            default:
                Log.d("Notification", "Empty Notification");

                if(title == null){
                    title = "Octopus";
                }
                // A missing "message" key gives null, not an exception, and setUpEmptyNoti then
                // logs it as "null" through String.valueOf.
                try {
                    message = Objects.requireNonNull(remoteMessage).getData().get("message");
                } catch (Exception e) {
                    message = "new notification";
                    SentryUtils.wtf("Error getting message", e);
                }
                setUpEmptyNoti(message, notificationId);
                break;
        }
    }

    /**
     * Posts a notification with a fixed title and no content intent, so a tap opens nothing. If no
     * NotificationManager is available, it returns without posting.
     */
    private void setUpEmptyNoti(String messageBody, int notifId) {
        Log.d("Empty Notif Message: ", String.valueOf(messageBody));
        NotificationCompat.Builder notificationBuilder;
        Notification notification;
        Uri defaultRty = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if(manager == null) {
            return;
        }

        // On API 26 and later a channel must exist before posting. "scav_default" is created only
        // when absent, so its name, description and vibration come from whichever call created it
        // first, and later message bodies never change the description.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = manager.getNotificationChannel("scav_default");
            if(notificationChannel == null) {
                notificationChannel = new NotificationChannel(
                        "scav_default", "Octopus Notification",
                        NotificationManager.IMPORTANCE_HIGH
                );
                notificationChannel.setDescription(messageBody);
                notificationChannel.enableVibration(true);
                manager.createNotificationChannel(notificationChannel);
            }
            notificationBuilder = new NotificationCompat.Builder(this, notificationChannel.getId())
                    .setContentTitle("Octopus Notification")
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(messageBody)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setSound(defaultRty);

            notification = notificationBuilder.build();
        } else {
            // Before API 26 there are no channels, so importance goes through the builder
            // priority. It is raised to high only on API 24 and 25; older versions keep the
            // default priority.
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle("Octopus Notification")
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(messageBody)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setSound(defaultRty);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }
            notification = notificationBuilder.build();
        }

        // Notifying with an id that is already showing replaces that notification instead of
        // adding a second one.
        manager.notify(notifId, notification);
    }

    /**
     * Builds the same notification as setUpEmptyNoti, but titled with the title field from the
     * current push and opening pendingIntent on tap. A null manager only skips channel creation
     * and posting; the notification is still built.
     */
    private void setUpNoti(String messageBody, PendingIntent pendingIntent, int notifId) {
        Uri defaultRty = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;
        Notification notification;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = manager != null ? manager.getNotificationChannel("scav_default") : null;
            // If this call creates the channel, the channel's user-visible name is the current
            // push title.
            if(notificationChannel == null) {
                notificationChannel = new NotificationChannel(
                        "scav_default", title,
                        NotificationManager.IMPORTANCE_HIGH
                );
                notificationChannel.setDescription(messageBody);
                notificationChannel.enableVibration(true);
                if(manager != null) {
                    manager.createNotificationChannel(notificationChannel);
                }
            }
            notificationBuilder = new NotificationCompat.Builder(this, notificationChannel.getId())
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(messageBody)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setSound(defaultRty);

            notification = notificationBuilder.build();
        } else {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(messageBody)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setSound(defaultRty);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }
            notification = notificationBuilder.build();
        }
        if(manager != null) {
            manager.notify(notifId, notification);
        }
    }

    /**
     * Variant that takes the title as a parameter instead of reading the field; the order branch
     * calls it with a resource string title.
     */
    private void setUpNoti(String messageBody, PendingIntent pendingIntent, int notifId, String Title) {
        Uri defaultRty = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;
        Notification notification;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = manager != null ? manager.getNotificationChannel("scav_default") : null;
            if(notificationChannel == null) {
                notificationChannel = new NotificationChannel(
                        "scav_default", Title,
                        NotificationManager.IMPORTANCE_HIGH
                );
                notificationChannel.setDescription(messageBody);
                notificationChannel.enableVibration(true);
                if(manager != null) {
                    manager.createNotificationChannel(notificationChannel);
                }
            }
            notificationBuilder = new NotificationCompat.Builder(this, notificationChannel.getId())
                    .setContentTitle(Title)
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(messageBody)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setSound(defaultRty);

            notification = notificationBuilder.build();
        } else {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(Title)
                    .setSmallIcon(R.drawable.ic_icon_notifications_octopus)
                    .setContentText(messageBody)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(pendingIntent)
                    .setSound(defaultRty) ;

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }
            notification = notificationBuilder.build();

        }
        if(manager != null) {
            manager.notify(notifId, notification);
        }
    }
}
