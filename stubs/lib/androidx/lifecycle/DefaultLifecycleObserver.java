/*
 * Replacement for androidx.lifecycle.DefaultLifecycleObserver (androidx.lifecycle:lifecycle-common-java8,
 * not served here; the build has lifecycle-common 2.3.1 without it). As in the library, it is
 * lifecycle-common's FullLifecycleObserver with an empty default for each callback, so Lifecycle
 * dispatches every state change to the method of the same name.
 */
package androidx.lifecycle;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public interface DefaultLifecycleObserver extends FullLifecycleObserver {

    @Override
    default void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    default void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
