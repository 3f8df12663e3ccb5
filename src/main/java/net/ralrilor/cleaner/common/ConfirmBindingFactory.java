/*
 * Single shared function object that binds ConfirmDialogBinding to an already inflated dialog
 * view; ConfirmDialog passes INSTANCE to its view binding delegate.
 */
package net.ralrilor.cleaner.common;

import android.view.View;

import app.binding.ConfirmDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmBindingFactory extends Lambda<ConfirmDialogBinding> implements Function1<View, ConfirmDialogBinding> {
    public static final ConfirmBindingFactory INSTANCE = new ConfirmBindingFactory();

    ConfirmBindingFactory() {
        super(1);
    }

    @Override
    public final ConfirmDialogBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return ConfirmDialogBinding.bind(view);
    }
}
