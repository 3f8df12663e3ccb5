/*
 * Gives typed access to the R.layout.activity_photo_group layout. It holds a container, a text
 * view, a RecyclerView and a nested toolbar binding. inflate builds the tree and calls bind, which
 * finds the four required children in order, binds the toolbar, and then constructs the immutable
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class ActivityPhotoGroupBinding implements ViewBinding {

	private final ConstraintLayout root;

	public final FrameLayout adContainer;

	public final AppCompatTextView deleteImage;

	/**
	 * Bound to the child with id rvGroups; the field name differs from the id.
	 */
	public final RecyclerView groups;

	/**
	 * Nested binding built by ToolbarBinding.bind on the child with id toolbar.
	 */
	public final ToolbarBinding toolbar;

	private ActivityPhotoGroupBinding(final ConstraintLayout root,
			final FrameLayout adContainer,
			final AppCompatTextView deleteImage,
			final RecyclerView groups, final ToolbarBinding toolbar) {
		this.root = root;
		this.adContainer = adContainer;
		this.deleteImage = deleteImage;
		this.groups = groups;
		this.toolbar = toolbar;
	}

	/**
	 * Stops at the first missing child. For example, without rvGroups the first two lookups
	 * succeed and id is left at R.id.rvGroups for the message. The toolbar's own children are
	 * checked last, inside ToolbarBinding.bind.
	 */
	public static ActivityPhotoGroupBinding bind(@NonNull final View view) {
		int id;
		id = R.id.ad_container;
		final FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
		if (adContainer != null) {
			id = R.id.delete_image;
			final AppCompatTextView deleteImage = ViewBindings.findChildViewById(view, id);
			if (deleteImage != null) {
				id = R.id.rvGroups;
				final RecyclerView groups = ViewBindings.findChildViewById(view, id);
				if (groups != null) {
					id = R.id.toolbar;
					final View toolbar = ViewBindings.findChildViewById(view, id);
					if (toolbar != null) {
						final ToolbarBinding binding_toolbar = ToolbarBinding.bind(
								toolbar);
						// The root must be a ConstraintLayout, or the cast throws
						// ClassCastException after all lookups have passed.
						return new ActivityPhotoGroupBinding(
								(ConstraintLayout) view, adContainer, deleteImage, groups,
								binding_toolbar);
					}
				}
			}
		}
		// Reached only when a required child view is missing; id holds its id.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException(
				"Missing required view with ID: ".concat(missingId));
	}

	public static ActivityPhotoGroupBinding inflate(
			@NonNull final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityPhotoGroupBinding inflate(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent, final boolean attachToParent) {
		// Passes false so the inflater uses parent only for layout params; the root is added by
		// hand below. A true attachToParent needs a non-null parent.
		final View root = inflater.inflate(
				R.layout.activity_photo_group, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
