/*
 * Binds a navigation drawer whose root is itself a NavigationView and exposes four row layouts:
 * privacy, rate, setting and share. bind casts the root first, then looks up the four
 * RelativeLayout ids in order, throwing NullPointerException that names the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;
import com.google.android.material.navigation.NavigationView;

public final class NavDrawerBinding implements ViewBinding {
  private final NavigationView rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it for both;
   * getRoot() and navigationDrawer are therefore interchangeable.
   */
  public final NavigationView navigationDrawer;

  public final RelativeLayout privacyLayout;

  public final RelativeLayout rateLayout;

  public final RelativeLayout settingLayout;

  public final RelativeLayout shareLayout;

  private NavDrawerBinding(NavigationView rootView, NavigationView navigationView,
      RelativeLayout privacyLayout, RelativeLayout rateLayout, RelativeLayout settingLayout,
      RelativeLayout shareLayout) {
    this.rootView = rootView;
    this.navigationDrawer = navigationView;
    this.privacyLayout = privacyLayout;
    this.rateLayout = rateLayout;
    this.settingLayout = settingLayout;
    this.shareLayout = shareLayout;
  }

  @Override
  public NavigationView getRoot() {
    return rootView;
  }

  public static NavDrawerBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is not searched for, since it is the drawer itself, and this cast runs before any
      // lookup, so a root of another type fails with ClassCastException before any missing-id
      // check.
      NavigationView navigationView = (NavigationView) rootView;

      id = R.id.privacy;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      RelativeLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.share;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      return new NavDrawerBinding((NavigationView) rootView, navigationView, privacyLayout,
          rateLayout, settingLayout, shareLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
