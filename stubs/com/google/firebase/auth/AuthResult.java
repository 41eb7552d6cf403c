// Stand-in for Firebase Auth (not served): the result of a sign-in; the stand-in never produces one.
package com.google.firebase.auth;

/**
 * Lacks the SDK's getCredential.
 */
public interface AuthResult {

    FirebaseUser getUser();

    AdditionalUserInfo getAdditionalUserInfo();
}
