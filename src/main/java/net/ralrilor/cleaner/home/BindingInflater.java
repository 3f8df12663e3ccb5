/*
 * Function0 behind HomeActivity's lazy binding. On first access it inflates ActivityHomeBinding
 * with the activity's own layout inflater, so inflation happens once per activity and not before
 * getBinding is first called.
 */
package net.ralrilor.cleaner.home;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityHomeBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;

public final class BindingInflater extends Lambda implements Function0 {
    final AppCompatActivity activity;

    public BindingInflater(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        return ActivityHomeBinding.inflate(layoutInflater);
    }
}
