/*
 * Handles push messages by opening MainActivity with the notification's title and body and the
 * "riferimento_url" data value as extras, and forwards each new token to PushTokenManager.
 */
package it.belrolix.base.service;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.belrolix.base.feature.main.MainActivity;
import it.belrolix.base.feature.webview.PushTokenManager;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        String title = null;
        String body = null;
        String link = null;
        try {
            // ottengo il messaggio della push notification
            // a data message has no notification, and so no title or body
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification != null) {
                title = notification.getTitle();
                body = notification.getBody();
            }
            // ottengo il link della push notification
            link = data.get("riferimento_url");
            // Only non-null values become extras, and the link uses the same "PUSH_PARAM_URL" key
            // that StartupActivity uses for its referrer.
            Intent intent = new Intent(this, MainActivity.class);
            if (link != null) {
                intent.putExtra("PUSH_PARAM_URL", link);
            }
            if (title != null) {
                intent.putExtra("PUSH_PARAM_TITLE", title);
            }
            if (body != null) {
                intent.putExtra("PUSH_PARAM_BODY", body);
            }
            // Starting an activity from a service, which is not an activity context, needs a new
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure while building or starting the intent is only logged, so the message is
            // dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Keeps the token holder current whenever the messaging service issues a new token.
        PushTokenManager.Companion.getInstance().updateToken(token);
    }

}
