package net.ralrilor.cleaner.home;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.c0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import base.BaseViewModel;

import net.ralrilor.cleaner.fast_clean.FileGroupItem;

import app.cleaner.PreferencesHelper;

import zb.j_2;

/**
 * Home-screen ViewModel holding file group items. The preferences helper is checked non-null at
 * construction and kept for the object's lifetime.
 */
public final class FileViewModel extends BaseViewModel {
    private final PreferencesHelper sharedPreferencesHelper;
    private boolean firstLoad = true;

    private AtomicReference<List<nb.p_2<ApplicationInfo, PackageInfo>>> pendingPermissionResults = new AtomicReference();
    private final c0_2<ArrayList<FileGroupItem>> mutableItems = new c0_2();

    /**
     * items is the same instance as mutableItems, not a copy, so anything read through either sees
     * the same value.
     */
    private final c0_2<ArrayList<FileGroupItem>> items = mutableItems;
    private ArrayList<FileGroupItem> itemList = new ArrayList<>();
    public static final ConstructorMarker marker = new ConstructorMarker(null);

    public FileViewModel(PreferencesHelper sharedPreferencesHelper) {
        zb.q_2.f(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(j_2 marker) {
            this();
        }
    }
}
