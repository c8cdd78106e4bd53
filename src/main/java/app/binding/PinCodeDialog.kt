/*
 * Shows a four-digit PIN keypad dialog from one shared instance and runs lock, close, create and
 * reset flows from the digits typed into it. show() builds the dialog and binds the views. Each
 * key press goes through onClick into enteredDigits. updatePinDots redraws the dots and schedules
 * checkEnteredPin, which compares the digits with AppPreferences.pinCode and moves the flow on
 * through updateHeadings. For every non-error state updateHeadings clears the digits; for ERROR it
 * plays an animation whose end restores the headings of originalPinType. BiometricHelper wraps
 * androidx BiometricPrompt, used by the fingerprint key and to offer biometric unlock after a new
 * PIN is created; show must run before the other instance methods because it sets the lateinit
 * activity and views.
 */
package app.binding

import app.android.showMaterialAlertDialog
import app.binding.UriUtils.applyEdgeToEdgeInsets
import app.android.getAppString
import app.android.runDelayed
import app.android.showToast
import app.android.showToastIfEnabled
import app.location.AppLogger
import app.location.AppPreferences
import app.resources2.ColorIds
import app.resources2.IconIds
import app.resources2.ResourceIds
import app.resources2.ResourceIdsPrimary
import app.resources2.StyleIds
import app.resources2.TextIds
import app.ui.text.TextViewKt
import android.app.Dialog
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.galrelor.wolmobile2.WolApp
import java.util.concurrent.Executors

/**
 * Singleton dialog for PIN code entry and management.
 *
 * Supports creating, confirming, resetting, locking, and closing PIN codes.
 * Includes optional biometric (fingerprint) authentication support.
 */
class PinCodeDialog private constructor() : View.OnClickListener {

    companion object {
        /**
         * Built eagerly and shared by every flow, so show() has to reset whatever per-flow state
         * the previous flow left behind.
         */
        private val INSTANCE = PinCodeDialog()

        fun getDialogInstance(): PinCodeDialog = INSTANCE

        /**
         * Dismisses only when a current activity exists, is not destroyed and the dialog is
         * showing, but clears the reference in every case, so pending delayed checks stop at their
         * null guard.
         */
        fun dismissCurrentDialog() {
            WolApp.accessors.getCurrentActivity()?.let { activity ->
                if (!activity.isDestroyed && INSTANCE.dialog?.isShowing == true) {
                    INSTANCE.dialog?.dismiss()
                }
            }
            INSTANCE.dialog = null
        }
    }

    // State
    var biometricAuthenticated: Boolean = false
    /**
     * Set once the stored PIN is matched in a RESET flow; cleared by show and at the end of each
     * error animation, which sends the user back to entering the old PIN.
     */
    private var oldPinVerified: Boolean = false
    var dialog: Dialog? = null
    /**
     * Set by show; reading either before the first show throws. originalPinType stays fixed for
     * the whole flow, while updateHeadings is also passed intermediate types such as CONFIRM or
     * ERROR.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var originalPinType: PinType

    /**
     * Digits typed so far, capped at four by addDigit; replaced by a new list each time
     * updateHeadings handles a non-error state.
     */
    private var enteredDigits = ArrayList<Int>()

    /** Stores first entry for PIN confirmation (create/reset flows). */
    private var firstEntry: String = ""

    // Views
    private lateinit var rootView: View
    private lateinit var rightButton: Button
    private lateinit var titleText: TextView
    private lateinit var descText: TextView
    private lateinit var codesLayout: ConstraintLayout
    private lateinit var pinLayout0: ConstraintLayout
    private lateinit var pinLayout1: ConstraintLayout
    private lateinit var pinLayout2: ConstraintLayout
    private lateinit var pinLayout3: ConstraintLayout
    private lateinit var pinDot0: View
    private lateinit var pinDot1: View
    private lateinit var pinDot2: View
    private lateinit var pinDot3: View
    private lateinit var fingerprintButton: ImageButton

