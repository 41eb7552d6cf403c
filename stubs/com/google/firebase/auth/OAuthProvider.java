// Stand-in for Firebase Auth (not served): names a sign-in provider; FirebaseAuth signs nobody in
// with it.
package com.google.firebase.auth;

import java.util.List;

public class OAuthProvider {

    private OAuthProvider() {
    }

    /**
     * providerId and scopes never reach the built provider.
     */
    public static Builder newBuilder(String providerId) {
        return new Builder();
    }

    public static class Builder {

        private List<String> scopes;

        private Builder() {
        }

        public List<String> getScopes() {
            return scopes;
        }

        public void setScopes(List<String> scopes) {
            this.scopes = scopes;
        }

        public OAuthProvider build() {
            return new OAuthProvider();
        }
    }
}
