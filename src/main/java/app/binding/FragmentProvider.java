/*
 * A zero-argument function that returns the fragment captured at construction, for code that
 * expects a Kotlin Function0 supplier.
 */
package app.binding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }


    final Fragment fragment;
}
