/*
 * Binds the native ad layout whose root is a NativeAdView, exposing its media view and its text
 * views as typed fields. Both inflate overloads build the tree and delegate to bind. bind looks up
 * every required child in a fixed order and throws on the first one it cannot find.
 * googleNativeAdView and getRoot() return the same object, because the root is cast rather than
 * looked up.
 */
package dalvilin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import dalvilin.sports.R;

public final class IncludeGoogleUnifiedNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final MediaView adMediaView;

  /**
   * Typed as TextView, so the view under this ID must be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView btnCallToAction;

  /**
   * Same object as getRoot() returns, not a nested child.
   */
  @NonNull
  public final NativeAdView googleNativeAdView;

  @NonNull
  public final TextView tvAdBody;

  @NonNull
  public final TextView tvAdHeadline;

  @NonNull
  public final TextView tvAdLogo;

  @NonNull
  public final TextView tvAdPrice;

  @NonNull
  public final TextView tvAdvertiser;

  private IncludeGoogleUnifiedNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull MediaView adMediaView, @NonNull TextView btnCallToAction,
      @NonNull NativeAdView googleNativeAdView, @NonNull TextView tvAdBody,
      @NonNull TextView tvAdHeadline, @NonNull TextView tvAdLogo, @NonNull TextView tvAdPrice,
      @NonNull TextView tvAdvertiser) {
    this.rootView = rootView;
    this.adMediaView = adMediaView;
    this.btnCallToAction = btnCallToAction;
    this.googleNativeAdView = googleNativeAdView;
    this.tvAdBody = tvAdBody;
    this.tvAdHeadline = tvAdHeadline;
    this.tvAdLogo = tvAdLogo;
    this.tvAdPrice = tvAdPrice;
    this.tvAdvertiser = tvAdvertiser;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the ad view is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent and
    // still return the NativeAdView itself. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_google_unified_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGoogleUnifiedNativeAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks run in declaration order. If both adMediaView and tvAdPrice are missing, only
    // adMediaView is reported, because the first break leaves the block before later IDs are
    // assigned to id.
    missingId: {
      id = R.id.adMediaView;
      MediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.btnCallToAction;
      TextView btnCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCallToAction == null) {
        break missingId;
      }

      // The root is cast with no lookup, which throws ClassCastException if the layout root is not
      // a NativeAdView, before any later child is checked.
      NativeAdView googleNativeAdView = (NativeAdView) rootView;

      id = R.id.tvAdBody;
      TextView tvAdBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdHeadline;
      TextView tvAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHeadline == null) {
        break missingId;
      }

      id = R.id.tvAdLogo;
      TextView tvAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdLogo == null) {
        break missingId;
      }

      id = R.id.tvAdPrice;
      TextView tvAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPrice == null) {
        break missingId;
      }

      id = R.id.tvAdvertiser;
      TextView tvAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiser == null) {
        break missingId;
      }

      return new IncludeGoogleUnifiedNativeAdBinding((NativeAdView) rootView, adMediaView,
          btnCallToAction, googleNativeAdView, tvAdBody, tvAdHeadline, tvAdLogo, tvAdPrice,
          tvAdvertiser);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
