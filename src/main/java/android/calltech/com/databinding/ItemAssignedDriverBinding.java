/*
 * Holds typed references to the views of the item_assigned_driver layout: a CardView root, a
 * CardView child btnFollow, three ImageViews, a CircleImageView and a TextView. inflate inflates
 * the layout without attaching, adds the root to a parent if asked, and hands it to bind. bind
 * resolves the six children by id in a fixed order, then either returns a binding with all of them
 * set or throws naming the first id not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAssignedDriverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A CardView child separate from the CardView root: this one is found by id, while the root is
   * the view passed to bind.
   */
  @NonNull
  public final CardView btnFollow;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final CircleImageView imgDriverPic;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView tvDriverName;

  private ItemAssignedDriverBinding(@NonNull CardView rootView, @NonNull CardView btnFollow,
      @NonNull ImageView imgCall, @NonNull ImageView imgCross,
      @NonNull CircleImageView imgDriverPic, @NonNull ImageView imgMessage,
      @NonNull TextView tvDriverName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.imgCall = imgCall;
    this.imgCross = imgCross;
    this.imgDriverPic = imgDriverPic;
    this.imgMessage = imgMessage;
    this.tvDriverName = tvDriverName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignedDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignedDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's CardView root instead of the parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.item_assigned_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignedDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFollow;
      CardView btnFollow = ViewBindings.findChildViewById(rootView, id);
      // Leaving the block here skips the remaining five lookups; id is R.id.btnFollow, so the
      // thrown message names it.
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgCross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgDriverPic;
      CircleImageView imgDriverPic = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverPic == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // The constructor arguments follow the field order; rootView must be a CardView or this cast
      // throws ClassCastException.
      return new ItemAssignedDriverBinding((CardView) rootView, btnFollow, imgCall, imgCross,
          imgDriverPic, imgMessage, tvDriverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
