package net.ralrilor.cleaner.home;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import base.BaseViewModel;

import net.ralrilor.cleaner.fast_clean.FileGroupItem;

import app.cleaner.PreferencesHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/**
 * Home-screen ViewModel holding file group items. The preferences helper is checked non-null at
 * construction and kept for the object's lifetime.
 */
public final class FileViewModel extends BaseViewModel {
    private final PreferencesHelper sharedPreferencesHelper;
    private boolean firstLoad = true;

    private AtomicReference<List<Pair<ApplicationInfo, PackageInfo>>> pendingPermissionResults = new AtomicReference();
    private final MutableLiveData<ArrayList<FileGroupItem>> mutableItems = new MutableLiveData();

    /**
     * items is the same instance as mutableItems, not a copy, so anything read through either sees
     * the same value.
     */
    private final MutableLiveData<ArrayList<FileGroupItem>> items = mutableItems;
    private ArrayList<FileGroupItem> itemList = new ArrayList<>();
    public static final ConstructorMarker marker = new ConstructorMarker(null);

    public FileViewModel(PreferencesHelper sharedPreferencesHelper) {
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