    /**
     * Called from the dialog's dismiss listener, but not while the activity is finishing.
     */
    var dismissListener: DismissListener? = null

    /**
     * Needs bindViews to have run; the label set here is the text onClick compares against before
     * letting the right button close the dialog.
     */
    fun showRightButton() {
        rightButton.visibility = View.VISIBLE
        TextViewKt.applyStyle(rightButton, StyleIds.rightButtonStyle)
        rightButton.text = activity.getString(TextIds.rightButtonText)
    }

    interface DismissListener {
        fun dismiss()
    }

    /**
     * LOCK, RESET, CREATE and CLOSE are passed to show to start a flow; ERROR and CONFIRM reach
     * updateHeadings only as intermediate states.
     */
    enum class PinType {
        LOCK,
        RESET,
        CREATE,
        CLOSE,
        ERROR,
        CONFIRM
    }

    fun show(activity: FragmentActivity, pinType: PinType) {
        this.activity = activity
        originalPinType = pinType
        // The dialog is a singleton: a new flow must not inherit the last one's first entry or
        // verified old PIN.
        firstEntry = ""
        oldPinVerified = false

        // Any earlier dialog is dismissed before the field is pointed at the new one.
        dismissDialog()
        dialog = Dialog(activity, StyleIds.pinDialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(ResourceIds.pinCodeDialogLayout)
        // A LOCK dialog cannot be dismissed with back or an outside touch, so it closes only
        // through a correct PIN or the fingerprint path.
        dialog!!.setCancelable(pinType != PinType.LOCK)

        // Must follow the assignment of dialog, because bindViews reads that field and returns
        // early if it is null; it ends by calling updateHeadings, which clears the digits.
        bindViews(pinType)

        dialog!!.show()
        dialog?.window?.let { window ->
            window.decorView.applyEdgeToEdgeInsets(window)
            WindowCompat.getInsetsController(window, window.decorView)?.setAppearanceLightStatusBars(true)
        }
        dialog!!.setOnDismissListener { _ ->
            if (!activity.isFinishing) {
                dismissListener?.dismiss()
            }
        }

        // The fingerprint key is shown only when biometric unlock is enabled in preferences and
        // the device passes canUseBiometric; INVISIBLE rather than GONE keeps its slot in the
        // keypad.
        if (pinType == PinType.LOCK) {
            fingerprintButton.visibility =
                if (!AppPreferences.INSTANCE.isBiometricUnlockEnabled || !BiometricHelper.canUseBiometric(activity)) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            rightButton.visibility = View.GONE
        }
    }

    private fun bindViews(pinType: PinType) {
        // Without a dialog nothing is bound, and the lateinit views stay unset.
        val d = dialog ?: return

        rootView = d.findViewById(ResourceIdsPrimary.rootDialogPinCode)
        val flow = d.findViewById<Flow>(ResourceIdsPrimary.keypadFlow)

        // One-shot listener: it removes itself on the first layout pass and then sets the keypad
        // Flow's wrap from the root's shape, e.g. 2000x1080 (height < width) gives 2 and 1080x2000
        // gives 1.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (rootView.height < rootView.width) {
                    flow.setMaxElementsWrap(2)
                } else {
                    flow.setMaxElementsWrap(1)
                }
            }
        })

        rightButton = d.findViewById(ResourceIdsPrimary.btnRight)
        rightButton.setOnClickListener(this)

        titleText = d.findViewById(ResourceIdsPrimary.textViewPinTitle)
        descText = d.findViewById(ResourceIdsPrimary.textViewPinDesc)

        codesLayout = d.findViewById(ResourceIdsPrimary.constraintLayoutCodes)
        pinLayout0 = d.findViewById(ResourceIdsPrimary.constraintLayout0)
        pinLayout1 = d.findViewById(ResourceIdsPrimary.constraintLayout1)
        pinLayout2 = d.findViewById(ResourceIdsPrimary.constraintLayout2)
        pinLayout3 = d.findViewById(ResourceIdsPrimary.constraintLayout3)

        pinDot0 = d.findViewById(ResourceIdsPrimary.view0)
        pinDot1 = d.findViewById(ResourceIdsPrimary.view1)
        pinDot2 = d.findViewById(ResourceIdsPrimary.view2)
        pinDot3 = d.findViewById(ResourceIdsPrimary.view3)

        d.findViewById<Button>(ResourceIdsPrimary.button1).setOnClickListener(this)
        d.findViewById<Button>(ResourceIdsPrimary.button2).setOnClickListener(this)
        d.findViewById<Button>(ResourceIdsPrimary.button3).setOnClickListener(this)
        d.findViewById<Button>(ResourceIdsPrimary.button4).setOnClickListener(this)
        d.findViewById<Button>(ResourceIdsPrimary.button5).setOnClickListener(this)
        d.findViewById<Button>(ResourceIdsPrimary.button6).setOnClickListener(this)
        d.findViewById<Button>(ResourceIdsPrimary.button7).setOnClickListener(this)
        d.findViewById<Button>(ResourceIdsPrimary.button8).setOnClickListener(this)
        d.findViewById<Button>(ResourceIdsPrimary.button9).setOnClickListener(this)

        fingerprintButton = d.findViewById(ResourceIdsPrimary.buttonFingerprint)
        fingerprintButton.setOnClickListener(this)

        d.findViewById<Button>(ResourceIdsPrimary.button0).setOnClickListener(this)
        d.findViewById<ImageButton>(ResourceIdsPrimary.buttonDelete).setOnClickListener(this)

        updateHeadings(pinType)
    }

    /**
     * Dispatches on the view's tag, so every view bound to this listener must carry a String tag:
     * numeric tags add a digit, and "delete", "fingerprint" and "RightButton" are handled below.
     */
    override fun onClick(view: View?) {
        val tag = view?.tag as String
        if (tag.toIntOrNull() != null) {
            addDigit(tag.toInt())
        } else if (tag == "delete") {
            // Delete on an empty entry does nothing; otherwise it drops the last digit and
            // reschedules the check.
            if (enteredDigits.size > 0) {
                enteredDigits.removeAt(enteredDigits.size - 1)
                updatePinDots()
            }
        } else if (tag == "fingerprint") {
            if (fingerprintButton.visibility == View.VISIBLE) {
                // authenticate opens the system prompt or, when biometrics are off or unavailable
                // and a PIN exists, reopens the LOCK dialog.
                BiometricHelper.authenticate(
                    activity,
                    errorCallback = { isError ->
                        if (!isError) {
                            onFingerprintCancel()
                        } else {
                            val currentDialog = getDialogInstance().dialog
                            if (currentDialog == null || !currentDialog.isShowing) {
                                show(activity, PinType.LOCK)
                            }
                        }
                    },
                    callback = { success ->
                        if (success) {
                            // Success only records the flag; this callback dismisses nothing.
                            biometricAuthenticated = true
                        }
                    }
                )
            }
        } else if (tag == "RightButton") {
            val text = rightButton.text
            // The button closes the dialog only while its label matches the one showRightButton
            // sets.
            if (text == activity.getString(TextIds.rightButtonText)) {
                dismissDialog()
            }
        }
    }

    /**
     * A fifth press is ignored: with digits [1,2,3,4], pressing 5 leaves the list unchanged and
     * schedules no check.
     */
    private fun addDigit(digit: Int) {
        if (enteredDigits.size < 4) {
            enteredDigits.add(digit)
            updatePinDots()
        }
    }

    private fun updatePinDots() {
        pinDot0.visibility = if (enteredDigits.size > 0) View.VISIBLE else View.INVISIBLE
        pinDot1.visibility = if (enteredDigits.size > 1) View.VISIBLE else View.INVISIBLE
        pinDot2.visibility = if (enteredDigits.size > 2) View.VISIBLE else View.INVISIBLE
        pinDot3.visibility = if (enteredDigits.size > 3) View.VISIBLE else View.INVISIBLE

        // Every change schedules a check 100 ms later, which gives the fourth dot time to draw
        // before the result. A check with fewer than four digits only resets the boxes to the
        // default marker.
        rootView.postDelayed({ checkEnteredPin() }, 100L)
    }

    /**
     * Acts only on a complete four-digit entry. The result depends on originalPinType and, for
     * create and reset, on oldPinVerified and firstEntry. The function ends by painting the chosen
     * marker on all four boxes.
     */
    private fun checkEnteredPin() {
        if (dialog == null) return

        // Default marker unless a branch below picks the correct or wrong one.
        var marker = ContextCompat.getDrawable(activity, IconIds.pinCodeDefault)

        if (enteredDigits.size == 4) {
            val enteredPin = enteredDigits.joinToString("")

            if (originalPinType == PinType.LOCK || originalPinType == PinType.CLOSE) {
                // A PIN match also sets biometricAuthenticated, and a mismatch sets it to false,
                // so the flag means "unlocked" and not only "unlocked by fingerprint".
                biometricAuthenticated = enteredPin == AppPreferences.INSTANCE.pinCode
                if (biometricAuthenticated) {
                    marker = ContextCompat.getDrawable(activity, IconIds.pinCodeCorrect)
                    // CLOSE removes the stored PIN once it has been confirmed.
                    if (originalPinType == PinType.CLOSE) {
                        AppPreferences.INSTANCE.pinCode = null
                    }
                    // The 300 ms delay lets the correct marker show before the dialog closes.
                    rootView.postDelayed({ dismissDialog() }, 300L)
                } else {
                    // A wrong PIN here keeps the default marker and only starts the error
                    // headings.
                    updateHeadings(PinType.ERROR)
                }
            } else if (originalPinType == PinType.CREATE || originalPinType == PinType.RESET) {
                // Reset trace with stored 1234: entering 1234 sets oldPinVerified and switches to
                // new-PIN text; 5678 becomes firstEntry and the dialog asks for confirmation; 5678
                // again saves it, while 5679 clears firstEntry and shows the error, whose
                // animation end clears oldPinVerified so the user starts again from the old PIN.
                if (originalPinType == PinType.RESET && !oldPinVerified) {
                    if (enteredPin == AppPreferences.INSTANCE.pinCode) {
                        oldPinVerified = true
                        updateHeadings(PinType.RESET)
                    } else {
                        marker = ContextCompat.getDrawable(activity, IconIds.pinCodeWrong)
                        updateHeadings(PinType.ERROR)
                    }
                } else if (firstEntry.isEmpty()) {
                    firstEntry = enteredPin
                    updateHeadings(PinType.CONFIRM)
                } else if (firstEntry == enteredPin) {
                    marker = ContextCompat.getDrawable(activity, IconIds.pinCodeCorrect)
                    AppLogger.log("Correct")
                    // Saved before the biometric offer, so declining it or failing the prompt
                    // still keeps the new PIN.
                    AppPreferences.INSTANCE.pinCode = enteredPin
                    enableBiometricThen {
                        rootView.postDelayed({ dismissDialog() }, 300L)
                    }
                } else {
                    // Cleared so the next four digits count as a new first entry rather than a
                    // confirmation.
                    firstEntry = ""
                    marker = ContextCompat.getDrawable(activity, IconIds.pinCodeWrong)
                    AppLogger.log("Wrong")
                    updateHeadings(PinType.ERROR)
                }
            }
        }

        // All four boxes always share one marker.
        pinLayout0.background = marker
        pinLayout1.background = marker
        pinLayout2.background = marker
        pinLayout3.background = marker
    }

    /**
     * Calls onDone at once unless this is a CREATE flow on a device that can use biometrics with
     * biometric unlock not yet enabled. Otherwise it asks first: onDone runs after the negative
     * button, or after the prompt's callback whether it succeeded or failed. Because the prompt's
     * error path also calls callback(false), an error shows the failure toast and then runs
     * onDone.
     */
    private fun enableBiometricThen(onDone: () -> Unit) {
        if (originalPinType != PinType.CREATE) {
            onDone()
            return
        }

        if (!BiometricHelper.canUseBiometric(activity) || AppPreferences.INSTANCE.isBiometricUnlockEnabled) {
            onDone()
            return
        }

        activity.showMaterialAlertDialog(
            title = activity.getString(TextIds.enableBiometricTitle),
            message = activity.getString(TextIds.enableBiometricMessage),
            positiveButton = activity.getString(TextIds.enableBiometricConfirm),
            positiveCallback = {
                BiometricHelper.startBiometricPrompt(
                    activity = activity,
                    errorCallback = { },
                    callback = { success ->
                        if (success) {
                            AppPreferences.INSTANCE.isBiometricUnlockEnabled = true
                        } else {
                            activity.showToast(TextIds.enableBiometricFailed)
                        }
                        onDone()
                    }
                )
            },
            negativeButton = activity.getString(TextIds.enableBiometricCancel),
            negativeCallback = { onDone() }
        )
    }

    private fun onFingerprintCancel() {
        dismissDialog()
    }

    /**
     * Clears the reference only when one is set; checkEnteredPin and updateHeadings rely on a null
     * dialog to ignore delayed callbacks that arrive after closing.
     */
    private fun dismissDialog() {
        dialog?.let {
            if (it.isShowing) it.dismiss()
            dialog = null
        }
    }

    /**
     * Clears the digits before the null-dialog check, so the list is reset even when no dialog
     * exists.
     */
    private fun updateHeadings(pinType: PinType) {
        if (pinType != PinType.ERROR) {
            enteredDigits = ArrayList()
        }
        if (dialog == null) return

        when (pinType) {
            PinType.CREATE -> {
                titleText.text = activity.getString(TextIds.createPinTitle)
                descText.text = activity.getString(TextIds.newPinDescription)
            }
            PinType.CLOSE -> {
                titleText.text = activity.getString(TextIds.enterPinTitle)
                descText.text = activity.getString(TextIds.closePinDescription)
            }
            PinType.LOCK -> {
                titleText.text = activity.getString(TextIds.enterPinTitle)
                descText.text = activity.getString(TextIds.lockPinDescription)
            }
            PinType.RESET -> {
                if (oldPinVerified) {
                    titleText.text = activity.getString(TextIds.newPinTitle)
                    descText.text = activity.getString(TextIds.newPinDescription)
                } else {
                    titleText.text = activity.getString(TextIds.resetPinTitle)
                    descText.text = getAppString(TextIds.resetPinDescription)
                }
            }
            PinType.ERROR -> {
                // In create and reset flows the title is blank on error, except while the old PIN
                // is still unverified in a reset.
                if ((originalPinType == PinType.RESET || originalPinType == PinType.CREATE)) {
                    titleText.text =
                        if (originalPinType == PinType.RESET && !oldPinVerified) activity.getString(TextIds.resetPinTitle) else ""
                    descText.text = activity.getString(TextIds.pinErrorDescription)
                } else {
                    titleText.text = activity.getString(TextIds.enterPinTitle)
                    descText.text = activity.getString(TextIds.wrongPinDescription)
                }

                // The animation resource is taken from ColorIds; it is loaded fresh for each
                // error.
                val animation = AnimationUtils.loadAnimation(activity, ColorIds.pinErrorAnimation)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    // When the animation ends, the user returns to the flow's starting headings,
                    // which clears the digits and redraws the dots. In RESET this means a
                    // confirmation mismatch also requires the old PIN again.
                    override fun onAnimationEnd(animation: Animation) {
                        oldPinVerified = false
                        updateHeadings(originalPinType)
                    }
                })
                codesLayout.startAnimation(animation)
            }
            PinType.CONFIRM -> {
                titleText.text = activity.getString(TextIds.confirmPinTitle)
                descText.text = activity.getString(TextIds.confirmPinDescription)
            }
            else -> {}
        }

        // ERROR skips the redraw, so the filled dots and any wrong marker stay visible during the
        // animation.
        if (pinType != PinType.ERROR) {
            updatePinDots()
        }
    }

    /**
     * promptInProgress is set true just before the prompt is scheduled. It is cleared 300 ms after
     * each error, failure or success callback, so a rejected finger clears it while the prompt may
     * still be open.
     */
    object BiometricHelper {
        var promptInProgress = false

        /**
         * If neither branch applies, nothing happens and neither callback is called.
         */
        fun authenticate(activity: FragmentActivity, errorCallback: (Boolean) -> Unit, callback: (Boolean) -> Unit) {
            if (AppPreferences.INSTANCE.isBiometricUnlockEnabled && canUseBiometric(activity)) {
                startBiometricPrompt(activity, errorCallback, callback)
            } else if (AppPreferences.INSTANCE.pinCode != null) {
                getDialogInstance().show(activity, PinType.LOCK)
            }
        }

        fun startBiometricPrompt(activity: FragmentActivity?, errorCallback: (Boolean) -> Unit, callback: (Boolean) -> Unit) {
            if (activity == null) return

            // Captured by the callback and the handler lambdas; it is written only inside
            // runOnUiThread, on the same main thread the handler uses.
            var isErrorOccurred = false
            // Authentication callbacks run on this new single-thread executor, which is why each
            // one moves to the UI thread before touching views or callers.
            val executor = Executors.newSingleThreadExecutor()
            val biometricPrompt = BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    AppLogger.log("errorCode$errorCode")
                    activity.runOnUiThread {
                        // Only timeout, lockout and permanent lockout show a toast; any other
                        // error code, such as the negative button, goes straight to the callbacks.
                        if (errorCode == BiometricPrompt.ERROR_TIMEOUT) {
                            activity.showToastIfEnabled(errString.toString())
                        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            activity.showToast(TextIds.biometricLockout)
                        } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                            activity.showToastIfEnabled(errString.toString())
                        }
                        // Order on error: errorCallback(true), then the flag that suppresses the
                        // delayed errorCallback(false), then callback(false).
                        errorCallback(true)
                        isErrorOccurred = true
                        callback(false)
                        activity.runDelayed(300L) {
                            promptInProgress = false
                        }
                    }
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    AppLogger.log("Failed")
                    activity.runOnUiThread {
                        activity.runDelayed(300L) {
                            promptInProgress = false
                        }
                    }
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    AppLogger.log("Correct")
                    activity.runOnUiThread {
                        callback(true)
                        activity.runDelayed(300L) {
                            promptInProgress = false
                        }
                    }
                }
            })

            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(TextIds.biometricPromptText))
                .setNegativeButtonText(activity.getString(TextIds.biometricPromptExtraText))
                .build()

            promptInProgress = true
            val handler = Handler(Looper.getMainLooper())
            // The prompt opens after 100 ms. At 300 ms errorCallback(false) fires unless an error
            // has already been recorded; an error at 200 ms therefore prevents that call.
            handler.postDelayed({ biometricPrompt.authenticate(promptInfo) }, 100)
            handler.postDelayed({
                if (!isErrorOccurred) errorCallback(false)
            }, 300)
        }

        /**
         * A null activity returns false. On API 28 and later only BIOMETRIC_STRONG counts; earlier
         * versions use the no-argument canAuthenticate check.
         */
        fun canUseBiometric(activity: FragmentActivity?): Boolean {
            if (activity == null) return false
            val biometricManager = BiometricManager.from(activity)
            return if (Build.VERSION.SDK_INT >= 28) {
                biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
                        BiometricManager.BIOMETRIC_SUCCESS
            } else {
                biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            }
        }
    }
}
