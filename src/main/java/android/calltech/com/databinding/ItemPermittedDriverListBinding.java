/*
 * Keeps typed references to the picture, row container, name and extra-info views of the
 * item_permitted_driver_list layout. Both inflate overloads end in bind, which finds the four
 * children by ID in a fixed order. It builds the holder only if all four exist; otherwise it
 * throws, naming the first absent ID. The root must be a LinearLayout.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Permitted drivers list
 */
public final class ItemPermittedDriverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgPic;

  @NonNull
  public final RelativeLayout relDriverListItem;

  @NonNull
  public final TextView tvExtraInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the references it is given, with no lookup here, so a partly filled instance
   * cannot be created from outside bind.
   */
  private ItemPermittedDriverListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgPic, @NonNull RelativeLayout relDriverListItem,
      @NonNull TextView tvExtraInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.relDriverListItem = relDriverListItem;
    this.tvExtraInfo = tvExtraInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermittedDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermittedDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_permitted_driver_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermittedDriverListBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which ID is reported: if both imgPic and tvName are absent,
    // the message names only imgPic.
    missingId: {
      id = R.id.imgPic;
      CircleImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.relDriverListItem;
      RelativeLayout relDriverListItem = ViewBindings.findChildViewById(rootView, id);
      if (relDriverListItem == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      TextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a LinearLayout, even if
      // all four children were found.
      return new ItemPermittedDriverListBinding((LinearLayout) rootView, imgPic, relDriverListItem,
          tvExtraInfo, tvName);
    }
    // getResourceName turns the int ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
