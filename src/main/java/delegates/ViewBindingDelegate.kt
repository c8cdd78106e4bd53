package delegates

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * An activity's view binding: the first read inflates the layout through the binding class's
 * static inflate(LayoutInflater) and makes its root the content view; later reads return the same
 * binding.
 */
class ViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) {

    private var binding: T? = null

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // Later reads never inflate again or reset the content view.
        binding?.let { return it }
        val created = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater) as T
        binding = created
        // The content view is set on the first read only. A later setContentView would replace the
        // layout while this binding still points at the old one.
        thisRef.setContentView(created.root)
        return created
    }
}
