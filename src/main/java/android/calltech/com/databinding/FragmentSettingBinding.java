/*
 * Holds typed references to the seventeen child views of the fragment_setting layout, so callers
 * reach each view through a field instead of looking it up again. Instances come only from the
 * static methods. inflate builds the view tree from the layout and hands its root to bind. bind
 * looks up every child by id in a fixed order before calling the private constructor, and throws
 * if any id is absent, so every public field of a returned instance is non-null. The instance
 * keeps no other state and only holds the views.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it receives to RelativeLayout,
   * so a root of another type fails with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout CurveView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardLogOut;

  @NonNull
  public final RelativeLayout cardOptions;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgArrowPolicy;

  @NonNull
  public final ImageView imgArrowStopLocation;

  @NonNull
  public final TextView imgBack;

  @NonNull
  public final ImageView imgUserPic;

  @NonNull
  public final RelativeLayout relChangePassword;

  @NonNull
  public final RelativeLayout relPolicy;

  @NonNull
  public final LinearLayout relProfile;

  @NonNull
  public final RelativeLayout relStopLocation;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserNmae;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout CurveView,
      @NonNull LottieAnimationView animationView, @NonNull CardView cardLogOut,
      @NonNull RelativeLayout cardOptions, @NonNull ImageView imgArrow,
      @NonNull ImageView imgArrowPolicy, @NonNull ImageView imgArrowStopLocation,
      @NonNull TextView imgBack, @NonNull ImageView imgUserPic,
      @NonNull RelativeLayout relChangePassword, @NonNull RelativeLayout relPolicy,
      @NonNull LinearLayout relProfile, @NonNull RelativeLayout relStopLocation,
      @NonNull TextView txtMobile, @NonNull TextView txtTitle, @NonNull TextView txtUserNmae,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.CurveView = CurveView;
    this.animationView = animationView;
    this.cardLogOut = cardLogOut;
    this.cardOptions = cardOptions;
    this.imgArrow = imgArrow;
    this.imgArrowPolicy = imgArrowPolicy;
    this.imgArrowStopLocation = imgArrowStopLocation;
    this.imgBack = imgBack;
    this.imgUserPic = imgUserPic;
    this.relChangePassword = relChangePassword;
    this.relPolicy = relPolicy;
    this.relProfile = relProfile;
    this.relStopLocation = relStopLocation;
    this.txtMobile = txtMobile;
    this.txtTitle = txtTitle;
    this.txtUserNmae = txtUserNmae;
    this.txtVersion = txtVersion;
  }

  /**
   * Returns the same RelativeLayout on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching. Without a parent, LayoutInflater has no
   * container to build layout params for the root from.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a given parent still supplies layout
    // params for the root. With true, inflate would return the parent instead of the layout's own
    // top view, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view already inflated from fragment_setting without inflating again; the view's
   * children must carry all seventeen ids.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labeled block is left early, it still holds the id
    // of the view that was not found.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below; finishing
    // it normally returns the binding.
    missingId: {
      id = R.id.CurveView;
      // findChildViewById searches the descendants of rootView by id. A null result means the
      // layout has no view with this id, and the later lookups are skipped, so only the first
      // absent view is reported.
      LinearLayout CurveView = ViewBindings.findChildViewById(rootView, id);
      if (CurveView == null) {
        break missingId;
      }

      id = R.id.animationView;
      // The generic result is cast to the declared local type, so a view with this id but of
      // another class throws ClassCastException instead of breaking out of the block.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cardLogOut;
      CardView cardLogOut = ViewBindings.findChildViewById(rootView, id);
      if (cardLogOut == null) {
        break missingId;
      }

      id = R.id.cardOptions;
      RelativeLayout cardOptions = ViewBindings.findChildViewById(rootView, id);
      if (cardOptions == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgArrowPolicy;
      ImageView imgArrowPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowPolicy == null) {
        break missingId;
      }

      id = R.id.imgArrowStopLocation;
      ImageView imgArrowStopLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowStopLocation == null) {
        break missingId;
      }

      id = R.id.imgBack;
      TextView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgUserPic;
      ImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.relChangePassword;
      RelativeLayout relChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (relChangePassword == null) {
        break missingId;
      }

      id = R.id.relPolicy;
      RelativeLayout relPolicy = ViewBindings.findChildViewById(rootView, id);
      if (relPolicy == null) {
        break missingId;
      }

      id = R.id.relProfile;
      LinearLayout relProfile = ViewBindings.findChildViewById(rootView, id);
      if (relProfile == null) {
        break missingId;
      }

      id = R.id.relStopLocation;
      RelativeLayout relStopLocation = ViewBindings.findChildViewById(rootView, id);
      if (relStopLocation == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUserNmae;
      TextView txtUserNmae = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNmae == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast of rootView to
      // RelativeLayout happens here, after the lookups.
      return new FragmentSettingBinding((RelativeLayout) rootView, CurveView, animationView,
          cardLogOut, cardOptions, imgArrow, imgArrowPolicy, imgArrowStopLocation, imgBack,
          imgUserPic, relChangePassword, relPolicy, relProfile, relStopLocation, txtMobile,
          txtTitle, txtUserNmae, txtVersion);
    }
    // getResourceName turns the int id into its full name of the form package:id/entry. For
    // example, if cardLogOut is the first view not found, id still equals R.id.cardLogOut and the
    // message ends with that view's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
