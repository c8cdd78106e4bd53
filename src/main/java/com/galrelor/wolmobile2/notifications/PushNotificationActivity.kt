/*
 * Shows one notice, passed in as a parcelable extra under the key "NOTICE", and marks it read on
 * the server when opened. start packs the extra. onCreate unpacks it with the typed
 * getParcelableExtra on Android 13 and later, and with the older untyped call below that. Title
 * and content are bound only for non-arrival notices that have a body; other notices leave those
 * bindings unset.
 */
package com.galrelor.wolmobile2.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.api.WolApiClient
import com.galrelor.wolmobile2.databinding.ActivityPushNotificationBinding
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.NoticeMessageModel.Type
import com.galrelor.wolmobile2.models.NoticeModel
import app.binding.UriUtils
import delegates.ViewBindingDelegate

class PushNotificationActivity: AppCompatActivity() {
    companion object {
        fun start(context: Context, notice: NoticeModel?) {
            val intent = Intent(context, PushNotificationActivity::class.java)
            intent.putExtra("NOTICE", notice)
            context.startActivity(intent)
        }
    }

    private val dataBinding: ActivityPushNotificationBinding by ViewBindingDelegate(ActivityPushNotificationBinding::class.java)

    private var notice: NoticeModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the binding this activity's lifecycle, so any LiveData it observes updates with
        // the activity.
        dataBinding.setLifecycleOwner(this)

        val intent = getIntent()
        this.notice =
            if (UriUtils.isAndroid13OrLater()) intent.getParcelableExtra("NOTICE",
                NoticeModel::class.java)
            else
            intent.getParcelableExtra("NOTICE")

        if (notice?.message?.type != Type.arrival) {
            if (notice?.message?.body != null) {
                dataBinding.setTitle(notice?.message?.body?.title)
                dataBinding.setContent(notice?.message?.body?.message)
            }
        }

        // Sent on every onCreate, including after recreation, and the response is ignored.
        notice?.id?.apply {
            WolApiClient.instance.updateNotice(this.toInt(), read = 1, delete = null, callback = NoOpPushCallback)
        }
    }

    /**
     * Closes the screen; the unused View parameter matches the signature of a layout onClick
     * handler.
     */
    fun onCloseClick(v: View) {
        finish()
    }


    object NoOpPushCallback : (Any?, ErrorModel?) -> Unit {
        override fun invoke(data: Any?, error: ErrorModel?) {
        }
    }
}
