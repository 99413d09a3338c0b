/*
 * Binds the item_driver_list layout, whose root is a RelativeLayout, to typed references for nine
 * child views. Each of the nine is found by id inside bind. The two inflate overloads only create
 * the layout, optionally attach it, and defer to bind. bind keeps the order of its lookups and
 * stops at the first id that is not found, so a returned instance never holds a null field. No
 * state is shared between instances, and getRoot simply returns the root that bind received.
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

public final class ItemDriverListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type instead of a plain View, and bind must
   * be given a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final CircleImageView imgUserPic;

  @NonNull
  public final ImageView imgVerified;

  @NonNull
  public final LinearLayout linDriver;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvKidsCount;

  @NonNull
  public final RelativeLayout viewBackground;

  private ItemDriverListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView imgCall, @NonNull ImageView imgMessage,
      @NonNull CircleImageView imgUserPic, @NonNull ImageView imgVerified,
      @NonNull LinearLayout linDriver, @NonNull TextView tvDriverName, @NonNull TextView tvKidsCount,
      @NonNull RelativeLayout viewBackground) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.imgCall = imgCall;
    this.imgMessage = imgMessage;
    this.imgUserPic = imgUserPic;
    this.imgVerified = imgVerified;
    this.linDriver = linDriver;
    this.tvDriverName = tvDriverName;
    this.tvKidsCount = tvKidsCount;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, which suits callers that add the
    // view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here through addView rather than by the inflater, so parent must
    // be non-null whenever it is true. The parent still shapes the root's layout params during
    // inflation.
    View root = inflater.inflate(R.layout.item_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom, and id is set before each one. A break therefore carries out the
    // id of the first view not found; for example, a tree that lacks both imgCall and linDriver
    // reports imgCall.
    missingId: {
      // The id is written in snake case while the field is camelCase, so an error here names
      // delete_icon.
      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgUserPic;
      CircleImageView imgUserPic = ViewBindings.findChildViewById(rootView, id);
      if (imgUserPic == null) {
        break missingId;
      }

      id = R.id.imgVerified;
      ImageView imgVerified = ViewBindings.findChildViewById(rootView, id);
      if (imgVerified == null) {
        break missingId;
      }

      id = R.id.linDriver;
      LinearLayout linDriver = ViewBindings.findChildViewById(rootView, id);
      if (linDriver == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvKidsCount;
      TextView tvKidsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsCount == null) {
        break missingId;
      }

      // This is the last required child; passing this check means all nine lookups found a view.
      id = R.id.view_background;
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // rootView is cast only now, so a root of the wrong type throws ClassCastException after the
      // lookups, not before them.
      return new ItemDriverListBinding((RelativeLayout) rootView, deleteIcon, imgCall, imgMessage,
          imgUserPic, imgVerified, linDriver, tvDriverName, tvKidsCount, viewBackground);
    }
    // getResourceName turns the id left by the break into a readable name. The failure is then
    // raised as a NullPointerException that carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
