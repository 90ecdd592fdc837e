// Stand-in for the Firebase instance id client (Google's push service and Play services are not
// here): the token is a random id made on first request and then kept for the app's run.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /**
     * Gives a random UUID, kept for the run, unlike Firebase, whose tokens come from its servers.
     */
    public synchronized String getToken() {
        if (token == null)
            token = UUID.randomUUID().toString();
        return token;
    }
}
