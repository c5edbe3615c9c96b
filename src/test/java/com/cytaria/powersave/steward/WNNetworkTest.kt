/*
 * Checks the feedback and update calls against a local MockWebServer. Replies are queued and
 * served in order. The repositories post through RemoteDataSource and Retrofit, and each test
 * asserts on the Success or Error they return: code 200 yields data, while other codes, null
 * bodies and a closed server yield Errors with messages.
 */
package com.cytaria.powersave.steward

import android.os.Looper
import com.cytaria.powersave.steward.apix.WNRetrofitClient
import com.cytaria.powersave.steward.bean.WNFeedbackBean
import com.cytaria.powersave.steward.bean.WNUpdateBean
import com.cytaria.powersave.steward.bean.WNUpdateRequest
import com.cytaria.powersave.steward.bean.base.WNResultData
import com.cytaria.powersave.steward.repository.WNFeedbackRepository
import com.cytaria.powersave.steward.repository.WNMainRepository
import com.cytaria.powersave.steward.repository.datasource.RemoteDataSource
import com.cytaria.powersave.steward.vm.WNFeedbackViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WNNetworkTest {
    /**
     * JUnit builds a fresh instance, and so a fresh server, per test. url() starts the server, and
     * baseUrl is set before any repository builds a client, because the client reads it only then.
     */
    private val server = MockWebServer().apply { WNRetrofitClient.baseUrl = url("/").toString() }

    private fun reply(body: String) = server.enqueue(MockResponse().setBody(body))

    /**
     * Fails the test with a ClassCastException if the result was a Success.
     */
    private fun error(result: WNResultData<*>) = (result as WNResultData.Error).exception.message

    @Test
    fun feedbackKeepsOnlyAcceptedResults() {
        val repository = WNFeedbackRepository(RemoteDataSource())
        val viewModel = WNFeedbackViewModel(repository)
        reply("""{"code":200,"message":"ok","data":"thanks"}""")
        // The second feedback gets a 500 reply that carries no data.
        reply("""{"code":500,"message":" busy"}""")
        for (text in listOf("too slow", "again")) {
            // viewModelScope runs on the main looper: run it until the job is done.
            val job = viewModel.getFeedback(WNFeedbackBean(text))
            while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        }
        // The value from the first, accepted reply stays after the second call's 500 reply.
        assertEquals("thanks", viewModel.feedbackResult.value)
        // takeRequest returns requests in arrival order, so this is the first feedback as Gson
        // serialised it.
        assertEquals("""{"content":"too slow"}""", server.takeRequest().body.readUtf8())

        reply("""{"code":500,"message":" busy"}""")
        // The repository's prefix is followed directly by the server message, whose leading space
        // gives the gap.
        assertEquals("Failed to get feedback busy", error(runBlocking { repository.feedback(WNFeedbackBean("again")) }))
        // A null body comes back as an Error rather than a thrown exception.
        assertNotNull(error(runBlocking { repository.feedback(null) }))
    }

    @Test
    fun updateCheckGivesTheNewestVersionOrAnError() {
        val repository = WNMainRepository(RemoteDataSource())
        reply("""{"code":200,"message":"ok","data":{"versionCode":7,"downloadUrl":"a.apk"}}""")
        val update = runBlocking { repository.getUpdate(WNUpdateRequest(6)) }
        assertEquals(WNResultData.Success(WNUpdateBean(7, "a.apk")), update)

        reply("""{"code":404,"message":"none"}""")
        // The prefix "Failed to a" plus the server message "none" gives the expected text.
        assertEquals("Failed to anone", error(runBlocking { repository.getUpdate(WNUpdateRequest(6)) }))
        assertNotNull(error(runBlocking { repository.getUpdate(null) }))
        server.shutdown()
        // With the server shut down the connection fails, and that failure also comes back as an
        // Error.
        assertNotNull(error(runBlocking { repository.getUpdate(WNUpdateRequest(6)) }))
    }
}
