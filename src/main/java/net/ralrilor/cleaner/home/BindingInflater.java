package net.ralrilor.cleaner.home;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ActivityHomeBinding;

/**
 * Lazy initializer for HomeActivity's binding. It inflates with the activity's own inflater, so it
 * must run after the activity is attached.
 */
public final class BindingInflater extends zb.r_2 implements yb.a_2 {
    final AppCompatActivity activity;

    public BindingInflater(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final g1.a_2 b() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        zb.q_2.e(layoutInflater, "layoutInflater");
        return ActivityHomeBinding.inflate(layoutInflater);
    }
}
