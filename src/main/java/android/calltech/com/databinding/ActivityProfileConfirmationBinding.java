/*
 * Binds the activity_profile_confirmation layout: inflate builds the view tree, bind resolves its
 * children by id, and the resulting instance keeps final references to them. Unlike the other
 * fields, addDriverMainLayout is not searched for; the root view itself is used, so it and
 * rootView refer to the same object. The remaining eight children are looked up in sequence, and
 * the first absent one aborts binding with a NullPointerException naming it.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.calltech.com.utilities.AnimatingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Instances exist only after bind has succeeded, so every public field is non-null for the
 * lifetime of the object.
 */
public final class ActivityProfileConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addDriverMainLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etIdentity;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgSnapShot;

  @NonNull
  public final TextView imgUploadMessage;

  /**
   * Typed as the app's own AnimatingProgressBar, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnimatingProgressBar progressBar;

  private ActivityProfileConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addDriverMainLayout, @NonNull LottieAnimationView animationView,
      @NonNull Button btnUpload, @NonNull EditText etFirstName, @NonNull EditText etIdentity,
      @NonNull EditText etMobile, @NonNull ImageView imgSnapShot,
      @NonNull TextView imgUploadMessage, @NonNull AnimatingProgressBar progressBar) {
    this.rootView = rootView;
    this.addDriverMainLayout = addDriverMainLayout;
    this.animationView = animationView;
    this.btnUpload = btnUpload;
    this.etFirstName = etFirstName;
    this.etIdentity = etIdentity;
    this.etMobile = etMobile;
    this.imgSnapShot = imgSnapShot;
    this.imgUploadMessage = imgUploadMessage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching happens separately so
    // that bind always receives the layout's own root rather than the parent an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_profile_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileConfirmationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root carries this id itself, so it is reused through a cast instead of being searched
      // for. A root that is not a RelativeLayout throws ClassCastException here, before any
      // lookup.
      RelativeLayout addDriverMainLayout = (RelativeLayout) rootView;
      // Each lookup first records its id; on the first null, the break leaves that id in place for
      // the error message. With only etMobile missing, the four earlier lookups succeed and the
      // message names etMobile.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etIdentity;
      EditText etIdentity = ViewBindings.findChildViewById(rootView, id);
      if (etIdentity == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.imgSnapShot;
      ImageView imgSnapShot = ViewBindings.findChildViewById(rootView, id);
      if (imgSnapShot == null) {
        break missingId;
      }

      id = R.id.imgUploadMessage;
      TextView imgUploadMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AnimatingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as addDriverMainLayout.
      return new ActivityProfileConfirmationBinding((RelativeLayout) rootView, addDriverMainLayout,
          animationView, btnUpload, etFirstName, etIdentity, etMobile, imgSnapShot,
          imgUploadMessage, progressBar);
    }
    // Reached only by a break; getResourceName converts the int id so the failure shows the view's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
