package net.ralrilor.cleaner.app_namager;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.binding.ActivityAppManagerBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates ActivityAppManagerBinding with the activity's own LayoutInflater on the first
 * getBinding(). The view stays detached until setContentView.
 */
public final class AppManagerActivity$e extends Lambda implements Function0 {
    final AppCompatActivity $this_viewBinder;
    
    public AppManagerActivity$e(AppCompatActivity activity) {
        super(0);
        $this_viewBinder = activity;
    }
    
    @Override
    public final ViewBinding invoke() {
        AppCompatActivity $this$viewBinder_u24default = this.$this_viewBinder;
        LayoutInflater layoutInflater = $this$viewBinder_u24default.getLayoutInflater();
        return ActivityAppManagerBinding.inflate(layoutInflater);
    }
}
