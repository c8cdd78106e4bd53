package com.galrelor.wolmobile2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import app.api.WolApiClient
import app.android.setOnClick
import app.android.showToastIfEnabled
import app.binding.ViewBindings
import app.location.AppPreferences
import com.galrelor.wolmobile2.databinding.ActivitySosBinding
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.SosSettingsModel
import delegates.ViewBindingDelegate
import dialogs.LoadingDialog

/**
 * The SOS screen, opened by the toolbar SOS button and the widget's SOS button. While no alert is
 * on, it counts down and then raises the alert (/sosAlert); Cancel stops it before that. While the
 * alert is on, "I am safe" turns it off. The status shown is the saved user's sos_status, which
 * the server's answer updates.
 */
class SosActivity : AppCompatActivity() {

    companion object {
        /** Seconds left to cancel before the alert is sent. */
        const val COUNTDOWN_SECONDS = 5
        const val STATUS_ACTIVE = "active"
        const val STATUS_INACTIVE = "inactive"

        fun start(context: Context) {
            val intent = Intent(context, SosActivity::class.java)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    private val binding: ActivitySosBinding by ViewBindingDelegate(ActivitySosBinding::class.java)

    private var countDown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(BR.sosHtml, sosSettings()?.activation_instruction ?: "")
        binding.executePendingBindings()

        binding.imageButtonClose.setOnClick { finish() }
        binding.buttonCancelAlert.setOnClick { finish() }
        binding.buttonSafeNow.setOnClick { sendAlert(STATUS_INACTIVE) }
        binding.buttonSosNumber.setOnClick {
            sosSettings()?.emergency_service_number?.let {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
            }
        }

        if (!ViewBindings.isSosActive()) {
            startCountDown()
        }
    }

    override fun onDestroy() {
        countDown?.cancel()
        super.onDestroy()
    }

    /** The SOS settings of the location the user is at (signed in) or else of the home location. */
    private fun sosSettings(): SosSettingsModel? {
        val user = AppPreferences.INSTANCE.getSavedUser()
        return user?.current_location?.prefs?.sos ?: user?.home_location?.prefs?.sos
    }

    private fun startCountDown() {
        binding.textViewCountdown.text = COUNTDOWN_SECONDS.toString()
        countDown = object : CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.textViewCountdown.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                binding.textViewCountdown.text = "0"
                sendAlert(STATUS_ACTIVE)
            }
        }.start()
    }

    private fun sendAlert(status: String) {
        LoadingDialog.show(this)
        WolApiClient.instance.sendSosAlert(status) { error ->
            LoadingDialog.hide()
            if (isFinishing || isDestroyed) return@sendSosAlert
            if (error != null) {
                showToastIfEnabled((error as ErrorModel).message)
            }
            // The saved user now carries the server's sos_status: rebind the status views.
            binding.invalidateAll()
            binding.executePendingBindings()
            if (error == null && status == STATUS_INACTIVE) {
                finish()
            }
        }
    }
}
