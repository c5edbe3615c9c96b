/*
 * Sends a feedback bean to the repository on the IO dispatcher, then publishes the returned string
 * through feedbackResult only when the call succeeds.
 */
package com.cytaria.powersave.steward.vm

import androidx.lifecycle.MutableLiveData
import com.cytaria.powersave.steward.bean.WNFeedbackBean
import com.cytaria.powersave.steward.bean.base.WNResultData
import com.cytaria.powersave.steward.repository.WNFeedbackRepository
import com.cytaria.powersave.steward.vm.base.WNBaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WNFeedbackViewModel(
    private val repository: WNFeedbackRepository
) : WNBaseViewModel() {

    val feedbackResult = MutableLiveData<String>()

    fun getFeedback(beanWN: WNFeedbackBean) = launch {
        val result = withContext(Dispatchers.IO) {
            repository.feedback(beanWN)
        }
        // Any non-success result leaves feedbackResult unchanged, so observers receive nothing for
        // a failed submission.
        if (result is WNResultData.Success) {
            feedbackResult.value = result.data
        }
    }
}
