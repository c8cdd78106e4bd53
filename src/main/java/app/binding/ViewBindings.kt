/*
 * Binding adapters and static helpers that data binding calls from layout expressions to push
 * model values and saved-user state into views. Most adapters take a nullable model or string,
 * format it with the app.android helpers or DateFormatter, and then set text, images, visibility
 * or layout params. Several also read AppPreferences.INSTANCE, so what they show depends on the
 * saved user and stored flags as well as on the bound value. Because bound views get rebound, most
 * adapters write both the shown and the hidden state, but a few leave the view untouched when
 * their input is null or empty.
 */
package app.binding

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.android.dpToPx
import app.android.formatTime12Upper
import app.android.getAppColor
import app.android.getAppString
import app.android.getIntResource
import app.android.loadImage
import app.android.parseIsoDateTime
import app.location.AppPreferences
import app.resources2.IconIds
import app.resources2.LayoutIds
import app.resources2.ResourceIdsPrimary
import app.resources2.StringIds
import app.resources2.TextIds
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.galrelor.wolmobile2.models.UserModel
import com.galrelor.wolmobile2.models.profiles.TokenModel
import com.galrelor.wolmobile2.models.workspace.LocalCalendarModel
import com.galrelor.wolmobile2.models.workspace.ScheduleModel
import com.galrelor.wolmobile2.models.workspace.TeamMemberModel
import com.galrelor.wolmobile2.view.component.Pulsator
import net.glxn.qrgen.android.QRCode
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.Locale

object ViewBindings {

    @JvmStatic
    @BindingAdapter("textValue")
    fun setVisibility(textView: TextView, textValue: String?) {
        // The label is shown only when both hold: the value is non-empty and the manual-follow
        // flag is on. Otherwise the text is cleared and the view collapses with GONE, so it takes
        // no space.
        if(!textValue.isNullOrEmpty() && AppPreferences.INSTANCE.isManualFollow){
            textView.text = textView.context.getString(TextIds.valueLabelFormat, textValue)
            textView.visibility = View.VISIBLE
        }else{
            textView.text = ""
            textView.visibility = View.GONE
        }
    }


    @JvmStatic
    @BindingAdapter("timeDate", "timeDateFormat", requireAll = false)
    fun setFormattedText(textView: TextView, timeDate: String?, themeOfFormat: String?) {
        // Since requireAll is false, themeOfFormat may be null. A null timeDate sets the text to
        // null, which blanks the view.
        textView.text = timeDate?.let { DateFormatter.INSTANCE.formatDate(it, themeOfFormat) }
    }

    @JvmStatic
    @BindingAdapter("scheduleStatus")
    fun setScheduleStatus(textView: TextView, teamMember: TeamMemberModel?) {
        // A primary schedule takes precedence over schedule_number. When neither is set, the text
        // is cleared, so a recycled view does not keep an earlier member's label.
        if (teamMember?.primary_schedule != null) {
            // Check if the teamMember has a primary_schedule with mode "2"
            if (teamMember.primary_schedule?.mode == "2") {
                // The mode is compared as the string "2". A numeric value in another form would
                // fall through to the workspace name.
                textView.text = getAppString(TextIds.ooo)
            } else {
                val workspaceName = teamMember.primary_schedule?.workspace_booking?.getWorkspaceName()
                textView.text = workspaceName
            }
        } else if (teamMember?.schedule_number != null) {
            textView.text = getAppString(TextIds.WORKING_REMOTELY)
        } else {
            textView.text = ""
        }
    }

    @JvmStatic
    fun getAppVersion() : String{
        val version = "1.5.9"
        val pre = ""
        val build = "(2216)"
        // The parts are joined directly, giving "v1.5.9(2216)" while pre is empty.
        return "v$version$pre$build"
    }

