/*
 * Yes/no confirmation dialog with an optional toggle row. The caller supplies a title, a message,
 * whether to show the toggle and a listener. onCreateView inflates dialog_confirm, onViewCreated
 * fills in the texts and wires the clicks, and the binding comes from a delegate built with
 * ConfirmBindingFactory. Tapping the toggle flips selected and restyles it, no just dismisses, and
 * yes reports selected to the listener before dismissing. A dialog re-created without arguments
 * has no listener and dismisses itself in onCreate, with show and dismiss going through
 * BaseDialogFragment's saved-state checks.
 */
package net.ralrilor.cleaner.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adolfodeveloper.deepcleaner.R;

import app.binding.ConfirmDialogBinding;

import app.cleaner.FragmentViewBindingHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import net.ralrilor.cleaner.util.FragmentViewBindingDelegate;

public final class ConfirmDialog extends BaseDialogFragment {

    private final String title;

    private final String message;

    /**
     * When this is false the toggle row is hidden and selected stays false, so yes always reports
     * false.
     */
    private final boolean showCheckbox;

    /**
     * Null only when the dialog is built by the no-argument constructor, which onCreate answers by
     * dismissing.
     */
    private final ConfirmListener listener;

    /**
     * Toggle state, starting false; only onCheckboxClick changes it, and onConfirmClick passes it
     * to the listener.
     */
    private boolean selected;

    private final FragmentViewBindingDelegate bindingDelegate;

    /**
     * Property metadata for the binding delegate. Index 0 is the property getBinding reads.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{
            Reflection.property1(
                    new PropertyReference1Impl(
                            ConfirmDialog.class,
                            "binding",
                            "getBinding()Lnet/ralrilor/cleaner/databinding/DialogConfirmBinding;",
                            0
                    )
            )
    };

    public static final Companion Companion = new Companion(null);

    public ConfirmDialog(String title,
                         String message,
                         boolean showCheckbox,
                         ConfirmListener listener) {
        super();
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.title = title;
        this.message = message;
        this.showCheckbox = showCheckbox;
        this.listener = listener;

        // The delegate is given ConfirmBindingFactory, which binds an existing view, so getBinding
        // depends on the view returned by onCreateView.
        this.bindingDelegate = FragmentViewBindingHelper.viewBinding(
                this,
                ConfirmBindingFactory.INSTANCE
        );
    }

    /**
     * Used by the fragment manager when it re-creates a showing dialog after a rotation or a
     * restart. The listener is gone then, so onCreate closes the dialog.
     */
    public ConfirmDialog() {
        super();
        this.title = "";
        this.message = "";
        this.showCheckbox = false;
        this.listener = null;
        this.bindingDelegate = FragmentViewBindingHelper.viewBinding(this, ConfirmBindingFactory.INSTANCE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored copy has empty texts and no listener, so it closes instead of showing a blank
        // dialog; BaseDialogFragment only logs if the state is already saved.
        if (this.listener == null) {
            dismiss();
        }
    }

    private ConfirmDialogBinding getBinding() {
        return (ConfirmDialogBinding) this.bindingDelegate
                .getValue(this, delegatedProperties[0]);
    }

    /**
     * Called from onViewCreated, once the view exists for the binding to read.
     */
    private void setupContent() {
        getBinding().title.setText(this.title);
        getBinding().message.setText(this.message);

        if (this.showCheckbox) {
            getBinding().checkboxLayout.setVisibility(View.VISIBLE);
            getBinding().checkboxLayout.setOnClickListener(view -> onCheckboxClick(this, view));
        } else {
            getBinding().checkboxLayout.setVisibility(View.GONE);
        }

        getBinding().noButton.setOnClickListener(view -> onCancelClick(this, view));
        getBinding().yesButton.setOnClickListener(view -> onConfirmClick(this, view));
    }

    private static void onCheckboxClick(ConfirmDialog dialog, @SuppressWarnings("unused") View ignored) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        // Each tap flips the flag and then restyles both the icon and the text from the new value.
        // For example, the first tap gives selected true with the selected icon and blue text, and
        // the second goes back to the unselected icon and gray text.
        dialog.selected = !dialog.selected;

        dialog.getBinding().checkbox.setImageResource(
                dialog.selected
                        ? R.mipmap.selected_icon_fast
                        : R.mipmap.unselected_icon_pop_ups
        );

        int colorRes = dialog.selected
                ? R.color.colorBlue2
                : R.color.colorGray;

        dialog.getBinding().checkboxText.setTextColor(dialog.getResources().getColor(colorRes));
    }

    private static void onCancelClick(ConfirmDialog dialog, @SuppressWarnings("unused") View ignored) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }

    private static void onConfirmClick(ConfirmDialog dialog, @SuppressWarnings("unused") View ignored) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // The listener runs before dismiss, so it gets the final toggle value even if the
        // dismissal is then skipped because the state is saved.
        dialog.listener.onResult(dialog.selected);
        dialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026onfirm, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Content is set after super.onViewCreated, with the inflated view already in place.
        this.setupContent();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Receives the toggle state when the user taps yes; it is not called on no.
     */
    public interface ConfirmListener {
        void onResult(boolean value);
    }
}
