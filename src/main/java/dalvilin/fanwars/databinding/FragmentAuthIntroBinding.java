/*
 * Binds the six child views of layout fragment_auth_intro, under a LinearLayout root, to typed
 * fields: four Buttons, one ImageView and one FrameLayout. The inflate overloads create the tree
 * and call bind. bind finds the children in field order and throws on the first absent one. Only
 * then does it build the instance through the private constructor, so every final field is
 * non-null.
 */
package dalvilin.fanwars.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dalvilin.fanwars.R;

public final class FragmentAuthIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppInfo;

  /**
   * Declared as ImageView, not Button like the other btn fields. bind needs the view under this id
   * to be an ImageView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnViewRules;

  @NonNull
  public final FrameLayout headerLayout;

  private FragmentAuthIntroBinding(@NonNull LinearLayout rootView, @NonNull Button btnAppInfo,
      @NonNull ImageView btnClose, @NonNull Button btnSignIn, @NonNull Button btnSignUp,
      @NonNull Button btnViewRules, @NonNull FrameLayout headerLayout) {
    this.rootView = rootView;
    this.btnAppInfo = btnAppInfo;
    this.btnClose = btnClose;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.btnViewRules = btnViewRules;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the inflated root and not the parent
    // that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_auth_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIntroBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnAppInfo;
      // Each lookup searches beneath rootView by id. A null result means the layout has no such
      // view, and the break sends control to the throw after the block.
      Button btnAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppInfo == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      Button btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.btnViewRules;
      Button btnViewRules = ViewBindings.findChildViewById(rootView, id);
      if (btnViewRules == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      return new FragmentAuthIntroBinding((LinearLayout) rootView, btnAppInfo, btnClose, btnSignIn,
          btnSignUp, btnViewRules, headerLayout);
    }
    // Builds the message from the id left by the last assignment. For example, an absent btnSignUp
    // yields a message naming that resource rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
