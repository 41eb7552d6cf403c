/*
 * Gives code typed access to a generic section header: a LinearLayout root and its headerTextView.
 * inflate builds the tree from list_header_section and hands it to bind, which is also the entry
 * point for a view that is already inflated; bind either returns a complete binding or throws.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the views of layout/list_header_section.xml by their ids.
 */
public final class ListHeaderSectionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView headerTextView;

    private ListHeaderSectionBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView headerTextView
    ) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation; with true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.list_header_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderSectionBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump straight to the shared error path below,
        // skipping construction.
        missingId: {
            id = R.id.headerTextView;
            TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
            if (headerTextView == null) {
                break missingId;
            }

            return new ListHeaderSectionBinding((LinearLayout) rootView, headerTextView);
        }
        // Throwing here instead of returning null means a layout that lacks headerTextView fails
        // at bind time, not at the first use of the field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
