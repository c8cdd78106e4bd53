/*
 * Supplies the ViewModelStore of an owner held in a Lazy. The owner is resolved through the Lazy
 * only when invoke is called.
 */
package app.binding;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public ViewModelStoreProvider(Lazy lazyViewModel) {
        super(0);
        this.ownerLazy = lazyViewModel;
    }

    @Override
    public final ViewModelStore invoke() {
        // If the Lazy yields null, the getViewModelStore call on the next line throws
        // NullPointerException.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }
}
