package app.api

import android.os.Looper
import app.location.AppPreferences
import com.galrelor.wolmobile2.TestHost
import com.galrelor.wolmobile2.models.BasicQuestionResponseModel
import com.galrelor.wolmobile2.models.ErrorModel
import com.galrelor.wolmobile2.models.SignInQuestionnaireResponseModel
import com.galrelor.wolmobile2.models.customquestions.CustomQuestionnaireAnswerListModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer

/** The app's API client against the server replacement: login, sign-in, sign-out, and its error shapes. */
@RunWith(RobolectricTestRunner::class)
class WolApiClientTest {

    private lateinit var server: ApiServer
    /**
     * The client is read afresh on each use rather than held.
     */
    private val client get() = WolApiClient.instance

    /** No earlier than the last request went out: WolApiClient refuses a sign request within a second of the last (a double tap). */
    private var lastSign = System.currentTimeMillis()

    @Before
    fun setUp() {
        server = ApiServer.start()
        // Requests go to the local stub server instead of a real one.
        TestHost.pointAppAt(server)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginSignInAndSignOutChangeTheServersState() {
        // A successful login stores the user the server returns.
        call { cb -> client.sendCode("EF34GH", cb) }.let { (_, error) -> assertNull(error) }
        assertEquals("Ben Carter", AppPreferences.INSTANCE.savedUser?.name)

        // A custom answer makes it a multipart request, whose parameters go in the query string:
        // the JSON answers keep their '+', '&' and '#'.
        secondAfterLastSign()
        val (_, signInError) = call { cb ->
            client.signIn(2, null, SignInQuestionnaireResponseModel(questions = listOf(
                BasicQuestionResponseModel("expected_time_input", "60"), BasicQuestionResponseModel("zone_id_input", "R&D #2 +1000"))),
                customQuestionnaire = CustomQuestionnaireAnswerListModel(emptyList(), null, null), callback = cb)
        }
        assertNull(signInError)
        // The stub server keys signed-in visitors by their login code.
        val signedIn = server.signedIn()["EF34GH"]!!
        assertEquals(2, (signedIn["location_id"] as Number).toInt())
        assertEquals("R&D #2 +1000", (signedIn["questionnaire"] as Map<*, *>)["questions"].let { it as List<*> }
            .map { it as Map<*, *> }.first { it["identifier"] == "zone_id_input" }["answer"])

        secondAfterLastSign()
        assertNull(call { cb -> client.signOut(null, callback = cb) }.second)
        assertFalse(server.signedIn().containsKey("EF34GH"))
        assertEquals(2, (server.signOuts().last()["location_id"] as Number).toInt())
    }

    @Test
    fun serverErrorsArriveAsErrorModels() {
        // A rejected code returns the server's message and stores no user.
        assertEquals("The code ZZ99ZZ is not valid.", call { cb -> client.sendCode("ZZ99ZZ", cb) }.second?.message)
        assertNull(AppPreferences.INSTANCE.savedUser)

        // This login makes the following sign-out reach the server.
        call { cb -> client.sendCode("EF34GH", cb) }
        secondAfterLastSign()
        assertEquals("You are not signed in.", call { cb -> client.signOut(null, callback = cb) }.second?.message)
        // A second tap within the second never reaches the server.
        assertEquals("Duplicated request", call { cb -> client.signOut(null, callback = cb) }.second?.message)
        // Neither sign-out is recorded: the server refuses the first and the second never goes
        // out.
        assertEquals(0, server.signOuts().size)
    }

    /**
     * This needs strictly more than 1000 ms, for example 1001 ms after a reply at 5000 ms.
     */
    private fun secondAfterLastSign() = waitUntil { System.currentTimeMillis() - lastSign > 1000 }

    /** Runs [request] and waits (main looper idled) for its callback. */
    private fun call(request: ((Any?, ErrorModel?) -> Unit) -> Unit): Pair<Any?, ErrorModel?> {
        var result: Pair<Any?, ErrorModel?>? = null
        request { model, error -> result = model to error }
        waitUntil { result != null }
        // lastSign is taken when the reply arrives, not when the request went out, so the wait is
        // counted from a later point.
        lastSign = System.currentTimeMillis()
        return result!!
    }

    private fun waitUntil(condition: () -> Boolean) {
        // A callback that takes more than ten seconds fails the test.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // idleFor moves the looper clock 50 ms and runs due tasks. The real sleep gives the
            // server thread time to reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
