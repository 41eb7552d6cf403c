/*
 * Wraps fragment_games_pager in a binding whose final fields hold the button, pager, image and
 * inner layout found under its LinearLayout root. The inflate overloads and bind share one path:
 * inflate without attaching, add the view to parent if asked, then bind. bind looks up each id
 * under the root and constructs the binding only if none is missing, otherwise it throws naming
 * the first missing id.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import dalvilin.sports.R;

/**
 * Binding for R.layout.fragment_games_pager: the reasons-to-win bar above the pager of game days or
 * weeks.
 */
public final class FragmentGamesPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnReasons;

  /**
   * Bound without an adapter; the ViewPager2 shows no pages until the caller sets one.
   */
  @NonNull
  public final ViewPager2 gamesPager;

  @NonNull
  public final ImageView ivLogoReasons;

  /**
   * Found by searching under the root, and findChildViewById never returns the root itself, so
   * this is always a different LinearLayout from getRoot().
   */
  @NonNull
  public final LinearLayout layoutReasons;

  private FragmentGamesPagerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnReasons, @NonNull ViewPager2 gamesPager,
      @NonNull ImageView ivLogoReasons, @NonNull LinearLayout layoutReasons) {
    this.rootView = rootView;
    this.btnReasons = btnReasons;
    this.gamesPager = gamesPager;
    this.ivLogoReasons = ivLogoReasons;
    this.layoutReasons = layoutReasons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_games_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamesPagerBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.btnReasons;
      MaterialButton btnReasons = ViewBindings.findChildViewById(rootView, id);
      if (btnReasons == null) {
        break missingId;
      }

      id = R.id.gamesPager;
      ViewPager2 gamesPager = ViewBindings.findChildViewById(rootView, id);
      if (gamesPager == null) {
        break missingId;
      }

      id = R.id.ivLogoReasons;
      ImageView ivLogoReasons = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoReasons == null) {
        break missingId;
      }

      id = R.id.layoutReasons;
      LinearLayout layoutReasons = ViewBindings.findChildViewById(rootView, id);
      if (layoutReasons == null) {
        break missingId;
      }

      return new FragmentGamesPagerBinding((LinearLayout) rootView, btnReasons, gamesPager,
          ivLogoReasons, layoutReasons);
    }
    // id still holds the first failed lookup. For example, if gamesPager is absent, the message
    // carries its resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
