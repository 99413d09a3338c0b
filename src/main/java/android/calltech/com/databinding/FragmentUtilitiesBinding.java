/*
 * Gives typed access to three MaterialCardView children of the fragment_utilities layout under a
 * LinearLayout root. inflate turns the layout into views and passes the root to bind. bind finds
 * cardCall, cardChat and cardHelp by id in that order and throws if one is absent, so a returned
 * binding never has a null card.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class FragmentUtilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardCall;

  @NonNull
  public final MaterialCardView cardChat;

  @NonNull
  public final MaterialCardView cardHelp;

  private FragmentUtilitiesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardCall, @NonNull MaterialCardView cardChat,
      @NonNull MaterialCardView cardHelp) {
    this.rootView = rootView;
    this.cardCall = cardCall;
    this.cardChat = cardChat;
    this.cardHelp = cardHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUtilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUtilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which is what bind expects. A given parent only supplies layout params until addView below
    // attaches the root.
    View root = inflater.inflate(R.layout.fragment_utilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUtilitiesBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the throw after the block can name the first card not
    // found.
    int id;
    missingId: {
      id = R.id.cardCall;
      MaterialCardView cardCall = ViewBindings.findChildViewById(rootView, id);
      if (cardCall == null) {
        break missingId;
      }

      id = R.id.cardChat;
      MaterialCardView cardChat = ViewBindings.findChildViewById(rootView, id);
      if (cardChat == null) {
        break missingId;
      }

      id = R.id.cardHelp;
      MaterialCardView cardHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardHelp == null) {
        break missingId;
      }

      return new FragmentUtilitiesBinding((LinearLayout) rootView, cardCall, cardChat, cardHelp);
    }
    // Example: if cardCall is found but cardChat is not, the block breaks with id equal to
    // R.id.cardChat. cardHelp is never searched, and the message names cardChat's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
