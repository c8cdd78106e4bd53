package dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.galrelor.wolmobile2.databinding.LayoutLoadingBinding

/**
 * The app's one progress dialog: a spinner over the screen while a request runs. Showing it again
 * replaces the one still open, so a single hide() or dismiss() always closes it.
 */
object LoadingDialog {

    private var dialog: AppCompatDialog? = null

    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, cancelable: Boolean = false) {
        // The open dialog is closed first, so no spinner is ever left on screen without a
        // reference to close it.
        hide()
        // Without a context (a fragment already detached) there is nothing to show it in.
        if (context == null) return
        dialog = AppCompatDialog(context).apply {
            setContentView(LayoutLoadingBinding.inflate(LayoutInflater.from(context)).root)
            // Only the spinner shows; the dialog frame is see-through.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // By default it cannot be cancelled, so back does not close it while a request runs.
            setCancelable(cancelable)
            show()
        }
    }

    fun hide() {
        dialog?.dismiss()
        // Clearing the reference makes a second hide() do nothing.
        dialog = null
    }

    fun dismiss() = hide()
}
