package app.cleaner;

import android.view.View;

import androidx.fragment.app.Fragment;

import net.ralrilor.cleaner.util.FragmentViewBindingDelegate;

import yb.l_2;

import zb.q_2;

public final class FragmentViewBindingHelper {
    /**
     * Returns a new delegate on every call, wrapping this fragment and the given binding factory.
     */
    public static final <T extends g1.a_2> FragmentViewBindingDelegate<T> viewBinding(Fragment fragment, l_2<? super View, ? extends T> viewBindingFactory) {
        q_2.f(fragment, "<this>");
        q_2.f(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate<>(fragment, viewBindingFactory);
    }
}
