/*
 * Binds the item_clean_photo layout, a RoundableLayout root holding an image and a "more" text,
 * into a holder whose two child references are resolved once. inflate builds the view tree and
 * delegates to bind, which checks image before more and throws naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public final class CleanPhotoItemBinding implements ViewBinding {
  private final RoundableLayout rootView;

  public final ImageView image;

  public final TextView moreText;

  private CleanPhotoItemBinding(RoundableLayout rootView, ImageView image, TextView moreText) {
    this.rootView = rootView;
    this.image = image;
    this.moreText = moreText;
  }

  @Override
  public RoundableLayout getRoot() {
    return rootView;
  }

  public static CleanPhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clean_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CleanPhotoItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a RoundableLayout
      // throws ClassCastException here, after both children were found.
      return new CleanPhotoItemBinding((RoundableLayout) rootView, image, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
