/*
 * Sends feedback and update requests to a remote service, mapping each reply to a WNResultData.
 * Each public suspend method passes its private request function to safeApiCall, and that function
 * builds a new WNRetrofitClient(2), calls the service and checks the reply code.
 */
package com.cytaria.powersave.steward.repository.datasource

import com.cytaria.powersave.steward.apix.WNRetrofitClient
import com.cytaria.powersave.steward.bean.WNFeedbackBean
import com.cytaria.powersave.steward.bean.WNUpdateBean
import com.cytaria.powersave.steward.bean.WNUpdateRequest
import com.cytaria.powersave.steward.bean.base.WNResultData
import com.cytaria.powersave.steward.util.safeApiCall
import java.io.IOException

class RemoteDataSource {

    suspend fun feedback(bean: WNFeedbackBean?): WNResultData<String> {
        return safeApiCall { requestFeedback(bean) }
    }

    private suspend fun requestFeedback(bean: WNFeedbackBean?): WNResultData<String> {
        val service = WNRetrofitClient(2).service
        val result = service.getFeedResult(bean)
        // Only code 200 gives Success with result.data; any other code gives an Error whose
        // IOException message has result.message appended with no separator.
        return if (result.code == 200) {
            WNResultData.Success(result.data)
        } else WNResultData.Error(IOException("Failed to get feedback${result.message}"))
    }

    suspend fun updateStatu(request: WNUpdateRequest?): WNResultData<WNUpdateBean> {
        return safeApiCall { requestUpdateStatu(request) }
    }
    private suspend fun requestUpdateStatu(request: WNUpdateRequest?): WNResultData<WNUpdateBean> {
        val service = WNRetrofitClient(2).service
        val result = service.getUpdate(request)
        // Same mapping as requestFeedback, with a different message prefix.
        return if(result.code == 200){
            WNResultData.Success(result.data)
        }else WNResultData.Error(IOException("Failed to a${result.message}"))
    }
}
