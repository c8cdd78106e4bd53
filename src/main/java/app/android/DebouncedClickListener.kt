/*
 * Wraps a click callback so that clicks arriving within 250 ms of the last accepted click are
 * dropped.
 */
package app.android

import android.view.View

class DebouncedClickListener(
    listener: (View) -> Unit
) : View.OnClickListener {

    companion object {
        /**
         * Shared by every instance, so one accepted click blocks all debounced listeners.
         */
        private var lastClickTime: Long = 0
    }

    private val delegate = View.OnClickListener { view ->
        listener.invoke(view)
    }

    override fun onClick(v: View) {
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - lastClickTime

        if (elapsedTime < 250) {
            return
        }

        lastClickTime = currentClickTime
        delegate.onClick(v)
    }
}
