/*
 * Holds direct references to the body, time and title TextViews of the item_notifications layout
 * so callers can set their text without repeated lookups. Callers either inflate the layout
 * through one of the inflate overloads or pass an already inflated root to bind. Both paths end in
 * bind, which looks up each required child and builds the holder only when all three are found.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotiBody;

  @NonNull
  public final TextView tvNotiTime;

  @NonNull
  public final TextView tvNotiTitle;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private ItemNotificationsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotiBody,
      @NonNull TextView tvNotiTime, @NonNull TextView tvNotiTitle) {
    this.rootView = rootView;
    this.tvNotiBody = tvNotiBody;
    this.tvNotiTime = tvNotiTime;
    this.tvNotiTitle = tvNotiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root and not the parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the first missing
    // view for the error message.
    missingId: {
      id = R.id.tvNotiBody;
      TextView tvNotiBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiBody == null) {
        break missingId;
      }

      id = R.id.tvNotiTime;
      TextView tvNotiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiTime == null) {
        break missingId;
      }

      id = R.id.tvNotiTitle;
      TextView tvNotiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiTitle == null) {
        break missingId;
      }

      return new ItemNotificationsBinding((LinearLayout) rootView, tvNotiBody, tvNotiTime,
          tvNotiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
