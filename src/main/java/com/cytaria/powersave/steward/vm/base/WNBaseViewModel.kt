/*
 * Lets subclasses start coroutines in viewModelScope, cancelled when the ViewModel is cleared, and
 * hands back their Job.
 */
package com.cytaria.powersave.steward.vm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class WNBaseViewModel : ViewModel() {
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch { block() }
}
