/*
 * Holds the single ImageView imgDoc of the image_popups layout beside its LinearLayout root.
 * inflate builds the layout, and bind finds imgDoc by id, throwing with its resource name if the
 * layout lacks it.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImagePopupsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDoc;

  private ImagePopupsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDoc) {
    this.rootView = rootView;
    this.imgDoc = imgDoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ImagePopupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePopupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_popups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePopupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDoc;
      ImageView imgDoc = ViewBindings.findChildViewById(rootView, id);
      // With only one lookup, the message after the block can only name imgDoc, and the
      // LinearLayout cast runs only once imgDoc is found.
      if (imgDoc == null) {
        break missingId;
      }

      return new ImagePopupsBinding((LinearLayout) rootView, imgDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
