/*
 * Builds a Retrofit service whose two suspend calls post JSON bodies to the feedback and update
 * paths under baseUrl. Replies are decoded through Gson into Response.
 */
package com.cytaria.powersave.steward.apix

import com.cytaria.powersave.steward.bean.WNFeedbackBean
import com.cytaria.powersave.steward.bean.WNUpdateBean
import com.cytaria.powersave.steward.bean.WNUpdateRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

class WNRetrofitClient(type: Int) {

    /**
     * baseUrl is read only while the client is built, so a later change reaches only clients built
     * after it. Retrofit requires it to end in a slash.
     */
    val service: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)

    interface ApiService {
        @POST("feedback")
        suspend fun getFeedResult(@Body bean: WNFeedbackBean?): Response<String>

        @POST("update")
        suspend fun getUpdate(@Body request: WNUpdateRequest?): Response<WNUpdateBean>
    }

    /** The server's reply: code 200 carries data, any other code a message. */
    data class Response<T>(val code: Int, val message: String?, val data: T)

    companion object {
        /** The app's server; a setting, pointed at a server on this machine by runs and tests. */
        var baseUrl = "http://localhost:8080/"
    }
}
