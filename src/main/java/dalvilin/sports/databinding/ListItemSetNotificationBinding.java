/*
 * Binds one list_item_set_notification row: a checkbox, two text views and an image view under a
 * LinearLayout root. The inflate overloads inflate the layout and hand its root to bind. bind
 * resolves the four children by id in field order and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_item_set_notification.xml by their ids.
 */
public final class ListItemSetNotificationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * cbSelected is a CheckBox, so it keeps its own checked state between uses of this binding
     * until a caller sets it again.
     */
    @NonNull
    public final CheckBox cbSelected;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDescription;

    /**
     * Typed as ImageView; the view under R.id.btnSettings must be an ImageView or a subclass for
     * the assignment in bind to succeed.
     */
    @NonNull
    public final ImageView btnSettings;

    private ListItemSetNotificationBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox cbSelected,
            @NonNull TextView tvTitle,
            @NonNull TextView tvDescription,
            @NonNull ImageView btnSettings
    ) {
        this.rootView = rootView;
        this.cbSelected = cbSelected;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnSettings = btnSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemSetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemSetNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params here; addView attaches the root when
        // attachToParent is true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.list_item_set_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemSetNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run checkbox, title, description, then settings image, which is the
        // constructor's argument order too. An absent tvDescription stops the search at the third
        // lookup, and the message names tvDescription.
        missingId: {
            id = R.id.cbSelected;
            CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
            if (cbSelected == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.btnSettings;
            ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ListItemSetNotificationBinding((LinearLayout) rootView, cbSelected, tvTitle, tvDescription, btnSettings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
