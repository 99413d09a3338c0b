/*
 * Binds the national-ID upload layout to typed view references. inflate expands
 * R.layout.activity_upload_nation_id and hands the root to bind. bind resolves fifteen children by
 * id and either builds the binding or throws, naming the first id it could not find. The root and
 * the fifteen children are held in final fields, so each reference is fixed once the object is
 * created.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Instances are created only through bind, because the constructor is private.
 */
public final class ActivityUploadNationIdBinding implements ViewBinding {
  /**
   * The tree's root, reached through getRoot. bind fills it by casting the supplied view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AddFreshImageView;

  @NonNull
  public final ImageView ClicktoAddImage;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * These three action fields are TextViews, not Buttons, so taps are handled through the general
   * View click API.
   */
  @NonNull
  public final TextView btnUploadNewId;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView cardId;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final TextView done;

  /**
   * This field is the only EditText in this binding, so it is the one field here that accepts
   * typed input.
   */
  @NonNull
  public final EditText etNID;

  @NonNull
  public final ImageView imgSnapShot;

  @NonNull
  public final TextView imgUploadMessage;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView txtClicktoAddImage;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigns the references without validation. bind has already rejected any null before calling
   * this.
   */
  private ActivityUploadNationIdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AddFreshImageView, @NonNull ImageView ClicktoAddImage,
      @NonNull LottieAnimationView animationView, @NonNull TextView btnUploadNewId,
      @NonNull TextView cancel, @NonNull CardView cardId, @NonNull CardView cardImage,
      @NonNull TextView done, @NonNull EditText etNID, @NonNull ImageView imgSnapShot,
      @NonNull TextView imgUploadMessage, @NonNull TextView textNote,
      @NonNull TextView txtClicktoAddImage, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.AddFreshImageView = AddFreshImageView;
    this.ClicktoAddImage = ClicktoAddImage;
    this.animationView = animationView;
    this.btnUploadNewId = btnUploadNewId;
    this.cancel = cancel;
    this.cardId = cardId;
    this.cardImage = cardImage;
    this.done = done;
    this.etNID = etNID;
    this.imgSnapShot = imgSnapShot;
    this.imgUploadMessage = imgUploadMessage;
    this.textNote = textNote;
    this.txtClicktoAddImage = txtClicktoAddImage;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the concrete RelativeLayout type, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ActivityUploadNationIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadNationIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false lets the inflater derive layout params from
    // parent, while the actual add happens only if requested below.
    View root = inflater.inflate(R.layout.activity_upload_nation_id, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fifteen ids among rootView's descendants. A non-null result means every one was
   * found, and the first miss ends the method with an exception.
   */
  @NonNull
  public static ActivityUploadNationIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed. The success path
    // returns inside the block, so the code after it only runs after a miss.
    missingId: {
      id = R.id.AddFreshImageView;
      LinearLayout AddFreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (AddFreshImageView == null) {
        break missingId;
      }

      id = R.id.ClicktoAddImage;
      ImageView ClicktoAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ClicktoAddImage == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnUploadNewId;
      TextView btnUploadNewId = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadNewId == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardId;
      CardView cardId = ViewBindings.findChildViewById(rootView, id);
      if (cardId == null) {
        break missingId;
      }

      id = R.id.cardImage;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.etNID;
      EditText etNID = ViewBindings.findChildViewById(rootView, id);
      if (etNID == null) {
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

      id = R.id.textNote;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.txtClicktoAddImage;
      TextView txtClicktoAddImage = ViewBindings.findChildViewById(rootView, id);
      if (txtClicktoAddImage == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityUploadNationIdBinding((RelativeLayout) rootView, AddFreshImageView,
          ClicktoAddImage, animationView, btnUploadNewId, cancel, cardId, cardImage, done, etNID,
          imgSnapShot, imgUploadMessage, textNote, txtClicktoAddImage, txtSubTitle, txtTitle);
    }
    // If, for example, cancel and done were both absent, id would stop at R.id.cancel, and the
    // message would name only that entry, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
