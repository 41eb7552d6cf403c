// Stand-in for com.lunoapps.settings (not served): nobody is ever logged in, so isLoggedIn answers
// false.
package com.lunoapps.settings;

import android.app.Activity;

public final class Settings {

    private Settings() {
    }

    public static boolean isLoggedIn(Activity activity) {
        return false;
    }
}
