/*
 * Binds the R.layout.activity_home layout, whose root is a DrawerLayout. It exposes two nested
 * bindings, made by HomeBinding.bind and NavDrawerBinding.bind on the children with ids content
 * and drawer. Those nested binds run during this bind, so any view missing from either subtree
 * fails here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class ActivityHomeBinding implements ViewBinding {

	private final DrawerLayout root;

	public final HomeBinding content;

	public final NavDrawerBinding drawer;

	/**
	 * The same object as root; bind passes the one cast view to both parameters.
	 */
	public final DrawerLayout drawerLayout;

	private ActivityHomeBinding(final DrawerLayout root,
			final HomeBinding content, final NavDrawerBinding drawer,
			final DrawerLayout drawerLayout) {
		this.root = root;
		this.content = content;
		this.drawer = drawer;
		this.drawerLayout = drawerLayout;
	}

	/**
	 * Binds content before looking up drawer, so a failure inside HomeBinding.bind surfaces before
	 * the drawer is checked. If drawer alone is missing, id is left at R.id.drawer for the
	 * message.
	 */
	public static ActivityHomeBinding bind(@NonNull final View view) {
		int id;
		id = R.id.content;
		final View content = ViewBindings.findChildViewById(view, id);
		if (content != null) {
			final HomeBinding binding_content = HomeBinding.bind(content);
			id = R.id.drawer;
			final View drawer = ViewBindings.findChildViewById(view, id);
			if (drawer != null) {
				final NavDrawerBinding binding_drawer = NavDrawerBinding.bind(
						drawer);
				// The view is cast twice to the same type; a root that is not a DrawerLayout
				// throws ClassCastException.
				return new ActivityHomeBinding((DrawerLayout) view,
						binding_content, binding_drawer, (DrawerLayout) view);
			}
		}
		// Reached only when a required child view is missing; id holds its id.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException(
				"Missing required view with ID: ".concat(missingId));
	}

	public static ActivityHomeBinding inflate(
			@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityHomeBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passes false so parent only supplies layout params; attaching is done by hand below. A
		// true attachToParent requires a non-null parent.
		final View root = inflater.inflate(R.layout.activity_home, parent,
				false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public DrawerLayout getRoot() {
		return root;
	}
}
