/*
 * Binds the playoff knockout bracket layout to a PlayoffBracketView and a ZoomLayout under a
 * FrameLayout root. inflate produces R.layout.fragment_playoff_knockout_bracket, and bind looks up
 * view_playoff_bracket and then zoomLayout. The binding is built only when both are found;
 * otherwise a NullPointerException names the first missing ID.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomLayout;

import dalvilin.sports.R;
import dalvilin.sports.views.PlayoffBracketView;

public final class FragmentPlayoffKnockoutBracketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its resource ID is view_playoff_bracket, with underscores, while the field name is camel case;
   * bind looks it up by that ID.
   */
  @NonNull
  public final PlayoffBracketView viewPlayoffBracket;

  @NonNull
  public final ZoomLayout zoomLayout;

  private FragmentPlayoffKnockoutBracketBinding(@NonNull FrameLayout rootView,
      @NonNull PlayoffBracketView viewPlayoffBracket, @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.viewPlayoffBracket = viewPlayoffBracket;
    this.zoomLayout = zoomLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayoffKnockoutBracketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the returned binding wraps the inflated root rather than
   * parent; a true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentPlayoffKnockoutBracketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_playoff_knockout_bracket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayoffKnockoutBracketBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // If this view is absent, the error names view_playoff_bracket and the zoomLayout lookup
      // never runs.
      id = R.id.view_playoff_bracket;
      PlayoffBracketView viewPlayoffBracket = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayoffBracket == null) {
        break missingId;
      }

      id = R.id.zoomLayout;
      ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only with both views found; rootView must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentPlayoffKnockoutBracketBinding((FrameLayout) rootView, viewPlayoffBracket,
          zoomLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
