/*
 * Outcome of a call: either its data or the exception that ended it.
 */
package com.cytaria.powersave.steward.bean.base

sealed class WNResultData<out T> {
    data class Success<out T>(val data: T) : WNResultData<T>()
    data class Error(val exception: Exception) : WNResultData<Nothing>()
}
