package delegates

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made on first read through the binding class's static methods. Read
 * in onCreateView, before the fragment has a view, it inflates the layout (whose root onCreateView
 * then returns); read later, it binds the view the fragment already has. It is dropped when the
 * view is destroyed, so the next view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) {

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // One binding per view: later reads return it until the view is destroyed.
        binding?.let { return it }
        val view = thisRef.view
        val created = (if (view == null) {
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, thisRef.layoutInflater)
        } else {
            bindingClass.getMethod("bind", View::class.java).invoke(null, view)
        }) as T
        // A binding made once the view's lifecycle has ended is returned but not kept, and no
        // observer is added to the dead lifecycle.
        if (thisRef.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return created
        // Clearing on ON_DESTROY stops the old view from being held and makes the next view build
        // its own binding.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        binding = created
        return created
    }
}
