/*
 * Binds the item_driver_request layout, whose root is a CardView, to typed references for its
 * views. The inflate overloads create the layout and pass its root to bind. bind finds eight views
 * by id and takes the root itself as the cardView field. It returns an instance only when every
 * lookup succeeds and otherwise throws with the missing id. Each instance only holds these
 * references, and getRoot returns the root CardView.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDriverRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  /**
   * Holds the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout cvSchool;

  @NonNull
  public final LinearLayout relAction;

  @NonNull
  public final TextView tvKidName;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvSchoolTime;

  /**
   * Typed as a plain View, so bind accepts any kind of view under this id.
   */
  @NonNull
  public final View view;

  private ItemDriverRequestBinding(@NonNull CardView rootView, @NonNull Button btnAccept,
      @NonNull Button btnDecline, @NonNull CardView cardView, @NonNull LinearLayout cvSchool,
      @NonNull LinearLayout relAction, @NonNull TextView tvKidName, @NonNull TextView tvSchoolName,
      @NonNull TextView tvSchoolTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.cardView = cardView;
    this.cvSchool = cvSchool;
    this.relAction = relAction;
    this.tvKidName = tvKidName;
    this.tvSchoolName = tvSchoolName;
    this.tvSchoolTime = tvSchoolTime;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached CardView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does it when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_driver_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so whichever break fires first leaves id pointing at
    // the absent view. That lets one exception path below report any of the eight lookups.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnDecline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      // This cast sits after the first two lookups. If btnAccept or btnDecline is missing, the
      // missing-id error comes first; a root that is not a CardView throws ClassCastException only
      // once both buttons have been found.
      CardView cardView = (CardView) rootView;

      id = R.id.cvSchool;
      LinearLayout cvSchool = ViewBindings.findChildViewById(rootView, id);
      if (cvSchool == null) {
        break missingId;
      }

      id = R.id.relAction;
      LinearLayout relAction = ViewBindings.findChildViewById(rootView, id);
      if (relAction == null) {
        break missingId;
      }

      id = R.id.tvKidName;
      TextView tvKidName = ViewBindings.findChildViewById(rootView, id);
      if (tvKidName == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSchoolTime;
      TextView tvSchoolTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolTime == null) {
        break missingId;
      }

      // The final required lookup. It accepts any View subclass, since the field type is View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cardView, so both fields refer to
      // one object.
      return new ItemDriverRequestBinding((CardView) rootView, btnAccept, btnDecline, cardView,
          cvSchool, relAction, tvKidName, tvSchoolName, tvSchoolTime, view);
    }
    // Converts the id left by the break into its resource name. The name is then reported in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
