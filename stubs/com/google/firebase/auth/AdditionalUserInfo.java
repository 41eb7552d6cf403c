// Stand-in for Firebase Auth (not served): the provider's profile of a signed-in user; the stand-in
// never signs one in.
package com.google.firebase.auth;

import java.util.Map;

/**
 * Only getProfile; the SDK also has getProviderId.
 */
public interface AdditionalUserInfo {

    Map<String, Object> getProfile();
}
