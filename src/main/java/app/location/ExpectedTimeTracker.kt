package app.location

import analytics.Analytics
import analytics.Analytics.AnalyticsEvent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.core.os.bundleOf
import com.galrelor.wolmobile2.models.BasicQuestionModel
import com.galrelor.wolmobile2.models.HomeModel
import com.galrelor.wolmobile2.models.SignedInItemDataProviderModel

/**
 * Counts down the expected time left at the signed-in location. The answer to the TimeSelect
 * question among the signed-in items is the expected stay in minutes, counted from the /home
 * response that first brings it. Every minute the time left goes out as EXPECTED_TIME_COUNT_DOWN
 * with "ExpectedTimeLeft" = "<h>h <m>m", the form the sign page shows, until it reaches 0h 0m.
 */
class ExpectedTimeTracker private constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private var answer: String? = null
    private var finishTime = 0L

    private val countDown = object : Runnable {
        override fun run() {
            // Rounded up, so an answer of 135 first shows 2h 15m and 0h 0m only at the finish time.
            val minutesLeft = (maxOf(0L, finishTime - SystemClock.elapsedRealtime()) + 59_999) / 60_000
            Analytics.track(
                AnalyticsEvent.EXPECTED_TIME_COUNT_DOWN,
                bundleOf("ExpectedTimeLeft" to "${minutesLeft / 60}h ${minutesLeft % 60}m")
            )
            if (minutesLeft > 0) handler.postDelayed(this, 60_000)
        }
    }

    fun update(home: HomeModel) {
        // As on the sign page, the last TimeSelect question among the signed-in items counts.
        val newAnswer = home.signed_in?.signed_in_items.orEmpty()
            .filter { it.data_provider?.type == SignedInItemDataProviderModel.Type.Questions }
            .flatMap { it.data_provider?.data.orEmpty() }
            .lastOrNull { it.page_type == BasicQuestionModel.PageType.TimeSelect }?.answer
        // A later /home with the same answer keeps the running countdown.
        if (newAnswer == answer) return
        answer = newAnswer
        handler.removeCallbacks(countDown)
        // Signed out, or no numeric answer: nothing to count down.
        val minutes = newAnswer?.toIntOrNull() ?: return
        finishTime = SystemClock.elapsedRealtime() + minutes * 60_000L
        handler.post(countDown)
    }

    companion object {
        private val instance = ExpectedTimeTracker()

        fun getInstance() = instance
    }
}
