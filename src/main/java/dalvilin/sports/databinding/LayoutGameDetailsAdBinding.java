/*
 * Inflates or wraps the details ad layout and exposes googleAdContainer, a FrameLayout below the
 * root LinearLayout. Both inflate overloads end in bind, which returns the binding only if the
 * container id is found and throws otherwise.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.sports.R;

/**
 * Binds the ad block of the details tabs: the container that takes a native ad or a banner.
 */
public final class LayoutGameDetailsAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found below the root and never as the root itself, because ViewBindings.findChildViewById
   * searches only the root's children and their descendants.
   */
  @NonNull
  public final FrameLayout googleAdContainer;

  private LayoutGameDetailsAdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout googleAdContainer) {
    this.rootView = rootView;
    this.googleAdContainer = googleAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameDetailsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameDetailsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so that the root joins the parent at most once, through the addView
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_details_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root was added, so a missing id throws with the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGameDetailsAdBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.googleAdContainer;
      FrameLayout googleAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (googleAdContainer == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a top view that is not a LinearLayout fails with
      // ClassCastException only once the container was found.
      return new LayoutGameDetailsAdBinding((LinearLayout) rootView, googleAdContainer);
    }
    // Reached only by the break, when googleAdContainer is null. id still holds that resource id,
    // and getResourceName turns it into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
