/*
 * View model that receives a preferences helper and a storage scanner through its constructor. It
 * throws through a Kotlin null check if either is null, keeps both in final fields and defines no
 * further behavior.
 */
package net.ralrilor.cleaner.common;

import app.cleaner.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

import gd.StorageScanner;

import base.BaseViewModel;

public final class CleanResultViewModel extends BaseViewModel {

    private final PreferencesHelper sharedPreferencesHelper;

    private final StorageScanner fileRepository;

    public CleanResultViewModel(PreferencesHelper sharedPreferencesHelper,
                                StorageScanner fileRepository) {
        super();
        Intrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.fileRepository = fileRepository;
    }
}
