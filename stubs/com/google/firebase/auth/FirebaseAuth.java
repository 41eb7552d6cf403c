// Stand-in for Firebase Auth (not served): signs nobody in. There is never a pending sign-in, and a
// sign-in with a provider returns a Task (the real, served Play Services Tasks API) that fails.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    /**
     * Needs no FirebaseApp, unlike the SDK's getInstance.
     */
    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> getPendingAuthResult() {
        return null;
    }

    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        return Tasks.forException(new FirebaseException("Sign-in is not available: Firebase Auth is a stand-in here"));
    }
}
