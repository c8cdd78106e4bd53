/*
 * Lets the user pick a finish clock time with an hour and a minute picker, and shows how long it
 * is from the moment the view was built until then. Every time is measured from the `calendar`
 * snapshot taken at construction. Setting `answer` turns a minute count into a clock time and
 * pushes it into the pickers through `showTime`. Both that path and the picker listeners end in
 * `updateTotal`, which rebuilds the total label and rewrites `finishTime` as the minute count.
 */
package app.home.sign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.databinding.ViewExpectedFinishBinding
import java.util.Calendar

class ExpectedFinishView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ViewExpectedFinishBinding = ViewExpectedFinishBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Taken once and never refreshed, so "now" stays fixed at construction; every caller clones it
     * before adding or setting fields.
     */
    private val calendar = Calendar.getInstance()
    private var hours = 0
    private var minutes = 0
    /**
     * Whole minutes from the snapshot to the picked time, as a decimal string; `updateTotal`
     * rewrites it, so it follows every picker change.
     */
    var finishTime: String? = null

    var subTitle: String? = null
        set(value) {
            // A null or empty value leaves the current description on screen but is still stored.
            if (!value.isNullOrEmpty()) {
                binding.textViewDesc.text = value
            }
            field = value
        }

    var answer: String? = null
        set(value) {
            // Only a numeric string moves the pickers; null or text that is not a number is stored
            // and nothing else happens.
            val mins = if (value == null) null else value.toIntOrNull()
            mins?.let {
                it.let {
                    // Example: "135" gives 2 hours and 15 minutes, which are added to the snapshot
                    // to get the clock time shown.
                    hours = it.toInt() / 60
                    minutes = it.toInt() % 60
                }
                val calendarTime = calendar.clone() as Calendar
                calendarTime.add(Calendar.HOUR_OF_DAY, hours)
                calendarTime.add(Calendar.MINUTE, minutes)
                showTime(calendarTime)
            }
            field = value
        }

    init {
        binding.numberPickerHour.apply {
            minValue = 1
            maxValue = 24
        }
        binding.numberPickerMinute.apply {
            minValue = 0
            maxValue = 59
        }

        // With saving off, the pickers do not restore their own saved values, so they keep the
        // values set in this init.
        binding.numberPickerHour.isSaveFromParentEnabled = false
        binding.numberPickerHour.isSaveEnabled = false
        binding.numberPickerMinute.isSaveFromParentEnabled = false
        binding.numberPickerMinute.isSaveEnabled = false

        val initCal = calendar.clone() as Calendar
        // Without an answer, the pickers start at 8 hours after construction.
        initCal.add(Calendar.HOUR_OF_DAY, 8) //8 hours default
        showTime(initCal)

        binding.numberPickerHour.setOnValueChangedListener { picker, oldVal, newVal ->
            onHourChanged(picker, oldVal, newVal)
        }
        binding.numberPickerMinute.setOnValueChangedListener { picker, oldVal, newVal ->
            onMinuteChanged(picker, oldVal, newVal)
        }
    }

    private fun showTime(calendar: Calendar) {
        // Only the hour and minute are copied, so the date of the given calendar is lost;
        // `updateTotal` works out the day again.
        binding.numberPickerHour.value = calendar.get(Calendar.HOUR_OF_DAY)
        binding.numberPickerMinute.value = calendar.get(Calendar.MINUTE)
        updateTotal()
    }

    private fun onHourChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        updateTotal()
    }

    private fun onMinuteChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        updateTotal()
    }

    private fun updateTotal() {
        val endTime = calendar.clone() as Calendar
        val hour = binding.numberPickerHour.value
        val minute = binding.numberPickerMinute.value
        // Seconds and milliseconds stay as in the snapshot, so the difference is always a whole
        // number of minutes.
        endTime.set(Calendar.HOUR_OF_DAY, hour)
        endTime.set(Calendar.MINUTE, minute)
        // A picked time equal to the snapshot is not later, so it counts as 24 hours ahead.
        // Example: at 22:30, picking 06:15 gives 7 hrs 45 mins and finishTime "465".
        val diffSeconds = if (endTime.timeInMillis > calendar.timeInMillis) {
            // Diff in seconds
            (endTime.timeInMillis - calendar.timeInMillis) / 1000
        } else {
            // If the end time is earlier than the current time, the selected time is on the next day
            ((endTime.timeInMillis + 60 * 60 * 24 * 1000) - calendar.timeInMillis) / 1000
        }
        val hours = diffSeconds / 3600
        val minutes = diffSeconds / 60 % 60
        // Values of 0 and 1 both take the singular "hr" or "min".
        val calText = "${hours}${if (hours <= 1) "hr" else "hrs"} ${minutes}${if (minutes <= 1) "min" else "mins"}"
        binding.textViewTotal.text = String.format("%s %s", context.getString(R.string.total_time), calText)
        finishTime = (hours * 60 + minutes).toString()
    }
}
