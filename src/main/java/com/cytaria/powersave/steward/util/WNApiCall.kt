/*
 * Lets callers handle failed suspend calls as values. Throwables that are not Exceptions, such as
 * Errors, still propagate.
 */
package com.cytaria.powersave.steward.util

import com.cytaria.powersave.steward.bean.base.WNResultData

/** Runs [call]; an exception it throws becomes an Error. */
suspend fun <T> safeApiCall(call: suspend () -> WNResultData<T>): WNResultData<T> {
    return try {
        call()
    } catch (e: Exception) {
        WNResultData.Error(e)
    }
}
