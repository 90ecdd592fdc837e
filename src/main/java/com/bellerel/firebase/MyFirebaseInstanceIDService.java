package com.bellerel.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only whether a token exists is logged, never the token itself.
        Log.d(TAG, "Refreshed token present: " + (refreshedToken != null));
    }

    // Not implemented.
    private void sendRegistrationToServer(String token) {
    }
}
