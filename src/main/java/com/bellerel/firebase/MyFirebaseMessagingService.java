/*
 * Turns each incoming Firebase Cloud Messaging data payload into a system notification that opens
 * NewsActivity for a given news item. onMessageReceived serializes the payload map to JSON with
 * Gson, reads the type, body and news_id keys, and passes the body and ID to sendNotification.
 * sendNotification builds the channel, the launch intent and the notification, then posts it. The
 * static notifications_type field is overwritten on every message and is shared across the
 * process.
 */
package com.bellerel.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.bellerel.R;
import com.bellerel.news.NewsActivity;
import com.bellerel.utils.AppConstants;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    static String notifications_type = "chat";
    public static ArrayList<String> arr_user_names = new ArrayList<>();
    public static ArrayList<String> arr_msg_body = new ArrayList<>();

    private String MESSAGE_BODY = "body";
    private String MESSAGE_FROM = "title";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Reset first so a parse failure leaves the type as chat; a payload with no type key still
        // yields an empty string from optString below.
        notifications_type = "chat";
        Map<String, String> data = remoteMessage.getData();
        JSONObject json = null;
        Gson gson = new Gson();

        // Gson turns the string map into a flat JSON object, so every value read below is a
        // string, and a missing key comes back from optString as an empty string.
        String strResponse = gson.toJson(data);

        Log.v(TAG, "json response-->"+ strResponse);

        try {
            json = new JSONObject(strResponse);

            notifications_type = json.optString("type");
            String msg = json.optString(MESSAGE_BODY);
            String news_id =  json.optString("news_id");
            Log.v(TAG, "Type---->" + notifications_type);
            // The body value becomes the notification title, so a payload without it yields an
            // empty title.
            sendNotification(this, msg,news_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendNotification(Context context, String str_msg, String news_id) {
        Intent intent = new Intent(context, NewsActivity.class);

        // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK replaces
        // any existing task so NewsActivity starts fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(AppConstants.EXTRA_FROM_NOTIFICATION, true);
        intent.putExtra(AppConstants.NEWS_ID,news_id);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // The millisecond clock cast to int truncates but almost always differs between calls, so
        // each notification is posted separately instead of replacing the previous one.
        int requestID = (int) System.currentTimeMillis();
        // Channels exist only from Android O on; creating a channel with an existing ID again is
        // permitted, so this runs on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "channel-01";
            String channelName = "Channel Name";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // unique data so each notification gets its own PendingIntent
        intent.setData(Uri.parse("imagelines://"+ SystemClock.elapsedRealtime()));
        // The channel ID here must match the one created above, or on Android O and later the
        // notification is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,"channel-01")
                .setSmallIcon(R.drawable.newspaper)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),R.drawable.app_icon))
                .setContentTitle(str_msg).setShowWhen(true)
                .setAutoCancel(true).setSound(defaultSoundUri);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        // Request code 0 is shared by all calls, so the unique data URI set above is what keeps
        // each PendingIntent distinct; FLAG_UPDATE_CURRENT would otherwise only refresh the extras
        // of a matching one.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setSound(defaultSoundUri);
        // Posting with requestID as the notification ID means a later message never overwrites
        // this one unless the IDs happen to collide.
        notificationManager.notify(requestID, notificationBuilder.build());

    }
}
