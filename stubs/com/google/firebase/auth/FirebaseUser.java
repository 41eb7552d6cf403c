// Stand-in for Firebase Auth (not served): a signed-in user; the stand-in never signs one in.
package com.google.firebase.auth;

/**
 * No getUid, unlike the SDK.
 */
public abstract class FirebaseUser {

    public abstract String getEmail();

    public abstract String getDisplayName();
}
