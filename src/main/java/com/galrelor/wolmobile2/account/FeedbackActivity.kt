/*
 * Collects a feedback or issue report and sends it with up to three downscaled images, an optional
 * log file and an appended block of device diagnostics. Callers open it through start, which
 * passes the report type as an intent extra; onCreate reads that type, fills the form from the
 * saved user, and wires the validation watchers, the image slots and the log toggle. On submit, a
 * saved user with salesforce_api_enabled true goes through submitFeedback, which writes JPEG files
 * and hands everything to WolApiClient. Any other user goes through sendRequest, where
 * uploadAttachments first uploads PNG copies and the log through the support SDK, and the returned
 * tokens are attached to the created request. The three bitmap fields act as ordered slots that
 * the click handlers keep packed from the front, and refreshImageViewsState redraws every preview
 * from them.
 */
package com.galrelor.wolmobile2.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.android.getAppString
import app.android.hasPermission
import app.android.saveBitmap
import app.android.scaleBitmapKeepAspect
import app.android.setOnClick
import app.android.showToastIfEnabled
import app.api.WolApiClient
import delegates.ViewBindingDelegate
import dialogs.LoadingDialog
import app.location.AppLogger
import app.location.AppPreferences
import app.resources2.DimenIds
import app.resources2.IconIds
import app.resources2.ResourceIdsPrimary
import app.resources2.TextIds
import com.galrelor.wolmobile2.R
import com.bumptech.glide.Glide
import com.galrelor.wolmobile2.WolApp
import com.galrelor.wolmobile2.databinding.ActivityFeedbackBinding
import com.galrelor.wolmobile2.helpers.AutoSignLogs
import com.galrelor.wolmobile2.helpers.NotificationHelper
import com.galrelor.wolmobile2.models.ErrorModel
import java.io.File
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.thread
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CreateRequest
import zendesk.support.RequestProvider
import zendesk.support.Support
import zendesk.support.UploadProvider
import zendesk.support.UploadResponse
import zendesk.support.Request
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

class FeedbackActivity : AppCompatActivity() {

    /**
     * All view access in this class goes through this binding.
     */
    private val binding: ActivityFeedbackBinding by ViewBindingDelegate(ActivityFeedbackBinding::class.java)

    companion object {

        // Shared by start, which writes the extra, and onCreate, which reads it.
        private const val ACTIVITY_TYPE_KEY = "FeedbackType"

        // onCreate treats exactly "Feedback" as feedback and any other non-empty value as an issue
        // report; a null or empty value keeps the default.
        fun start(context: Context, type: String) {
            val newIntent = Intent(context, FeedbackActivity::class.java)
            newIntent.putExtra(ACTIVITY_TYPE_KEY, type)
            context.startActivity(newIntent)
        }

        // Branches are tested from strongest to weakest permission and the first match wins, so
        // their order matters. On Q and later, a granted background permission gives Background.
        // Below Q, fine location alone gives Background, because background access is not a
        // separate permission there. Coarse only gives Unknown, and none gives NotGranted.
        // Example: on API 28 with fine granted, the first branch fails its version test and the
        // second returns Background.
        fun getLocationServiceStatus(): String {
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        WolApp.accessors.appContext.hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> {
                    "Background"
                }

                WolApp.accessors.appContext.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        "Foreground"
                    } else {
                        "Background" // If device is on <Q background is given with foreground
                    }
                }

