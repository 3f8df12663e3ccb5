/*
 * Holds direct references to the views of one app-cache list row, so a caller can set the
 * cacheSize, checkbox, packageIcon and packageName views without repeated lookups. inflate builds
 * the item_app_cache layout and hands its root to bind. bind resolves all four child ids before it
 * constructs the immutable holder, and it throws an exception naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class AppCacheItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView cacheSize;

  public final ImageView checkbox;

  public final ImageView packageIcon;

  public final TextView packageName;

  private AppCacheItemBinding(ConstraintLayout rootView, TextView cacheSize, ImageView checkbox,
      ImageView packageIcon, TextView packageName) {
    this.rootView = rootView;
    this.cacheSize = cacheSize;
    this.checkbox = checkbox;
    this.packageIcon = packageIcon;
    this.packageName = packageName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppCacheItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params and attaching is left to the
    // explicit addView below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_app_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppCacheItemBinding bind(View rootView) {
    // Records the id being resolved, so the code after the block can report which view was absent.
    int id;
    missingId: {
      id = R.id.cache_size;
      TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.package_icon;
      ImageView packageIcon = ViewBindings.findChildViewById(rootView, id);
      if (packageIcon == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      return new AppCacheItemBinding((ConstraintLayout) rootView, cacheSize, checkbox, packageIcon,
          packageName);
    }
    // Reached only through a break; if checkbox is missing, for example, id still holds
    // R.id.checkbox and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
