/*
 * Holds typed references to the root LinearLayout and the two TextViews of the roster list header,
 * found once by id so callers can change them directly. Both inflate paths end in bind, which
 * looks the views up in a fixed order and returns a binding only when every one is present.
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
 * Binding for R.layout.list_header_roster; the height and weight titles are hidden for leagues
 * without those columns.
 */
public final class ListHeaderRosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlayerHeight;

  @NonNull
  public final TextView tvPlayerWeight;

  private ListHeaderRosterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlayerHeight,
      @NonNull TextView tvPlayerWeight) {
    this.rootView = rootView;
    this.tvPlayerHeight = tvPlayerHeight;
    this.tvPlayerWeight = tvPlayerWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and it is added to parent afterwards only when
    // attachToParent is set, so passing a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.list_header_roster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderRosterBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.tvPlayerHeight;
      TextView tvPlayerHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerHeight == null) {
        break missingId;
      }

      // Reached only after the height title was found; if both titles are missing, the error names
      // tvPlayerHeight because its lookup runs first.
      id = R.id.tvPlayerWeight;
      TextView tvPlayerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerWeight == null) {
        break missingId;
      }

      return new ListHeaderRosterBinding((LinearLayout) rootView, tvPlayerHeight, tvPlayerWeight);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id instead
    // of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
