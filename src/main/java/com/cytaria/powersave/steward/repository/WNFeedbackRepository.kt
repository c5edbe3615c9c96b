/*
 * Passes a possibly null feedback bean to the remote data source, which is a suspending call, and
 * hands back whatever WNResultData it returns, without changing it.
 */
package com.cytaria.powersave.steward.repository

import com.cytaria.powersave.steward.bean.WNFeedbackBean
import com.cytaria.powersave.steward.bean.base.WNResultData
import com.cytaria.powersave.steward.repository.datasource.RemoteDataSource

class WNFeedbackRepository(private val feedbackWNRemoteDataSource: RemoteDataSource) {
    suspend fun feedback(bean: WNFeedbackBean?): WNResultData<String> {
        val data = feedbackWNRemoteDataSource.feedback(bean)

        if (data is WNResultData.Success) {

        }
        return data
    }
}
