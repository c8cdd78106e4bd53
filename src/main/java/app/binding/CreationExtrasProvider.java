/*
 * Supplies CreationExtras for ViewModel creation, with fallbacks in a fixed order. The given
 * provider's result comes first. Next come the default extras of the owner resolved from the Lazy,
 * and empty extras when that owner has no default factory.
 */
package app.binding;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProvider;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 function0, Lazy lazyViewModel) {
        super(0);
        this.extrasProvider = function0;
        this.ownerLazy = lazyViewModel;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = extrasProvider;
        CreationExtras extras;
        // A null provider and a provider that returns null both fall through to the owner.
        if (function0 != null) {
            extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // The owner is read from the Lazy only on this fallback path.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
