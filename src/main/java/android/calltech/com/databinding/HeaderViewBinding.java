/*
 * Binds the header_view layout, a CardView root holding two ImageViews and three TextViews, to
 * typed fields. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or from bind directly with an existing view. bind finds imgBack, imgDone, imgTwo,
 * txtOption and txtTitle in that order, then either returns a fully filled binding or throws.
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

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView imgDone;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final TextView txtOption;

  @NonNull
  public final TextView txtTitle;

  private HeaderViewBinding(@NonNull CardView rootView, @NonNull ImageView imgBack,
      @NonNull TextView imgDone, @NonNull ImageView imgTwo, @NonNull TextView txtOption,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDone = imgDone;
    this.imgTwo = imgTwo;
    this.txtOption = txtOption;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the CardView given to bind; the field never changes after construction.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the returned view the layout's CardView. With true, the inflater would
    // return the parent, and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup lands on the throw below with id still set to that view's id;
    // only a full pass reaches the return.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgDone;
      TextView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.txtOption;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a CardView, and runs only after all five children were
      // found.
      return new HeaderViewBinding((CardView) rootView, imgBack, imgDone, imgTwo, txtOption,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
