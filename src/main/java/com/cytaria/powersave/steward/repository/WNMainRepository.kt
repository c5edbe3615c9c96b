/*
 * Fetches update information by forwarding a possibly null WNUpdateRequest to the data source's
 * updateStatu call. It returns that WNResultData as it is and must be called from a coroutine.
 */
package com.cytaria.powersave.steward.repository

import com.cytaria.powersave.steward.bean.WNUpdateBean
import com.cytaria.powersave.steward.bean.WNUpdateRequest
import com.cytaria.powersave.steward.bean.base.WNResultData
import com.cytaria.powersave.steward.repository.datasource.RemoteDataSource

class WNMainRepository(private val mainDatasource: RemoteDataSource) {


    suspend fun getUpdate(request: WNUpdateRequest?): WNResultData<WNUpdateBean> {
        val data = mainDatasource.updateStatu(request)

        if (data is WNResultData.Success) {

        }
        return data
    }


}
