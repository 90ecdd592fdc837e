// Stand-in for the Firebase Cloud Messaging client's message (Google's push service and Play
// services are not here): a message made from its data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    /**
     * Public map constructor; the library builds messages itself.
     */
    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
