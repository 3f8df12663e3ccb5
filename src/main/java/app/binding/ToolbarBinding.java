/*
 * Binds the four required children of a toolbar view whose root is a ConstraintLayout. It has no
 * inflate methods, so it is built only through bind on a view that already exists. Each activity
 * binding here calls bind on its toolbar child.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adolfodeveloper.deepcleaner.R;

public final class ToolbarBinding implements ViewBinding {

	private final ConstraintLayout root;

	public final AppCompatTextView tvRightTitle;

	public final AppCompatTextView tvTitle;

	/**
	 * Typed as a plain View, so any view class under v_back matches without a cast failure.
	 */
	public final View vBack;

	public final View vRight;

	private ToolbarBinding(final ConstraintLayout root,
			final AppCompatTextView tvRightTitle,
			final AppCompatTextView tvTitle, final View vBack,
			final View vRight) {
		this.root = root;
		this.tvRightTitle = tvRightTitle;
		this.tvTitle = tvTitle;
		this.vBack = vBack;
		this.vRight = vRight;
	}

	/**
	 * Looks the four ids up in order and stops at the first missing one. For example, if v_back is
	 * absent, id is left at R.id.v_back for the message. The exception then propagates out of the
	 * calling activity binding's bind.
	 */
	public static ToolbarBinding bind(@NonNull final View view) {
		int id;
		id = R.id.tv_right_title;
		final AppCompatTextView tvRightTitle = ViewBindings.findChildViewById(view, id);
		if (tvRightTitle != null) {
			id = R.id.tv_title;
			final AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
			if (tvTitle != null) {
				id = R.id.v_back;
				final View vBack = ViewBindings.findChildViewById(view, id);
				if (vBack != null) {
					id = R.id.v_right;
					final View vRight = ViewBindings.findChildViewById(view, id);
					if (vRight != null) {
						// The view passed in must be a ConstraintLayout itself, or the cast throws
						// ClassCastException.
						return new ToolbarBinding((ConstraintLayout) view,
								tvRightTitle, tvTitle, vBack, vRight);
					}
				}
			}
		}
		// Reached only when a required child view is missing; id holds its id.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException(
				"Missing required view with ID: ".concat(missingId));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
