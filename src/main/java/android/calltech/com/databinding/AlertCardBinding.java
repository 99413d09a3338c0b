/*
 * Binds the alert-card layout to typed references, with a CardView root. inflate expands
 * R.layout.alert_card and calls bind. bind resolves five children by id and throws, naming the
 * first missing id, if any of them is absent.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind.
 */
public final class AlertCardBinding implements ViewBinding {
  /**
   * The card's root, returned by getRoot. bind fills it by casting the supplied view to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView imgGates;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtImageText;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the references without checks. bind guarantees they are all non-null.
   */
  private AlertCardBinding(@NonNull CardView rootView, @NonNull TextView btnCancel,
      @NonNull ImageView imgGates, @NonNull TextView txtDesc, @NonNull TextView txtImageText,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgGates = imgGates;
    this.txtDesc = txtDesc;
    this.txtImageText = txtImageText;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached.
   */
  @NonNull
  public static AlertCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attach set to false yields layout params from parent, while
    // attachment is left to the flag below.
    View root = inflater.inflate(R.layout.alert_card, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each of the five ids among rootView's descendants. The first absent id ends the
   * method with an exception, naming that id.
   */
  @NonNull
  public static AlertCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss breaks out of this block with id holding the failing lookup's value.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgGates;
      ImageView imgGates = ViewBindings.findChildViewById(rootView, id);
      if (imgGates == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtImageText;
      TextView txtImageText = ViewBindings.findChildViewById(rootView, id);
      if (txtImageText == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires a CardView root, and any other root type throws ClassCastException here.
      return new AlertCardBinding((CardView) rootView, btnCancel, imgGates, txtDesc, txtImageText,
          txtTitle);
    }
    // If, for example, imgGates were missing, the message would end with id/imgGates, and later
    // ids would not be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
