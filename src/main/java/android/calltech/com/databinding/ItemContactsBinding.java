/*
 * Binds the item_contacts layout, whose root is a LinearLayout, to typed references for six child
 * views. The inflate overloads create the layout and hand its root to bind. bind looks up each
 * child by id in a fixed order and returns an instance only when all of them are present;
 * otherwise it throws. The object holds nothing else, and getRoot returns the root view that bind
 * was given.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemContactsBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView userReplyStatus;

  private ItemContactsBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgPic,
      @NonNull RelativeLayout relDriverListItem, @NonNull TextView tvExtraInfo,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull ImageView userReplyStatus) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.relDriverListItem = relDriverListItem;
    this.tvExtraInfo = tvExtraInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.userReplyStatus = userReplyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below, and
    // only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id the error reports when several are absent. The first
    // one that is missing wins, because id is overwritten just before each lookup.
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

      // The resource id is written with underscores while the field is camelCase, so a failure
      // here names tv_extra_info, not tvExtraInfo.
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userReplyStatus;
      ImageView userReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (userReplyStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException only after all six lookups have succeeded.
      return new ItemContactsBinding((LinearLayout) rootView, imgPic, relDriverListItem,
          tvExtraInfo, tvName, tvTime, userReplyStatus);
    }
    // Only a break reaches this line, with id still holding the missing view's id. That id is
    // reported by its resource name inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
