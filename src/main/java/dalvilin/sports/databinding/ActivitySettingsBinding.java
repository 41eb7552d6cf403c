/*
 * Gives the settings screen typed handles to its controls. These are the toolbar, the ad removal
 * and alert deletion buttons, the alert sound row and text, and switches for vibrate, detailed
 * game and keep screen on. They also include the league rows, a Compose theme view, and the odds
 * format radio group with its two buttons. inflate creates the activity_settings tree and calls
 * bind, which resolves sixteen children by id in a fixed order. The first one missing stops the
 * search and is named in a thrown NullPointerException. The root appears twice, as rootView behind
 * getRoot and as the public rootLayout.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import dalvilin.sports.R;

/**
 * Binds the views of layout/activity_settings.xml by their ids.
 */
public final class ActivitySettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind passes the root view here, so rootLayout and getRoot() return the
     * same object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final Button btnRemoveAds;

    @NonNull
    public final LinearLayout layoutAlertSound;

    @NonNull
    public final TextView tvAlertSound;

    @NonNull
    public final MaterialSwitch switchVibrate;

    @NonNull
    public final Button btnDeleteAlerts;

    @NonNull
    public final LinearLayout layoutLeagueSettings;

    @NonNull
    public final LinearLayout layoutLeagueEdit;

    @NonNull
    public final TextView tvActiveLeagues;

    /**
     * A ComposeView that hosts Compose UI inside this view hierarchy; the binding only holds the
     * reference and sets no content.
     */
    @NonNull
    public final ComposeView themeSettingsView;

    @NonNull
    public final MaterialSwitch switchDetailedGame;

    @NonNull
    public final MaterialSwitch switchKeepScreenOn;

    @NonNull
    public final ImageButton btnViewOddsFormatDescription;

    /**
     * Found before btnOddsFormatUS and btnOddsFormatDec in bind, so if this group is missing the
     * two buttons are never searched.
     */
    @NonNull
    public final RadioGroup buttonGroupOddsFormat;

    @NonNull
    public final RadioButton btnOddsFormatUS;

    @NonNull
    public final RadioButton btnOddsFormatDec;

    /**
     * Private; bind calls it only after all sixteen lookups succeed, so none of the eighteen
     * fields is null.
     */
    private ActivitySettingsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull Button btnRemoveAds,
            @NonNull LinearLayout layoutAlertSound,
            @NonNull TextView tvAlertSound,
            @NonNull MaterialSwitch switchVibrate,
            @NonNull Button btnDeleteAlerts,
            @NonNull LinearLayout layoutLeagueSettings,
            @NonNull LinearLayout layoutLeagueEdit,
            @NonNull TextView tvActiveLeagues,
            @NonNull ComposeView themeSettingsView,
            @NonNull MaterialSwitch switchDetailedGame,
            @NonNull MaterialSwitch switchKeepScreenOn,
            @NonNull ImageButton btnViewOddsFormatDescription,
            @NonNull RadioGroup buttonGroupOddsFormat,
            @NonNull RadioButton btnOddsFormatUS,
            @NonNull RadioButton btnOddsFormatDec
    ) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.btnRemoveAds = btnRemoveAds;
        this.layoutAlertSound = layoutAlertSound;
        this.tvAlertSound = tvAlertSound;
        this.switchVibrate = switchVibrate;
        this.btnDeleteAlerts = btnDeleteAlerts;
        this.layoutLeagueSettings = layoutLeagueSettings;
        this.layoutLeagueEdit = layoutLeagueEdit;
        this.tvActiveLeagues = tvActiveLeagues;
        this.themeSettingsView = themeSettingsView;
        this.switchDetailedGame = switchDetailedGame;
        this.switchKeepScreenOn = switchKeepScreenOn;
        this.btnViewOddsFormatDescription = btnViewOddsFormatDescription;
        this.buttonGroupOddsFormat = buttonGroupOddsFormat;
        this.btnOddsFormatUS = btnOddsFormatUS;
        this.btnOddsFormatDec = btnOddsFormatDec;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root has no container layout params until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from it without
        // attaching. The addView below attaches when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this labeled block skips the return and lands on the throw, with id
        // holding the id that failed. For example, if switchVibrate is missing, the first four
        // lookups have passed and id equals R.id.switchVibrate.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btnRemoveAds;
            Button btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveAds == null) {
                break missingId;
            }

            id = R.id.layoutAlertSound;
            LinearLayout layoutAlertSound = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlertSound == null) {
                break missingId;
            }

            id = R.id.tvAlertSound;
            TextView tvAlertSound = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertSound == null) {
                break missingId;
            }

            id = R.id.switchVibrate;
            MaterialSwitch switchVibrate = ViewBindings.findChildViewById(rootView, id);
            if (switchVibrate == null) {
                break missingId;
            }

            id = R.id.btnDeleteAlerts;
            Button btnDeleteAlerts = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteAlerts == null) {
                break missingId;
            }

            id = R.id.layoutLeagueSettings;
            LinearLayout layoutLeagueSettings = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeagueSettings == null) {
                break missingId;
            }

            id = R.id.layoutLeagueEdit;
            LinearLayout layoutLeagueEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutLeagueEdit == null) {
                break missingId;
            }

            // Lookups continue in order, so a missing view later in the list, such as
            // tvActiveLeagues, is reported only when all earlier ones exist.
            id = R.id.tvActiveLeagues;
            TextView tvActiveLeagues = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveLeagues == null) {
                break missingId;
            }

            id = R.id.themeSettingsView;
            ComposeView themeSettingsView = ViewBindings.findChildViewById(rootView, id);
            if (themeSettingsView == null) {
                break missingId;
            }

            id = R.id.switchDetailedGame;
            MaterialSwitch switchDetailedGame = ViewBindings.findChildViewById(rootView, id);
            if (switchDetailedGame == null) {
                break missingId;
            }

            id = R.id.switchKeepScreenOn;
            MaterialSwitch switchKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
            if (switchKeepScreenOn == null) {
                break missingId;
            }

            id = R.id.btnViewOddsFormatDescription;
            ImageButton btnViewOddsFormatDescription = ViewBindings.findChildViewById(rootView, id);
            if (btnViewOddsFormatDescription == null) {
                break missingId;
            }

            id = R.id.buttonGroupOddsFormat;
            RadioGroup buttonGroupOddsFormat = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroupOddsFormat == null) {
                break missingId;
            }

            id = R.id.btnOddsFormatUS;
            RadioButton btnOddsFormatUS = ViewBindings.findChildViewById(rootView, id);
            if (btnOddsFormatUS == null) {
                break missingId;
            }

            id = R.id.btnOddsFormatDec;
            RadioButton btnOddsFormatDec = ViewBindings.findChildViewById(rootView, id);
            if (btnOddsFormatDec == null) {
                break missingId;
            }

            // rootView is cast twice to LinearLayout, filling both rootView and rootLayout. The
            // cast runs only after every lookup, so a root of another type throws
            // ClassCastException here.
            return new ActivitySettingsBinding((LinearLayout) rootView, (LinearLayout) rootView, toolbar, btnRemoveAds, layoutAlertSound, tvAlertSound, switchVibrate, btnDeleteAlerts, layoutLeagueSettings, layoutLeagueEdit, tvActiveLeagues, themeSettingsView, switchDetailedGame, switchKeepScreenOn, btnViewOddsFormatDescription, buttonGroupOddsFormat, btnOddsFormatUS, btnOddsFormatDec);
        }
        // Only a break reaches here. getResourceName gives the package:type/entry name of id, for
        // example one ending in id/switchVibrate, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
