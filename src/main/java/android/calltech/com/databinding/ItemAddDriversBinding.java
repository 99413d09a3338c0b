/*
 * Gives typed access to the views of the item_add_drivers layout: a CircleImageView, an ImageView,
 * a RelativeLayout and two TextViews inside a LinearLayout root. The static methods are the only
 * way to build it. inflate creates the views, optionally adds the root to a parent, and calls
 * bind. bind finds each child by id in the order the fields are listed and throws on the first one
 * absent, so a returned instance holds non-null views in all five fields.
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

public final class ItemAddDriversBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to LinearLayout only after all five children have been
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgDriverPic;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final RelativeLayout relStudents;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvSchoolName;

  private ItemAddDriversBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgDriverPic, @NonNull ImageView imgTick,
      @NonNull RelativeLayout relStudents, @NonNull TextView tvDriverName,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.imgDriverPic = imgDriverPic;
    this.imgTick = imgTick;
    this.relStudents = relStudents;
    this.tvDriverName = tvDriverName;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent passed with attachToParent false still lets the inflater size the root from that
   * parent's layout params without adding it. With attachToParent true, the parent must be
   * non-null.
   */
  @NonNull
  public static ItemAddDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddDriversBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgDriverPic;
      // The result is cast to CircleImageView through the generic return type, so a view with this
      // id but of another class throws ClassCastException instead of breaking out.
      CircleImageView imgDriverPic = ViewBindings.findChildViewById(rootView, id);
      if (imgDriverPic == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.relStudents;
      RelativeLayout relStudents = ViewBindings.findChildViewById(rootView, id);
      if (relStudents == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      return new ItemAddDriversBinding((LinearLayout) rootView, imgDriverPic, imgTick, relStudents,
          tvDriverName, tvSchoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