                WolApp.accessors.appContext.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                    "Unknown"
                }

                else -> {
                    "NotGranted"
                }
            }

        }
    }

    /**
     * Both are set by initProviders at the start of onCreate, and they stay null if the support
     * SDK returns no provider; every use goes through a safe call.
     */
    private var uploadProvider: UploadProvider? = null
    private var requestProvider: RequestProvider? = null

    /**
     * Slots are filled front to back: a button opens the picker only for its own empty slot, and
     * removals shift later images forward, so a later slot is set only when the earlier ones are.
     */
    private var firstImage: Bitmap? = null
    private var secondImage: Bitmap? = null
    private var thirdImage: Bitmap? = null
    /**
     * Holds the view id of the button that opened the picker; the picker result uses it to choose
     * the slot. It is never cleared, so it always names the most recent button that started a
     * pick.
     */
    private var pendingImageButtonId: Int? = null

    /**
     * Compared with exactly "Feedback" in onCreate, submitFeedback and sendRequest; any other
     * value means an issue report.
     */
    private var feedbackType = "Feedback" // default value

    /**
     * Read once when the activity is constructed and used only to prefill name and email; other
     * code reads the saved user again.
     */
    private val currentUser = AppPreferences.INSTANCE.getSavedUser()

    //Whether or not to include log file with feedback
    private var includeLogFile = true

    /**
     * Registered as a field initializer, because the result API requires registration before the
     * activity starts. On RESULT_OK the stream is opened on the main thread and decoded on a
     * worker thread, and a decode exception yields null. The slot assignment and the redraw are
     * posted back with runOnUiThread, so the bitmap fields are written only on the UI thread.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val data = it.data ?: return@registerForActivityResult
            val image = contentResolver?.openInputStream(data.data!!)
            thread {
                val decodedBitmap = try {
                    BitmapFactory.decodeStream(image)
                } catch (e: Exception) {
                    null
                }

                val processedBitmap = decodedBitmap?.let { scaleBitmapKeepAspect(it, 1000) } // Downscale

                runOnUiThread {
                    // A null bitmap leaves the chosen slot empty. An id that matches no button
                    // assigns nothing, but the views are still refreshed.
                    when (pendingImageButtonId) {
                        ResourceIdsPrimary.imageBtn0 -> firstImage = processedBitmap
                        ResourceIdsPrimary.imageBtn1 -> secondImage = processedBitmap
                        ResourceIdsPrimary.imageBtn2 -> thirdImage = processedBitmap
                    }
                    refreshImageViewsState()
                }
            }
        }
    }

    /**
     * Builds the block that both send paths append to the message body; four blank lines and a
     * dashed rule keep it apart from the user's text. Name and email are taken as currently typed.
     * Locations and type are read from the saved user, so with no saved user the locations print
     * "null" and the type prints Staff.
     */
    private fun buildDiagnosticsText(): String {
        val name = binding.inputEditTextName.text?.toString()
        val email = binding.inputEditTextEmail.text?.toString()

        var diagnostics = "\n\n\n\n----------------------\n"
        diagnostics += "Name: $name\n"
        diagnostics += "Email: $email\n"
        diagnostics += "Current Location: ${AppPreferences.INSTANCE.getSavedUser()?.current_location?.name}\n"
        diagnostics += "Home Location: ${AppPreferences.INSTANCE.getSavedUser()?.home_location?.name}\n"
        // This is true only when the foreground location accuracy setting is on and notifications
        // are reported enabled.
        diagnostics += "Auto sign in/out optimization: ${AppPreferences.INSTANCE.isLocationAccuracyForegroundService() && NotificationHelper.instance.isNotificationEnabled(this)}\n"
        // Only the exact type "sp" reports SP; null or any other value reports Staff.
        diagnostics += "User type: ${if (AppPreferences.INSTANCE.getSavedUser()?.type == "sp") "SP" else "Staff"}\n"
        diagnostics += "App Version: 1.5.9\n"
        diagnostics += "Location Service: ${getLocationServiceStatus()} \n"
        diagnostics += "Doze Mode: ${getDozeModeStatus()}\n"
        diagnostics += "Device: ${Build.MODEL}, Android ${Build.VERSION.SDK_INT}\n"
        // Uses the three-letter ISO country code of the default locale, for example USA rather
        // than US.
        diagnostics += "Region: ${Locale.getDefault().isO3Country}\n"
        diagnostics += "TimeZone: ${TimeZone.getDefault().id}\n"

        return diagnostics
    }

    /**
     * isIgnoringBatteryOptimizations exists only from API 23 (M), so older devices report Not
     * required without a query. From M on, it reports whether this package is exempt from battery
     * optimizations.
     */
    private fun getDozeModeStatus(): String {
        val powerManager = WolApp.accessors.appContext
            .getSystemService(POWER_SERVICE) as PowerManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (powerManager.isIgnoringBatteryOptimizations(WolApp.accessors.appContext.packageName)) {
                "Ignore Battery Optimizations"
            } else {
                "Not Ignoring Battery Optimizations"
            }
        } else {
            "Not required"
        }
    }

    /**
     * Each button either picks an image into its own empty slot or removes that slot's image and
     * shifts later images forward. Example for button 0 with slots A, B and C filled: slot 0
     * becomes B, slot 1 becomes C and slot 2 empties. With only A set, slot 0 just empties.
     */
    private fun bindImageButtons() = with(binding) {
        imageBtn0.setOnClickListener {
            if (firstImage == null) {
                pendingImageButtonId = it.id
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                photoPickerIntent.type = "image/*"
                imagePickerLauncher.launch(photoPickerIntent)
                return@setOnClickListener
            }
            // Removal compacts the slots so that no gap is left in front of an image.
            if (secondImage != null) {
                firstImage = secondImage
                if (thirdImage != null) {
                    secondImage = thirdImage
                    thirdImage = null
                } else {
                    secondImage = null
                }
            } else {
                firstImage = null
            }
            refreshImageViewsState()
        }

        imageBtn1.setOnClickListener {
            if (secondImage == null) {
                pendingImageButtonId = it.id
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                photoPickerIntent.type = "image/*"
                imagePickerLauncher.launch(photoPickerIntent)
            } else {
                // The third image moves up into the second slot, so slot 2 is never left filled
                // while slot 1 is empty.
                if (thirdImage != null) {
                    secondImage = thirdImage
                    thirdImage = null
                } else {
                    secondImage = null
                }
                refreshImageViewsState()
            }
        }

        // The last slot has nothing after it, so removal just clears it.
        imageBtn2.setOnClickListener {
            if (thirdImage == null) {
                pendingImageButtonId = it.id
                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                photoPickerIntent.type = "image/*"
                imagePickerLauncher.launch(photoPickerIntent)
            } else {
                thirdImage = null
                refreshImageViewsState()
            }
        }
    }

    /**
     * Fetches both providers from the support SDK singleton; if it returns no provider, both
     * fields stay null.
     */
    private fun initProviders() {
        requestProvider = Support.INSTANCE.provider()?.requestProvider()
        uploadProvider = Support.INSTANCE.provider()?.uploadProvider()
    }

    /**
     * Only afterTextChanged does work. Name, subject and content show the required error while
     * empty and clear it otherwise. These watchers fire only on edits, so the submit handler sets
     * the same errors for fields that were never touched.
     */
    private fun addTextWatchers() = with(binding) {
        inputEditTextName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (inputEditTextName.getText().isNullOrEmpty())
                    textInputLayoutName.error = getAppString(TextIds.fieldRequired)
                else
                    textInputLayoutName.setError(null)
            }
        })

        inputEditTextEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!checkEmailFormat())
                    // An empty email also fails checkEmailFormat, so it shows the invalid-email
                    // error rather than the required one.
                    textInputLayoutEmail.setError(getString(TextIds.invalidEmail))
                else
                    textInputLayoutEmail.setError(null)
            }
        })

        inputEditTextSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (inputEditTextSubject.getText().isNullOrEmpty())
                    textInputLayoutSubject.error = getAppString(TextIds.fieldRequired)
                else
                    textInputLayoutSubject.setError(null)
            }
        })

        inputEditTextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (inputEditTextContent.getText().isNullOrEmpty())
                    textInputLayoutContent.error = getAppString(TextIds.fieldRequired)
                else
                    textInputLayoutContent.setError(null)
            }
        })
    }

    /**
     * Tests only for an @ somewhere in the text: "a@" passes and "name.example" fails. The submit
     * handler does not call it; it checks only that the email is non-empty.
     */
    private fun checkEmailFormat(): Boolean {
        val email: String = binding.inputEditTextEmail.getText().toString()

        return email.contains("@")
    }

    /**
     * Used when the saved user has salesforce_api_enabled true. It shows the loading dialog,
     * writes each present image as a JPEG at quality 50 into the app's external Feedback
     * directory, and passes the images and the log file to WolApiClient.sendSupportRequest. The
     * type maps exactly "Feedback" to report_feedback and anything else to report_issue.
     */
    private fun submitFeedback() = with(binding) {
        val name: String? = inputEditTextName.getText()?.toString()
        val email: String? = inputEditTextEmail.getText()?.toString()
        val subject: String? = inputEditTextSubject.getText()?.toString()
        val content: String? = inputEditTextContent.getText()?.toString()
        // Kotlin's nullable += would turn a null content into "null" plus diagnostics, but this
        // runs only after the submit handler has checked that the content is non-empty.
        var comment = content
        comment += buildDiagnosticsText()
        val type = if (feedbackType == "Feedback") "report_feedback" else "report_issue"
        // getExternalFilesDir returns null when external storage is unavailable, and the request
        // is then sent without images.
        val attachmentDir = getExternalFilesDir("Feedback")?.absolutePath

        LoadingDialog.show(this@FeedbackActivity, true)

        // Unlike uploadAttachments, this path passes the log File without checking that it exists.
        val logFile = if (includeLogFile) {
            File(AutoSignLogs.logFilePath)
        } else {
            null
        }

        var image0: File? = null
        var image1: File? = null
        var image2: File? = null
        if (!attachmentDir.isNullOrEmpty()) {
            if (firstImage != null) {
                // The file names are fixed, so each send overwrites the files written by the
                // previous send.
                image0 = File(attachmentDir, "image0.JPEG")
                image0.saveBitmap(firstImage!!, Bitmap.CompressFormat.JPEG, 50)
            }

            if (secondImage != null) {
                image1 = File(attachmentDir, "image1.JPEG")
                image1.saveBitmap(secondImage!!, Bitmap.CompressFormat.JPEG, 50)
            }

            if (thirdImage != null) {
                image2 = File(attachmentDir, "image2.JPEG")
                image2.saveBitmap(thirdImage!!, Bitmap.CompressFormat.JPEG, 50)
            }
        }

        WolApiClient.instance.sendSupportRequest(
            name,
            email,
            subject,
            comment,
            type,
            image0,
            image1,
            image2,
            logFile
        ) {
            // The loading dialog closes either way; only a null result shows the confirmation
            // view, an error is shown as a toast.
            LoadingDialog.hide()
            if (it == null) {
                scrollViewFeedback.visibility = View.GONE
                linearMessageReceived.visibility = View.VISIBLE
            } else {
                showToastIfEnabled((it as ErrorModel).message)
            }
        }
    }

    // Update all image previews depending on current image states
    private fun refreshImageViewsState() = with(binding) {
        // The visibility cascade works like this: button 1 shows only while slot 0 has an image,
        // and button 2 shows while slot 1 or slot 2 has one. The third block runs last, so a
        // filled slot 2 shows button 2 again even after the second block hid it. A filled slot
        // shows the remove icon and a Glide preview; an empty slot clears its preview and shows
        // the add icon.
        if (firstImage != null) {
            imageBtn0.setImageResource(IconIds.removeImage)
            imageBtn1.visibility = View.VISIBLE
            Glide.with(this@FeedbackActivity).load(firstImage).into(imageView0)
        } else {
            imageBtn1.visibility = View.GONE
            imageView0.setImageDrawable(null)
            imageBtn0.setImageResource(IconIds.addImage)
        }

        if (secondImage != null) {
            imageBtn1.setImageResource(IconIds.removeImage)
            Glide.with(this@FeedbackActivity).load(secondImage).into(imageView1)
            imageBtn2.visibility = View.VISIBLE
        } else {
            imageBtn2.visibility = View.GONE
            imageView1.setImageDrawable(null)
            imageBtn1.setImageResource(IconIds.addImage)
        }

        if (thirdImage != null) {
            imageBtn2.visibility = View.VISIBLE
            imageBtn2.setImageResource(IconIds.removeImage)
            Glide.with(this@FeedbackActivity).load(thirdImage).into(imageView2)
        } else {
            imageView2.setImageDrawable(null)
            imageBtn2.setImageResource(IconIds.addImage)
        }
    }

    /**
     * Writes present images as PNGs (PNG is lossless, so the quality value has no effect) and adds
     * the log file if the toggle is on and the file exists. It then uploads each file and calls
     * onReady once with the tokens that came back. onReady runs at once with an empty list when
     * the directory is unavailable or there are no files. Example: with three files where the
     * second fails, onReady fires after the last callback with two tokens.
     */
    private fun uploadAttachments(onReady: (List<String>) -> Unit) {
        val uploads = mutableListOf<String>()
        val files = mutableListOf<File>()

        val attachmentDir = getExternalFilesDir("Feedback")?.absolutePath
        if (attachmentDir.isNullOrEmpty()) {
            onReady(uploads)
            return
        }

        firstImage?.let {
            val image0 = File(attachmentDir, "Image0.png")
            image0.saveBitmap(it, Bitmap.CompressFormat.PNG, 100)
            files.add(image0)
        }

        secondImage?.let {
            val image1 = File(attachmentDir, "Image1.png")
            image1.saveBitmap(it, Bitmap.CompressFormat.PNG, 100)
            files.add(image1)
        }

        thirdImage?.let {
            val image2 = File(attachmentDir, "Image2.png")
            image2.saveBitmap(it, Bitmap.CompressFormat.PNG, 100)
            files.add(image2)
        }

        val logFile = if (includeLogFile) {
            File(AutoSignLogs.logFilePath)
        } else {
            null
        }
        if (logFile != null && logFile.exists()) {
            files.add(logFile)
        }
        if (files.size == 0) {
            onReady(uploads)
            return
        }

        // Number of finished uploads, successful or not
        var finishedUploads = 0
        // Every upload starts before any result arrives, so tokens are added in completion order,
        // not file order.
        for (aFile in files) {
            val uploadCallback =
                object : ZendeskCallback<UploadResponse>() {
                    override fun onSuccess(uploadResponse: UploadResponse?) {
                        // The counter goes up on success and on error alike, so onReady fires
                        // exactly once, on whichever callback finishes last.
                        finishedUploads++
                        val token: String? = uploadResponse?.token
                        if (!token.isNullOrEmpty()) {
                            uploads.add(token)
                        }
                        if (finishedUploads == files.size) {
                            onReady(uploads)
                        }
                        AppLogger.log("Done = " + token + ", " + uploadResponse?.attachment?.contentUrl)
                    }

                    override fun onError(errorResponse: ErrorResponse?) {
                        finishedUploads++
                        if (finishedUploads == files.size) {
                            onReady(uploads)
                        }
                        // If any upload fails continue without it...
                    }
                }
            // The MIME type is looked up from a file URI; a null or empty result falls back to the
            // generic application/octet-stream.
            val fileType: String? = contentResolver.getType(Uri.fromFile(aFile))
            AppLogger.log("fileType = " + fileType + ", name=" + aFile.name)
            uploadProvider?.uploadAttachment(
                aFile.name,
                aFile,
                if (fileType.isNullOrEmpty()) "application/octet-stream" else fileType,
                uploadCallback
            )
        }
    }

    /**
     * Used when the saved user does not have salesforce_api_enabled true. The description is the
     * content plus diagnostics, and the tags give the report type plus Android. The request is
     * created only after uploadAttachments reports, so the attachment tokens are already set.
     * onResult gets null on success and the error's reason on failure.
     */
    private fun sendRequest(onResult: (String?) -> Unit) = with(binding) {
        val name = inputEditTextName.getText()?.toString()
        val email = inputEditTextEmail.getText()?.toString()
        val identity = AnonymousIdentity.Builder()
            .withNameIdentifier(name)
            .withEmailIdentifier(email)
            .build()
        // Sets a global identity on the SDK before the request is built, so the request is created
        // under the typed name and email.
        Zendesk.INSTANCE.setIdentity(identity)
        val createRequest = CreateRequest()
        createRequest.setSubject(inputEditTextSubject.getText()?.toString())
        var comment = inputEditTextContent.getText()?.toString()
        comment += buildDiagnosticsText()
        createRequest.setDescription(comment)
        createRequest.setTags(
            listOf(
                if (feedbackType == "Feedback") {
                    "wolmobile_-_user_report_-_feedback"
                } else {
                    "wolmobile_-_user_report_-_issue"
                }, "Android"
            )
        )

        uploadAttachments {
            createRequest.setAttachments(it)
            requestProvider?.createRequest(createRequest, object : ZendeskCallback<Request>() {
                override fun onSuccess(request: Request?) {
                    onResult(null)
                }

                override fun onError(error: ErrorResponse?) {
                    onResult(error?.reason)
                }
            })
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs first so that the providers are set before any click handler can use them.
        initProviders()
        // Only a non-empty extra replaces the "Feedback" default.
        var feedbackTypeLocal = intent.getStringExtra(ACTIVITY_TYPE_KEY)
        if (!feedbackTypeLocal.isNullOrEmpty()) {
            feedbackType = feedbackTypeLocal.toString()
        }

        binding.imgBtnClose.setOnClickListener {
            finish()
        }
        binding.btnGoBack.setOnClickListener {
            finish()
        }

        // Index 1 of the titles array is the feedback title and index 2 the issue title; index 0
        // is not used here.
        binding.textViewSendUsAMessage.text = if (feedbackType == "Feedback") {
            resources.getStringArray(DimenIds.feedbackTypeTitles)[1]
        } else {
            resources.getStringArray(DimenIds.feedbackTypeTitles)[2]
        }

        binding.textViewSendUsAMessageDesc.text = if (feedbackType == "Feedback") {
            getAppString(TextIds.sendFeedbackDesc)
        } else {
            getAppString(TextIds.reportIssueDesc)
        }

        // Prefilled from the user captured at construction; with no saved user the fields start
        // empty.
        binding.inputEditTextName.setText(currentUser?.name)
        binding.inputEditTextEmail.setText(currentUser?.email)

        binding.textInputLayoutContent.hint = if (feedbackType == "Feedback") {
            resources.getStringArray(DimenIds.feedbackTypeTitles)[1]
        } else {
            resources.getStringArray(DimenIds.feedbackTypeTitles)[2]
        }

        addTextWatchers()
        bindImageButtons()
        // Checks name, email, subject and content in that order and marks only the first empty
        // field. When all four are filled, it picks a send path.
        binding.btnSubmit.setOnClick {
            if (!binding.inputEditTextName.getText().isNullOrEmpty()) {
                if (!binding.inputEditTextEmail.getText().isNullOrEmpty()) {
                    if (!binding.inputEditTextSubject.getText().isNullOrEmpty()) {
                        if (!binding.inputEditTextContent.getText().isNullOrEmpty()) {
                            // The comparison with true means a null user or a null flag takes the
                            // SDK path.
                            if (AppPreferences.INSTANCE.getSavedUser()?.salesforce_api_enabled == true) {
                                submitFeedback()
                                return@setOnClick
                            }

                            // The SDK path shows its dialog here; submitFeedback shows its own.
                            LoadingDialog.show(this@FeedbackActivity, true)

                            sendRequest {
                                // Posts the UI updates through runOnUiThread so they run on the
                                // main thread, whatever thread the callback comes from.
                                runOnUiThread {
                                    // A null or empty reason means success. Any other value is
                                    // shown to the user as a toast. The dialog closes either way.
                                    LoadingDialog.hide()
                                    if (it.isNullOrEmpty()) {
                                        binding.scrollViewFeedback.visibility = View.GONE
                                        binding.linearMessageReceived.visibility = View.VISIBLE
                                    } else {
                                        showToastIfEnabled(it)
                                    }
                                }
                            }

                        } else {
                            binding.textInputLayoutContent.error =
                                getAppString(TextIds.fieldRequired)
                        }
                    } else {
                        binding.textInputLayoutSubject.error =
                            getAppString(TextIds.fieldRequired)
                    }
                } else {
                    binding.textInputLayoutEmail.error =
                        getAppString(TextIds.fieldRequired)
                }
            } else {
                binding.textInputLayoutName.error =
                    getAppString(TextIds.fieldRequired)
            }
        }

        // The toggle starts on each time the activity is created, with an icon to match; both send
        // paths read the flag at send time.
        includeLogFile = true
        binding.btnIncludeLogFile.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                this,
                R.drawable.toggle_checked
            ), null, null, null
        )

        binding.btnIncludeLogFile.setOnClick {
            // Flips the flag and redraws the icon to show the new state.
            includeLogFile = !includeLogFile

            binding.btnIncludeLogFile.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this@FeedbackActivity,
                    if (includeLogFile) {
                        R.drawable.toggle_checked
                    } else {
                        R.drawable.toggle_unchecked
                    }
                ), null, null, null
            )
        }
    }
}
