/*
 * Binds the item_message_sent layout: a LinearLayout child, two text views and an image view
 * inside a RelativeLayout root. inflate creates the tree and passes it to bind, which checks the
 * four children in order and throws for the first missing one. Otherwise they are stored in public
 * final fields, and getRoot returns the root.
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

public final class ItemMessageSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up with R.id.outgoing_layout_bubble; the field name and the id differ in form.
   */
  @NonNull
  public final LinearLayout outgoingLayoutBubble;

  @NonNull
  public final TextView tvSentMessageBody;

  @NonNull
  public final TextView tvSentMessageTime;

  /**
   * An ImageView, the only non-text child besides the bubble, and required like the others.
   */
  @NonNull
  public final ImageView userReplyStatus;

  /**
   * Both TextView parameters share a type, so the body and time arguments in bind must stay in
   * this order.
   */
  private ItemMessageSentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout outgoingLayoutBubble, @NonNull TextView tvSentMessageBody,
      @NonNull TextView tvSentMessageTime, @NonNull ImageView userReplyStatus) {
    this.rootView = rootView;
    this.outgoingLayoutBubble = outgoingLayoutBubble;
    this.tvSentMessageBody = tvSentMessageBody;
    this.tvSentMessageTime = tvSentMessageTime;
    this.userReplyStatus = userReplyStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_sent, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run outgoing_layout_bubble, tvSentMessageBody, tvSentMessageTime, userReplyStatus;
    // if only userReplyStatus is absent, three succeed and id holds R.id.userReplyStatus at the
    // break.
    missingId: {
      id = R.id.outgoing_layout_bubble;
      LinearLayout outgoingLayoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (outgoingLayoutBubble == null) {
        break missingId;
      }

      id = R.id.tvSentMessageBody;
      TextView tvSentMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessageBody == null) {
        break missingId;
      }

      id = R.id.tvSentMessageTime;
      TextView tvSentMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessageTime == null) {
        break missingId;
      }

      id = R.id.userReplyStatus;
      ImageView userReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (userReplyStatus == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a RelativeLayout root.
      return new ItemMessageSentBinding((RelativeLayout) rootView, outgoingLayoutBubble,
          tvSentMessageBody, tvSentMessageTime, userReplyStatus);
    }
    // The view's own resources name the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
