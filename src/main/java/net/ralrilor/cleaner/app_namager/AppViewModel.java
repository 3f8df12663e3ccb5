/*
 * Holds a context, a preferences helper and a storage scanner, plus three LiveData fields: one for
 * the app list, one for the selected byte count and one for a loading flag. The constructor stores
 * the three dependencies and sets the starting values.
 */
package net.ralrilor.cleaner.app_namager;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import base.BaseViewModel;
import gd.StorageScanner;
import app.cleaner.PreferencesHelper;
import id.FileItem;

public final class AppViewModel extends BaseViewModel {
    private final Context context;
    private final PreferencesHelper sharedPreferencesHelper;
    private final StorageScanner fileRepository;
    private final MutableLiveData<List<FileItem>> applicationsUi;
    private final MutableLiveData<Long> selectedMemory;
    private final MutableLiveData<Boolean> loading;
    
    public AppViewModel(Context context, PreferencesHelper sharedPreferencesHelper, StorageScanner fileRepository) {
        super();
        this.context = context;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.fileRepository = fileRepository;
        // The list starts with no value, while the selected size starts at 0 and loading starts at
        // false.
        applicationsUi = new MutableLiveData<>();
        selectedMemory = new MutableLiveData<>(Long.valueOf(0L));
        loading = new MutableLiveData<>(Boolean.FALSE);
    }
}