    @JvmStatic
    fun getEmergencyLabel(): String {
        // The current location's emergency number comes first, and the home location's number is
        // only the fallback when the current one resolves to null.
        val sos = AppPreferences.INSTANCE.getSavedUser()?.current_location?.prefs?.sos?.emergency_service_number
            ?: AppPreferences.INSTANCE.getSavedUser()?.home_location?.prefs?.sos?.emergency_service_number
        return getAppString(TextIds.call) + " " +  sos
    }

    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        return AppPreferences.INSTANCE.isManualFollow
    }

    @JvmStatic
    fun isSessionActive(): Boolean {
        return AppPreferences.INSTANCE.isSignedIn
    }

    @JvmStatic
    fun isSosActive(): Boolean {
        return AppPreferences.INSTANCE.getSavedUser()?.sos_status == true
    }

    @JvmStatic
    @BindingAdapter("userData")
    fun setUserName(textView: TextView, user: String?){
        // The text comes from the saved user in preferences, not from the bound argument.
        textView.text = AppPreferences.INSTANCE.getSavedUser()?.name
    }

    @JvmStatic
    @BindingAdapter("generatedColor")
    fun setTintColor(view: View, color : String?){
        // The view's background must be a LayerDrawable containing a GradientDrawable under
        // colorLayer, or these casts throw ClassCastException.
        val layerDrawable = view.background as LayerDrawable
        val gradientDrawable = layerDrawable.findDrawableByLayerId(ResourceIdsPrimary.colorLayer) as GradientDrawable

        // Any string with "#" is passed to Color.parseColor, which throws IllegalArgumentException
        // for malformed values. Without a colour the view becomes INVISIBLE, so it keeps its space
        // in the layout.
        if (color != null && color.isNotEmpty() && color.contains("#")){
            gradientDrawable.setColor(Color.parseColor(color))
            view.visibility = View.VISIBLE
        }else{
            view.visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter("workspaceName")
    fun setWorkspaceLabel(textView: TextView, resource: ScheduleModel?) {
        if (resource?.workspace_booking != null) {

            val workspaceBooking = resource.workspace_booking
            val zoneName = workspaceBooking?.zone?.name ?: ""

            // With zone "Floor 3" and name "Desk 12" the text is "Floor 3 - Desk 12". With no
            // booking name it is just "Floor 3".
            val text = if (workspaceBooking?.name.isNullOrEmpty()) {
                zoneName  // Ensure non-null value
            } else {
                "$zoneName - ${workspaceBooking?.name}"
            }

            textView.text = text
            textView.visibility = View.VISIBLE
        } else {
            textView.text = ""
            textView.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("isSelectedIcon")
    fun setSelectedIcon(imageView: ImageView, isSelected: Boolean){
        if (isSelected){
            imageView.setImageResource(StringIds.selectedIcon)
            imageView.setBackgroundColor(getAppColor(LayoutIds.INTER_FONT_GRAY))
        }else{
            imageView.setImageDrawable(null)
            imageView.setBackgroundColor(getAppColor(LayoutIds.transparent))
        }
    }

    @JvmStatic
    @BindingAdapter("android:layout_marginStart")
    fun setMarginStart(view: View, marginStart: Float) {
        // The view's layout params must be MarginLayoutParams. Assigning them back is what
        // triggers a new layout pass with the changed margin.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // The Float is truncated, so 12.7 becomes 12 pixels.
        layoutParams.marginStart = marginStart.toInt()
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun setTopMarginDimen(view: View, @DimenRes dimenRes: Int) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // getDimension returns pixels as a float, which is truncated here.
        layoutParams.topMargin = view.context.resources.getDimension(dimenRes).toInt()
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("frontImageUrl")
    fun loadImage(imageView: ImageView, imageUri: String?) {
        if (!imageUri.isNullOrEmpty()) {
            imageView.loadImage(imageUri)
        }
    }

    @JvmStatic
    @BindingAdapter("setSelection")
    fun setOrganisationChecked(radioButton: RadioButton, organisation: UserModel?) {
        // Both the organisation id and the code must equal the saved user's. If both sides are
        // null, the null == null comparisons are true and the button is checked.
        val isChecked = AppPreferences.INSTANCE.getSavedUser()?.organisation?.id == organisation?.organisation?.id &&
                AppPreferences.INSTANCE.getSavedUser()?.code == organisation?.code
        radioButton.isChecked = isChecked
    }

    @JvmStatic
    @BindingAdapter("setCodeImage")
    fun setCodeImage(imageView: ImageView, tokenModel: TokenModel?) {
        // Only "hide", "qr" and "bar" are handled. Any other type, or a qr or bar token with an
        // empty number, leaves the previous image in place.
        if (tokenModel?.code_type == "hide") {
            // Load the user's photo or a default placeholder
            val imageUrl = AppPreferences.INSTANCE.getSavedUser()?.photo_url
            if (imageUrl.isNullOrEmpty()) {
                imageView.setImageResource(IconIds.userPlaceholder)
            } else {
                setPhotoOrCollapse(imageView, imageUrl)
            }
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else if (tokenModel?.code_type == "qr" && !tokenModel.number.isNullOrEmpty()) {
            // The QR bitmap is 300 by 300 dp converted to pixels, with its quiet-zone margin set
            // to 0.
            val qrCodeBitmap = QRCode
                .from(tokenModel.number)
                .withSize(dpToPx(300), dpToPx(300))
                .withHint(EncodeHintType.MARGIN, 0)
                .bitmap()

            qrCodeBitmap.apply {
                imageView.setImageBitmap(this)
            }

        } else if (tokenModel?.code_type == "bar" && !tokenModel.number.isNullOrEmpty()) {
            // Generate a barcode
            val barcodeEncoder = BarcodeEncoder()
            // The barcode is CODE_128 at 300 by 150 dp, which is wider than tall to suit a linear
            // code.
            val barcodeBitmap = barcodeEncoder.encodeBitmap(tokenModel.number, BarcodeFormat.CODE_128, dpToPx(300), dpToPx(150))
            imageView.setImageBitmap(barcodeBitmap)
        }
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setAvatar(imageView: ImageView, photo_url: String?) {
        if (photo_url.isNullOrEmpty()){
            // A null or empty URL gets a fixed resource instead of a load.
            imageView.setImageResource(StringIds.appNameRes)
        }else {
            imageView.loadImage(photo_url)
        }
    }

    @JvmStatic
    @BindingAdapter("photo")
    fun setPhotoOrCollapse(imageView: ImageView, photoUrl: String?) {
        if (photoUrl.isNullOrEmpty()){
            // The image is squeezed to 1 dp wide rather than set GONE, so the view keeps its place
            // in the layout.
            val layoutParams = imageView.layoutParams
            layoutParams.width = dpToPx(1)
            imageView.layoutParams = layoutParams
        }else {
            // A width squeezed by an earlier bind without a photo comes back as the square
            // avatar's height.
            val layoutParams = imageView.layoutParams
            // Exactly 1 dp marks a width left by an earlier call to this adapter.
            if (layoutParams.width == dpToPx(1)) {
                layoutParams.width = layoutParams.height
                imageView.layoutParams = layoutParams
            }
            imageView.loadImage(photoUrl)
        }
    }

    @JvmStatic
    @BindingAdapter("placeholderImg")
    fun setImageOrPlaceholder(imageView: ImageView, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()){
            imageView.setImageResource(IconIds.userPlaceholder)
        }else {
            imageView.loadImage(imageUrl)
        }
    }

    @JvmStatic
    @BindingAdapter("pulsing")
    fun setPulsing(pulsator: Pulsator, visibility: Boolean){
        if(visibility)
            // A true value starts the pulsator and a false value stops it.
            pulsator.start()
        else
            pulsator.stop()
    }

    @JvmStatic
    @BindingAdapter("optionalText")
    fun setOptionalText(textView: TextView, text: String?) {
        textView.text = text
        // Both null and "" collapse the view with GONE.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("numericMonth")
    fun setNumericValue(textView: TextView, timeDate: String?) {
        val localDateTime =  parseIsoDateTime(timeDate)
        // Only the day of the month is shown. A string that fails to parse leaves the text null.
        textView.text = localDateTime?.dayOfMonth?.toString()
    }

    @JvmStatic
    @BindingAdapter("startTimeLabel")
    fun setStartTime(textView: TextView, schedule: ScheduleModel?) {
        // Only all_day equal to 1 counts as all-day, and every other value formats the start time.
        if (schedule?.all_day==1)
            textView.text = getAppString(TextIds.all_day)
        else
            textView.text = formatTime12Upper(parseIsoDateTime(schedule?.start))
    }

    @JvmStatic
    @BindingAdapter("endTimeLabel")
    fun setEndTime(textView: TextView, schedule: ScheduleModel?) {
        if (schedule?.all_day==1)
            // All-day entries hide the end label, since the start label already reads all_day.
            textView.visibility = View.GONE
        else {
            textView.visibility = View.VISIBLE
            textView.text = formatTime12Upper(parseIsoDateTime(schedule?.end))
        }
    }

    @JvmStatic
    @BindingAdapter("timeLabels")
    fun setTimeRange(textView: TextView, schedule: ScheduleModel?) {
        // This adapter does in one view what the start and end labels do in two, giving "start -
        // end" or the all_day text.
        if (schedule?.all_day==1) {
            textView.text = getAppString(TextIds.all_day)
        }else {
            val startTime = parseIsoDateTime(schedule?.start)
            val endTime = parseIsoDateTime(schedule?.end)
            textView.text =
                "${formatTime12Upper(startTime)} - ${formatTime12Upper(endTime)}"
        }
    }

    @JvmStatic
    @BindingAdapter("dayName")
    fun setDayName(textView: TextView, timeDate: String?) {
        val localDateTime = parseIsoDateTime(timeDate)
        // This gives the short weekday name in the device's default locale, for example "Mon" in
        // English.
        textView.text = localDateTime?.dayOfWeek?.getDisplayName(org.threeten.bp.format.TextStyle.SHORT, Locale.getDefault())
    }

    @JvmStatic
    @BindingAdapter("formattedDate", "format", requireAll = false)
    fun setFormattedDate(textView: TextView, timestamp: Long?, format: String?) {
        if (timestamp != null) {
            // Without a format, the default pattern "dd/MM/yyyy hh:mm a" is used. Uppercasing the
            // result makes the am or pm marker upper case. A null timestamp leaves the earlier
            // text.
            val formattedDate = DateFormatter.INSTANCE.formatMillis(timestamp, format ?: "dd/MM/yyyy hh:mm a")
            textView.text = formattedDate?.uppercase()
        }
    }

    @JvmStatic
    @BindingAdapter("drawableStart", "drawableStartSize", requireAll = false)
    fun setDrawableStart(textView: TextView, drawableStart: Int, drawableStartSize : Int?) {
        val drawable = drawableStart.let { ContextCompat.getDrawable(textView.context, it) }
        // drawableStartSize is a resource id: its integer value is read and then converted from dp
        // to pixels. That one value is used for both width and height.
        val drawableSize = drawableStartSize?.run { dpToPx(getIntResource(this)) }

        drawable?.let {
            // setCompoundDrawables draws using the drawable's bounds, so they must be set first.
            // Without a size, the intrinsic size is used.
            it.setBounds(
                0, 0,
                drawableSize ?: it.intrinsicWidth,
                drawableSize ?: it.intrinsicHeight
            )
            // Only the start slot is set, and the top, end and bottom drawables are cleared.
            textView.setCompoundDrawables(it, null, null, null)
        }
    }

    @JvmStatic
    @BindingAdapter("android:textColor")
    fun setTextColorRes(textView: TextView, colorResId: Int) {
        textView.setTextColor(getAppColor(colorResId))
    }

    @JvmStatic
    @BindingAdapter("enabled")
    fun setBackgroundState(view: View, isEnabled: Boolean) {
        if (isEnabled) {
            // When enabled, the background reflects the saved user's SOS status as well as the
            // bound flag.
            view.setBackgroundResource(if (isSosActive()) LayoutIds.bg_green else IconIds.buttonBackground)
        } else {
            view.setBackgroundResource(LayoutIds.INTER_FONT_GRAY)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["setLocationSchedule"], requireAll = false)
    fun setLocationSummary(textView: TextView, calendar: LocalCalendarModel?) {
        val scheduleList = calendar?.schedules
        if (scheduleList.isNullOrEmpty()) {
            textView.text = getAppString(TextIds.EMPTY_VALUE)
            return
        }

        // Schedules without a location name are dropped before counting.
        val locationNames = scheduleList.mapNotNull { it.location_basic?.name }

        // Two or more names show a count instead. For example, three schedules with two named
        // locations show the format filled with "2", and repeated names are counted each time.
        textView.text = if (locationNames.size >= 2) {
            textView.context.getString(TextIds.locationCountFormat, locationNames.size.toString())
        } else {
            // If schedules exist but none has a name, joinToString gives an empty string.
            locationNames.joinToString() // Display all if only one
        }
    }
}
