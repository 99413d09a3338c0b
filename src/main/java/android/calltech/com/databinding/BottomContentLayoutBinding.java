/*
 * Gives typed access to the bottom_content_layout views under a CardView root. inflate builds the
 * tree from R.layout.bottom_content_layout and passes its root to bind, which checks for five
 * children by id before calling the private constructor. The content field and the root are one
 * and the same CardView.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomContentLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView content;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textswipeUp;

  @NonNull
  public final TextView txtNavigate;

  private BottomContentLayoutBinding(@NonNull CardView rootView, @NonNull CardView content,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull TextView textView4,
      @NonNull TextView textswipeUp, @NonNull TextView txtNavigate) {
    this.rootView = rootView;
    this.content = content;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.textView4 = textView4;
    this.textswipeUp = textswipeUp;
    this.txtNavigate = txtNavigate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only supplies layout parameters, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomContentLayoutBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root that is not a CardView throws ClassCastException before
    // any child is searched.
    CardView content = (CardView) rootView;

    int id;
    // id is set before each search, so when a lookup returns null the break carries that id out.
    // With both guidelines absent, id is R.id.guideline3 at the break and only guideline3 is
    // named.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textswipeUp;
      TextView textswipeUp = ViewBindings.findChildViewById(rootView, id);
      if (textswipeUp == null) {
        break missingId;
      }

      id = R.id.txtNavigate;
      TextView txtNavigate = ViewBindings.findChildViewById(rootView, id);
      if (txtNavigate == null) {
        break missingId;
      }

      return new BottomContentLayoutBinding((CardView) rootView, content, guideline3, guideline4,
          textView4, textswipeUp, txtNavigate);
    }
    // Reached only by a break; the message uses the resource name of the first id not found, not
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
