/*
 * Inflates activity_track_kid and holds a typed reference to one required child, an ImageView.
 * Both inflate overloads end in bind, which finds that view by id and returns the binding, or
 * throws with the id's resource name when the view is absent. getRoot returns the LinearLayout
 * root.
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

public final class ActivityTrackKidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTrackBusBack;

  /**
   * Private; instances come only from bind once the ImageView is found.
   */
  private ActivityTrackKidBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTrackBusBack) {
    this.rootView = rootView;
    this.btnTrackBusBack = btnTrackBusBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackKidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackKidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the addView below attaches when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_track_kid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackKidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing btnTrackBusBack jumps past the return to the throw, which is then the only
    // possible error.
    missingId: {
      id = R.id.btnTrackBusBack;
      ImageView btnTrackBusBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackBusBack == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ActivityTrackKidBinding((LinearLayout) rootView, btnTrackBusBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
