/*
 * Sets UiExtensionsKt as the Java class that holds these top-level functions. setSystemBarColors
 * takes color resource ids, as its R.color defaults show, not color values.
 */
@file:JvmName("UiExtensionsKt")

package app.cleaner

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.adolfodeveloper.deepcleaner.R

/*
 * Kotlin forms of the UiExtensions helpers: extension and top-level calls for Kotlin callers, and
 * setSystemBarColors with its default arguments. Each one hands over to UiExtensions.
 */

fun logDebug(tag: String, msg: String) = UiExtensions.logDebug(tag, msg)

/**
 * show and hide are extension forms, so Kotlin callers write view.show() and view.hide().
 */
fun View.show() = UiExtensions.show(this)

fun View.hide() = UiExtensions.hide(this)

fun getStorageDirectory(context: Context): StorageDirectory = UiExtensions.getStorageDirectory(context)

// The defaults are those of UiExtensions.setSystemBarColors$default.
fun AppCompatActivity.setSystemBarColors(
    transparentStatusBar: Boolean = false,
    statusBarColor: Int = R.color.color_statusBar,
    navigationBarColor: Int = R.color.colorBg3,
) = UiExtensions.setSystemBarColors(this, transparentStatusBar, statusBarColor, navigationBarColor)
