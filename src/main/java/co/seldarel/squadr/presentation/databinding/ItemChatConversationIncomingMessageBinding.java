/*
 * Binds an already inflated incoming chat message layout. It looks up seven child views by id and
 * keeps them in public final fields, and getRoot returns the ConstraintLayout root. The lookups
 * run in a fixed order, and the first one that finds nothing stops binding with a
 * NullPointerException naming that view's id.
 */
package co.seldarel.squadr.presentation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.seldarel.squadr.presentation.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChatConversationIncomingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * Private, so instances come only from bind, after every child view has been found non-null.
   */
  private ItemChatConversationIncomingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull FrameLayout frameLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull ShapeableImageView shapeableImageView, @NonNull ImageView imageView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.layout = layout;
    this.frameLayout = frameLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.shapeableImageView = shapeableImageView;
    this.imageView = imageView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatConversationIncomingMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // any missing child view breaks out to the exception below
    missingId: {
      id = R.id.h;
      // If a view has this id but a different class, the assignment throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.r;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.F0;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.G0;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.H0;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.D1;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.x2;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all the children were found.
      return new ItemChatConversationIncomingMessageBinding((ConstraintLayout) rootView, layout,
          frameLayout, firstTextView, secondTextView, shapeableImageView, imageView, thirdTextView);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
