/*
 * Gives typed access to the app_bubble layout, whose RelativeLayout root contains an ImageButton.
 * inflate builds the tree from R.layout.app_bubble and hands it to bind, which finds the button by
 * id and wraps it together with the root.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBubbleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton counterFab;

  @NonNull
  public final RelativeLayout layout;

  private AppBubbleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton counterFab,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.counterFab = counterFab;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.app_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counterFab;
      ImageButton counterFab = ViewBindings.findChildViewById(rootView, id);
      if (counterFab == null) {
        break missingId;
      }

      // The layout field is the root view itself, so it needs no lookup, and layout and getRoot
      // return the same object. The cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new AppBubbleBinding((RelativeLayout) rootView, counterFab, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
