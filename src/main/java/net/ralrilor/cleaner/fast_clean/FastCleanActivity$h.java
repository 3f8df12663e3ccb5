package net.ralrilor.cleaner.fast_clean;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.binding.FastCleanBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the screen's binding with the activity's own inflater; the result is not attached to a
 * parent.
 */
public final class FastCleanActivity$h extends Lambda<ViewBinding> implements Function0<ViewBinding> {
    public FastCleanActivity$h(final AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        // The activity must be attached to a window context before this runs, so the first access
        // belongs in onCreate or later.
        final LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return FastCleanBinding.inflate(layoutInflater);
    }

    final AppCompatActivity activity;
}
