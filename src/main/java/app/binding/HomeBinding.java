/*
 * Binds the home screen's eighteen fields into one final holder. They are: an ad container, a
 * circular progress bar, a guideline, three groups (app manager, file clean, photo clean) each
 * made of a layout, an icon and a title, a navigation icon, an info background, a storage-used row
 * with a percentage counter and text, and a fast-clean container. Only bind exists, so the caller
 * supplies an already inflated root, which must be a ConstraintLayout. bind resolves the ids in a
 * fixed order, stops at the first absent one and names it in the thrown exception, so no partial
 * binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;
import com.github.hamzaahmedkhan.counteranimationtextview.CountAnimationTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class HomeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  /**
   * The field name differs from the constructor parameter progressBar; both refer to the view
   * found under R.id.circularProgressBar.
   */
  public final CircularProgressBar circularProgressBar;

  public final ConstraintLayout appManagerLayout;

  public final ConstraintLayout fileCleanLayout;

  public final ConstraintLayout photoCleanLayout;

  /**
   * Kept as a plain View, so code that needs a guideline-specific API must cast it.
   */
  public final View guideline;

  public final AppCompatImageView appManagerIcon;

  public final AppCompatImageView fileCleanIcon;

  /**
   * Typed as ConstraintLayout though bound from R.id.iv_home_info_bg; the view under that id must
   * be a ConstraintLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  public final ConstraintLayout homeInfoBackground;

  public final AppCompatImageView navigationIcon;

  public final AppCompatImageView photoCleanIcon;

  public final LinearLayout storageUsedLayout;

  public final AppCompatTextView appCleanTitle;

  /**
   * Bound from R.id.tv_fast_clean as a LinearLayout container; the same id is an AppCompatTextView
   * in FastCleanBinding, and because each binding reads its own layout, the two types do not
   * clash.
   */
  public final LinearLayout fastCleanLayout;

  public final AppCompatTextView fileCleanTitle;

  public final AppCompatTextView photoCleanTitle;

  public final CountAnimationTextView storagePercentage;

  public final AppCompatTextView storageUsedText;

  private HomeBinding(ConstraintLayout rootView, FrameLayout adContainer,
      CircularProgressBar progressBar, ConstraintLayout appManagerLayout,
      ConstraintLayout fileCleanLayout, ConstraintLayout photoCleanLayout, View guideline,
      AppCompatImageView appManagerIcon, AppCompatImageView fileCleanIcon,
      ConstraintLayout homeInfoBackground, AppCompatImageView navigationIcon,
      AppCompatImageView photoCleanIcon, LinearLayout storageUsedLayout,
      AppCompatTextView appCleanTitle, LinearLayout fastCleanLayout,
      AppCompatTextView fileCleanTitle, AppCompatTextView photoCleanTitle,
      CountAnimationTextView storagePercentage, AppCompatTextView storageUsedText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.circularProgressBar = progressBar;
    this.appManagerLayout = appManagerLayout;
    this.fileCleanLayout = fileCleanLayout;
    this.photoCleanLayout = photoCleanLayout;
    this.guideline = guideline;
    this.appManagerIcon = appManagerIcon;
    this.fileCleanIcon = fileCleanIcon;
    this.homeInfoBackground = homeInfoBackground;
    this.navigationIcon = navigationIcon;
    this.photoCleanIcon = photoCleanIcon;
    this.storageUsedLayout = storageUsedLayout;
    this.appCleanTitle = appCleanTitle;
    this.fastCleanLayout = fastCleanLayout;
    this.fileCleanTitle = fileCleanTitle;
    this.photoCleanTitle = photoCleanTitle;
    this.storagePercentage = storagePercentage;
    this.storageUsedText = storageUsedText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeBinding bind(View rootView) {
    int id;
    // Each lookup below sets id first and breaks out of this block on null, so a layout missing
    // several views reports only the earliest one in this order; with both guideline and
    // ll_storage_used absent, only guideline is named.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cl_app_manager;
      ConstraintLayout appManagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (appManagerLayout == null) {
        break missingId;
      }

      id = R.id.cl_file_clean;
      ConstraintLayout fileCleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileCleanLayout == null) {
        break missingId;
      }

      id = R.id.cl_photo_clean;
      ConstraintLayout photoCleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCleanLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_app_manager;
      AppCompatImageView appManagerIcon = ViewBindings.findChildViewById(rootView, id);
      if (appManagerIcon == null) {
        break missingId;
      }

      id = R.id.iv_file_clean;
      AppCompatImageView fileCleanIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileCleanIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_info_bg;
      ConstraintLayout homeInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeInfoBackground == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      AppCompatImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo_clean;
      AppCompatImageView photoCleanIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoCleanIcon == null) {
        break missingId;
      }

      id = R.id.ll_storage_used;
      LinearLayout storageUsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageUsedLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_clean_title;
      AppCompatTextView appCleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (appCleanTitle == null) {
        break missingId;
      }

      id = R.id.tv_fast_clean;
      LinearLayout fastCleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastCleanLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_clean_title;
      AppCompatTextView fileCleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileCleanTitle == null) {
        break missingId;
      }

      id = R.id.tv_photo_clean_title;
      AppCompatTextView photoCleanTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoCleanTitle == null) {
        break missingId;
      }

      id = R.id.tv_storage_precentage;
      CountAnimationTextView storagePercentage = ViewBindings.findChildViewById(rootView, id);
      if (storagePercentage == null) {
        break missingId;
      }

      id = R.id.tv_storage_used_text;
      AppCompatTextView storageUsedText = ViewBindings.findChildViewById(rootView, id);
      if (storageUsedText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as the three ConstraintLayout groups and the AppCompatImageView icons,
      // so a swap would still compile and would quietly store the wrong view in a field.
      return new HomeBinding((ConstraintLayout) rootView, adContainer, progressBar, appManagerLayout,
          fileCleanLayout, photoCleanLayout, guideline, appManagerIcon, fileCleanIcon,
          homeInfoBackground, navigationIcon, photoCleanIcon, storageUsedLayout, appCleanTitle,
          fastCleanLayout, fileCleanTitle, photoCleanTitle, storagePercentage, storageUsedText);
    }
    // If iv_navigation is missing, for example, the nine earlier lookups succeed, id holds
    // R.id.iv_navigation, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
