/*
 * Gives typed access to a layout of a toolbar and a FrameLayout container, the frame a host
 * activity fills with a fragment, as SetNotificationsActivity does with R.id.container. inflate
 * always creates the view without attaching, then optionally adds it to the parent. bind resolves
 * container before toolbar and throws NullPointerException naming the first missing id, so a
 * binding it returns has both views.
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

import com.google.android.material.appbar.MaterialToolbar;

import dalvilin.sports.R;

/**
 * Binding for R.layout.activity_fragment_host, a screen that shows one fragment under its toolbar.
 */
public final class ActivityFragmentHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its id R.id.container is what fragment transactions target; the field gives direct access to
   * the same frame.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind constructs this, once both views are found.
   */
  private ActivityFragmentHostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached for setContentView or a similar call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so bind sees the layout's own view.
    View root = inflater.inflate(R.layout.activity_fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHostBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFragmentHostBinding((LinearLayout) rootView, container, toolbar);
    }
    // Resolves the id to a name such as package:id/container for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
