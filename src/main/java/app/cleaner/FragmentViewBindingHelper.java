/*
 * Builds a FragmentViewBindingDelegate for a fragment from a factory that turns a View into a
 * ViewBinding. Both arguments must be non-null, and the delegate does the binding work.
 */
package app.cleaner;

import android.view.View;

import androidx.fragment.app.Fragment;

import net.ralrilor.cleaner.util.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class FragmentViewBindingHelper {
    public static final <T extends ViewBinding> FragmentViewBindingDelegate<T> viewBinding(Fragment fragment, Function1<? super View, ? extends T> viewBindingFactory) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate<>(fragment, viewBindingFactory);
    }
}
