/*
 * Binds the item_message_received layout: a LinearLayout child and two text views inside a
 * RelativeLayout root. inflate creates the tree, and bind throws if any of the three children is
 * absent.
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

public final class ItemMessageReceivedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up with R.id.incoming_layout_bubble; the field name and the id differ in form.
   */
  @NonNull
  public final LinearLayout incomingLayoutBubble;

  @NonNull
  public final TextView tvRecieveMessage;

  @NonNull
  public final TextView tvRecieveMessageTime;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemMessageReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout incomingLayoutBubble, @NonNull TextView tvRecieveMessage,
      @NonNull TextView tvRecieveMessageTime) {
    this.rootView = rootView;
    this.incomingLayoutBubble = incomingLayoutBubble;
    this.tvRecieveMessage = tvRecieveMessage;
    this.tvRecieveMessageTime = tvRecieveMessageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_received, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is incoming_layout_bubble, tvRecieveMessage, tvRecieveMessageTime; if the
    // bubble and the time are both absent, the break happens at the bubble and only its id is
    // reported.
    missingId: {
      id = R.id.incoming_layout_bubble;
      LinearLayout incomingLayoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (incomingLayoutBubble == null) {
        break missingId;
      }

      id = R.id.tvRecieveMessage;
      TextView tvRecieveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecieveMessage == null) {
        break missingId;
      }

      id = R.id.tvRecieveMessageTime;
      TextView tvRecieveMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecieveMessageTime == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, else ClassCastException.
      return new ItemMessageReceivedBinding((RelativeLayout) rootView, incomingLayoutBubble,
          tvRecieveMessage, tvRecieveMessageTime);
    }
    // The resource name of the missing id goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
