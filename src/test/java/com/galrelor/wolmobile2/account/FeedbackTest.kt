/*
 * Drives the account page's feedback menu into FeedbackActivity, fills the form, attaches a
 * gallery image and submits it. The send path depends on the user's salesforce_api_enabled field.
 * With it true, the request reaches the ApiServer's supportRequests. Without it, the request goes
 * to the Zendesk Support providers' requests and uploads, and the server gets nothing. Each test
 * signs in first; tearDown hides the shared LoadingDialog and stops the app.
 */
package com.galrelor.wolmobile2.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galrelor.wolmobile2.R
import com.galrelor.wolmobile2.SignedInApp
import com.galrelor.wolmobile2.helpers.AutoSignLogs
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiServer
import zendesk.support.Support
import dialogs.LoadingDialog
import java.io.File

/** Issue 12: the account page's feedback menu and the feedback form, both ways of sending. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * Set as soon as the app is built, so tearDown can stop it even when a later step fails.
     */
    private var app: SignedInApp? = null

    @After
    fun tearDown() {
        LoadingDialog.hide()
        app?.stop()
    }

    /** Account page -> Feedback -> "Report a problem": the form the app starts. */
    private fun openReportForm(app: SignedInApp): FeedbackActivity {
        // The Feedback row opens a list dialog; position 2 in its list is the "Report a problem"
        // choice named above.
        app.tap(app.openAccount().requireView().findViewById(R.id.squaredConstraintLayoutFeedback))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(null, 2, it.adapter.getItemId(2)) }
        // The app only starts the form, so the test builds FeedbackActivity itself from that
        // intent. This controller is not kept, so it is not destroyed in tearDown.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    /**
     * Sets the text directly; no key events or focus changes go with it.
     */
    private fun FeedbackActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** The user picks a photo from the gallery for the first image slot. */
    private fun FeedbackActivity.pickPicture(app: SignedInApp) {
        // The first image slot starts a gallery pick for a result, read back from the form's own
        // shadow.
        findViewById<View>(R.id.imageBtn0).performClick()
        val pick = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A real 40x30 PNG on disk, so the form can read and attach the image behind the Uri.
        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The second slot becoming visible is the sign that the first one took the picture.
        app.waitUntil("picture shown") { findViewById<View>(R.id.imageBtn1).visibility == View.VISIBLE }
    }

    @Test
    fun reportSentToSupportWithPictureAndLog() {
        // The block runs on the app's server before sign-in, so the signed-in user already carries
        // the flag.
        val app = SignedInApp("AB12CD") {
            // Alice's organisation takes support requests through the API.
            server.user("AB12CD")["salesforce_api_enabled"] = true
        }.also { app = it }
        // Writes an entry to the auto-sign log, so the attached log can be checked for it.
        AutoSignLogs.logEvent(true, "entered Head Office")
        val form = openReportForm(app)
        form.type(R.id.inputEditTextSubject, "Badge reader")
        form.type(R.id.inputEditTextContent, "The door badge reader rejects my QR code.")
        form.pickPicture(app)
        app.tap(form.findViewById(R.id.btnSubmit))

        app.waitUntil("request received") { app.server.supportRequests().isNotEmpty() }
        // single() also checks that the submit made exactly one request.
        val sent = app.server.supportRequests().single()
        assertEquals("Alice Nguyen", sent["name"])
        assertEquals("Badge reader", sent["subject"])
        assertEquals("report_issue", sent["type"])
        // startsWith allows the app to append more text after what the user typed.
        assertTrue((sent["content"] as String).startsWith("The door badge reader rejects my QR code."))
        @Suppress("UNCHECKED_CAST")
        val files = sent["files"] as Map<String, ApiServer.Part>
        // Exactly two parts: the picked image and the log file; no other file is sent.
        assertEquals(setOf("image0", "auto_sign_log"), files.keys)
        assertTrue(String(files.getValue("auto_sign_log").bytes()).contains("entered Head Office"))
        app.waitUntil("thank-you view") { form.findViewById<View>(R.id.linearMessageReceived).visibility == View.VISIBLE }
    }

    @Test
    fun reportWithAnEmptyRequiredFieldIsRefused() {
        val app = SignedInApp("AB12CD").also { app = it }
        // The Support providers' request list may hold requests from earlier tests. The count
        // before is the baseline, not zero.
        val before = Support.INSTANCE.provider().requestProvider().requests.size
        val form = openReportForm(app)
        form.type(R.id.inputEditTextContent, "Something is wrong.")
        app.tap(form.findViewById(R.id.btnSubmit))
        // Runs the wait once; the condition is already true.
        app.waitUntil("idle") { true }

        // The subject field was never typed into, so its layout shows the required-field error.
        assertEquals(form.getString(R.string.fieldRequired), form.findViewById<TextInputLayout>(R.id.textInputLayoutSubject).error)
        assertEquals(before, Support.INSTANCE.provider().requestProvider().requests.size)
        assertTrue(app.server.supportRequests().isEmpty())
    }

    @Test
    fun reportSentThroughZendeskWithPictureAndLog() {
        val app = SignedInApp("AB12CD").also { app = it }
        AutoSignLogs.logEvent(false, "left Head Office")
        // The list objects are read once and read again after the submit; the size check relies on
        // them growing with new requests.
        val requests = Support.INSTANCE.provider().requestProvider().requests
        val uploads = Support.INSTANCE.provider().uploadProvider().uploads
        val form = openReportForm(app)
        form.type(R.id.inputEditTextSubject, "Widget")
        form.type(R.id.inputEditTextContent, "The token widget stays blank.")
        form.pickPicture(app)
        // Taken just before submit, so only the request made by this send is counted.
        val before = requests.size
        app.tap(form.findViewById(R.id.btnSubmit))

        app.waitUntil("request created") { requests.size == before + 1 }
        val sent = requests.last()
        assertEquals("Widget", sent.subject)
        assertTrue(sent.description.startsWith("The token widget stays blank."))
        assertEquals(listOf("wolmobile_-_user_report_-_issue", "Android"), sent.tags)
        val attached = sent.attachments.map { uploads.getValue(it).name }
        // Attachment ids resolve through the upload provider to file names: the image first, then
        // the log under its own file name.
        assertEquals(listOf("Image0.png", File(AutoSignLogs.logFilePath).name), attached)
        // With the flag unset, nothing goes to the server.
        assertTrue(app.server.supportRequests().isEmpty())
        app.waitUntil("thank-you view") { form.findViewById<View>(R.id.linearMessageReceived).visibility == View.VISIBLE }
    }

    @Test
    fun aSendTheServerRefusesClosesTheLoadingDialogAndKeepsTheForm() {
        val app = SignedInApp("AB12CD") {
            server.user("AB12CD")["salesforce_api_enabled"] = true
        }.also { app = it }
        val form = openReportForm(app)
        form.type(R.id.inputEditTextSubject, "Badge reader")
        form.type(R.id.inputEditTextContent, "The door badge reader rejects my QR code.")
        // Meanwhile the organisation stopped taking support requests through the API.
        app.server.user("AB12CD")["salesforce_api_enabled"] = false
        // Remembered so the next getLatestDialog can be shown to be a new dialog, the one shown
        // for the send.
        val menu = ShadowDialog.getLatestDialog()
        app.tap(form.findViewById(R.id.btnSubmit))
        // The loading dialog shown for the send (it may already be closed by the answer).
        val loading = ShadowDialog.getLatestDialog()
        // The loading dialog may already be closed by now, so only its identity is checked here;
        // its closing is waited for next.
        assertTrue(loading !== menu)

        app.waitUntil("the loading dialog closed") { !loading.isShowing }
        // A refused send keeps the thank-you view hidden and leaves the typed subject in place.
        assertEquals(View.GONE, form.findViewById<View>(R.id.linearMessageReceived).visibility)
        assertEquals("Badge reader", form.findViewById<EditText>(R.id.inputEditTextSubject).text.toString())
        assertTrue(app.server.supportRequests().isEmpty())
    }
}
