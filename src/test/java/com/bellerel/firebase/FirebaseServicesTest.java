/*
 * Robolectric tests of the app's two Firebase services. A MESSAGING_EVENT intent's extras become
 * the message data. The test reads back the resulting notification, then starts NewsActivity with
 * the notification's content intent, which makes NewsActivity open DetailsActivity for that story
 * id. The token test checks only the debug log line, so the random token's value never matters.
 */
package com.bellerel.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bellerel.TestSupport;
import com.bellerel.detailsScreen.DetailsActivity;
import com.bellerel.news.NewsActivity;
import com.bellerel.utils.AppConstants;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {

    @Test
    public void pushMessageNotifiesAndItsIntentOpensThatStory() throws Exception {
        TestSupport.server();
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("body", "Park approved").putExtra("news_id", "1").putExtra("type", "news");
        // Each extra (body, news_id and type) reaches onMessageReceived as message data.
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Park approved", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent gives the intent wrapped in the PendingIntent without firing it.
        Intent opens = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertEquals(NewsActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra(AppConstants.EXTRA_FROM_NOTIFICATION, false));
        assertEquals("1", opens.getStringExtra(AppConstants.NEWS_ID));

        // With the notification flag and NEWS_ID set, NewsActivity starts DetailsActivity for that
        // id straight away.
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, opens).setup().get();
        Intent details = shadowOf(news).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("NEWS_ID"));
    }

    @Test
    public void tokenRefreshLogsThatATokenIsPresent() {
        Robolectric.buildService(MyFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);

        // Robolectric clears captured logs between tests, so index 0 is this refresh's line.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseIIDService");
        assertEquals(Log.DEBUG, logs.get(0).type);
        // The log says only whether a token exists, not the token itself.
        assertEquals("Refreshed token present: true", logs.get(0).msg);
    }
}
