/*
 * Wraps the photo_clean_activity layout in typed view references so callers can reach its children
 * without repeated lookups. Both inflate overloads create the layout and pass the new root to
 * bind. bind can also be called alone with a view that was inflated elsewhere. bind resolves each
 * required child by resource ID in a fixed sequence, wraps the toolbar child in its own
 * ToolbarBinding, and only then calls the private constructor, which stores each reference once in
 * a final field. A missing child ends the sequence with a NullPointerException instead of
 * producing a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class PhotoCleanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final AppCompatTextView duplicateSize;

  @NonNull
  public final LinearLayout llDuplicate;

  @NonNull
  public final LinearLayout llScreenShot;

  @NonNull
  public final LinearLayout llSimilar;

  @NonNull
  public final RelativeLayout rlDuplicate;

  @NonNull
  public final RelativeLayout rlScreenShot;

  @NonNull
  public final RelativeLayout rlSimilar;

  @NonNull
  public final RecyclerView rvDuplicate;

  @NonNull
  public final RecyclerView rvScreenShot;

  @NonNull
  public final RecyclerView rvSimilar;

  @NonNull
  public final AppCompatTextView screenShotSize;

  @NonNull
  public final AppCompatTextView similarSize;

  /**
   * Holds the binding that ToolbarBinding.bind created from the toolbar child, not the raw view,
   * so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCacheFind;

  @NonNull
  public final AppCompatTextView tvCacheUnit;

  private PhotoCleanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clInfo,
      @NonNull AppCompatTextView duplicateSize, @NonNull LinearLayout llDuplicate,
      @NonNull LinearLayout llScreenShot, @NonNull LinearLayout llSimilar,
      @NonNull RelativeLayout rlDuplicate, @NonNull RelativeLayout rlScreenShot,
      @NonNull RelativeLayout rlSimilar, @NonNull RecyclerView rvDuplicate,
      @NonNull RecyclerView rvScreenShot, @NonNull RecyclerView rvSimilar,
      @NonNull AppCompatTextView screenShotSize, @NonNull AppCompatTextView similarSize,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvCacheFind,
      @NonNull AppCompatTextView tvCacheUnit) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.clContent = clContent;
    this.clInfo = clInfo;
    this.duplicateSize = duplicateSize;
    this.llDuplicate = llDuplicate;
    this.llScreenShot = llScreenShot;
    this.llSimilar = llSimilar;
    this.rlDuplicate = rlDuplicate;
    this.rlScreenShot = rlScreenShot;
    this.rlSimilar = rlSimilar;
    this.rvDuplicate = rvDuplicate;
    this.rvScreenShot = rvScreenShot;
    this.rvSimilar = rvSimilar;
    this.screenShotSize = screenShotSize;
    this.similarSize = similarSize;
    this.toolbar = toolbar;
    this.tvCacheFind = tvCacheFind;
    this.tvCacheUnit = tvCacheUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is created without layout
   * parameters generated by any parent.
   */
  @NonNull
  public static PhotoCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters suited to it, but always passes
    // false for attaching so the returned view is the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.photo_clean_activity, parent, false);
    // attachToParent must only be true with a non-null parent, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCleanBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is assigned before each lookup, so when a break leaves this block id still names the view
    // that was not found.
    missingId: {
      id = R.id.ad_container;
      // The generic return is cast to the declared widget type here, so a view of a different
      // class under this ID fails with a ClassCastException rather than yielding null.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.duplicate_size;
      AppCompatTextView duplicateSize = ViewBindings.findChildViewById(rootView, id);
      if (duplicateSize == null) {
        break missingId;
      }

      id = R.id.ll_duplicate;
      LinearLayout llDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (llDuplicate == null) {
        break missingId;
      }

      id = R.id.ll_screen_shot;
      LinearLayout llScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShot == null) {
        break missingId;
      }

      id = R.id.ll_similar;
      LinearLayout llSimilar = ViewBindings.findChildViewById(rootView, id);
      if (llSimilar == null) {
        break missingId;
      }

      id = R.id.rl_duplicate;
      RelativeLayout rlDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (rlDuplicate == null) {
        break missingId;
      }

      id = R.id.rl_screen_shot;
      RelativeLayout rlScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (rlScreenShot == null) {
        break missingId;
      }

      id = R.id.rl_similar;
      RelativeLayout rlSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rlSimilar == null) {
        break missingId;
      }

      id = R.id.rv_duplicate;
      RecyclerView rvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (rvDuplicate == null) {
        break missingId;
      }

      id = R.id.rv_screen_shot;
      RecyclerView rvScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenShot == null) {
        break missingId;
      }

      id = R.id.rv_similar;
      RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilar == null) {
        break missingId;
      }

      id = R.id.screen_shot_size;
      AppCompatTextView screenShotSize = ViewBindings.findChildViewById(rootView, id);
      if (screenShotSize == null) {
        break missingId;
      }

      id = R.id.similar_size;
      AppCompatTextView similarSize = ViewBindings.findChildViewById(rootView, id);
      if (similarSize == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is handed to ToolbarBinding.bind below rather than
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything ToolbarBinding.bind
      // throws surfaces ahead of any later missing ID.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_cache_find;
      AppCompatTextView tvCacheFind = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheFind == null) {
        break missingId;
      }

      id = R.id.tv_cache_unit;
      AppCompatTextView tvCacheUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another class fails here
      // with a ClassCastException even when every child exists.
      return new PhotoCleanBinding((ConstraintLayout) rootView, adContainer, clContent, clInfo,
          duplicateSize, llDuplicate, llScreenShot, llSimilar, rlDuplicate, rlScreenShot, rlSimilar,
          rvDuplicate, rvScreenShot, rvSimilar, screenShotSize, similarSize, binding_toolbar,
          tvCacheFind, tvCacheUnit);
    }
    // For example, if cl_info is absent, id still holds R.id.cl_info, and getResourceName gives
    // its package:id/cl_info form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
