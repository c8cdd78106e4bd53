/*
 * Shows an arrival notification passed in as a parcelled NoticeModel and lets the user contact the
 * arriving visitor. onCreate reads the notice from the "NOTICE" extra. Only when its message type
 * is arrival does it convert the message body into a NoticeArrivalModel, which feeds the
 * data-bound layout and picks the title by sender. It then calls the API client's updateNotice
 * with the notice id and ignores the result. The email, mobile and phone views open mailto and
 * dial intents built from the visitor's contact fields. start writes the same "NOTICE" key, so
 * both sides must keep it in step.
 */
package com.galrelor.wolmobile2.notifications

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.android.getAppString
import app.api.WolApiClient
import delegates.ViewBindingDelegate
import app.resources2.TextIds
import app.binding.UriUtils
import com.galrelor.wolmobile2.databinding.ActivityArrivalBinding
import com.galrelor.wolmobile2.models.ModelHelper
import com.galrelor.wolmobile2.models.NoticeArrivalModel
import com.galrelor.wolmobile2.models.NoticeMessageModel
import com.galrelor.wolmobile2.models.NoticeModel

class ArrivalActivity : AppCompatActivity() {
    private var notice: NoticeModel? = null
    private var arrivalNotice: NoticeArrivalModel? = null

    private val binding: ActivityArrivalBinding by ViewBindingDelegate(ActivityArrivalBinding::class.java)

    /**
     * Does nothing when the visitor has no email. Otherwise it starts a composer addressed to that
     * email, but only when resolveActivity finds an app that handles mailto.
     */
    private fun onEmailClick(target: View) {
        if (arrivalNotice?.answer_share_visitor?.email.isNullOrEmpty())
            return

        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(arrivalNotice?.answer_share_visitor?.email.toString()))
        if (intent.resolveActivity(packageManager) != null)
            startActivity(intent)
    }

    private fun onMobileClick(target: View) {
        if (arrivalNotice?.answer_share_visitor?.mobile.isNullOrEmpty())
            return

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${arrivalNotice?.answer_share_visitor?.mobile}")
        startActivity(intent)
    }

    private fun onPhoneClick(target: View) {
        if (arrivalNotice?.answer_share_visitor?.phone.isNullOrEmpty())
            return

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${arrivalNotice?.answer_share_visitor?.phone}")
        startActivity(intent)
    }

    private fun onCloseClick(target: View) {
        finish()
    }

    private fun onDoneClick(target: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this


        notice = if (UriUtils.isAndroid13OrLater()) intent.getParcelableExtra("NOTICE", NoticeModel::class.java) else intent.getParcelableExtra("NOTICE")

        // With a missing notice or any other message type, arrivalNotice stays null and the layout
        // variable and title are never set.
        if (notice != null && notice?.message?.type == NoticeMessageModel.Type.arrival) {
            notice?.message?.body?.let { body ->
                arrivalNotice = ModelHelper.INSTANCE.turnToNotificationArrival(body)

                // data-binding id of the layout's arrival variable
                binding.setVariable(1, arrivalNotice)

                // Senders other than these three leave the title text unchanged.
                when (arrivalNotice?.sender) {
                    "user_sp" -> {
                        binding.textViewTitle.text = getAppString(TextIds.spArrivalTitle)
                    }
                    "user_visitor" -> {
                        binding.textViewTitle.text = getAppString(TextIds.visitorArrivalTitle)
                    }
                    "user_staff" -> {
                        binding.textViewTitle.text = getAppString(TextIds.staffArrivalTitle)
                    }
                }

            }
        }

        // This runs for any notice that has an id, whether it is an arrival or not. The callback
        // discards both of its arguments.
        notice?.let {
            it.id?.let { id ->
                WolApiClient.instance.updateNotice(id.toInt(), 1, null) { _, _ -> }
            }
        }

        binding.textViewEmail.setOnClickListener { onEmailClick(it) }
        binding.textViewMobile.setOnClickListener { onMobileClick(it) }
        binding.textViewPhone.setOnClickListener { onPhoneClick(it) }

        binding.imageButtonClose.setOnClickListener { onCloseClick(it) }
        binding.btnDone.setOnClickListener { onDoneClick(it) }

    }

    companion object {
        fun start(context: Context, notice: NoticeModel) {
            val intent = Intent(context, ArrivalActivity::class.java)
            // Starting an activity from a Service needs FLAG_ACTIVITY_NEW_TASK because a service
            // has no task of its own. Other contexts keep the default flags.
            if (context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtra("NOTICE", notice)

            context.startActivity(intent)
        }
    }
}
