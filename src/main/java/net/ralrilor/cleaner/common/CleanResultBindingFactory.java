/*
 * Supplies the lazy binding for the clean result screen. When invoked, it inflates
 * ActivityCleanResultBinding with the activity's layout inflater, without a parent, and returns it
 * as a ViewBinding for the caller to attach.
 */
package net.ralrilor.cleaner.common;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.binding.ActivityCleanResultBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CleanResultBindingFactory extends Lambda<ViewBinding> implements Function0<ViewBinding> {
        final AppCompatActivity activity;

        public CleanResultBindingFactory(AppCompatActivity activity) {
            super(0);
            this.activity = activity;
        }

    @Override
    public final ViewBinding invoke() {
            // Each invoke inflates a fresh binding; the lazy in CleanResultActivity calls it only
            // once.
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            return ActivityCleanResultBinding.inflate(layoutInflater);
        }
    }
