/*
 * Keeps one process-wide instance through which the deep clean hands its freed size to the result
 * screen.
 */
package com.cytaria.powersave.steward.config

class WNACConfig private constructor() {
    /** Size freed by the last deep clean, in GB with two decimals. */
    var garbageSize = "0.00"

    companion object {
        private val instance = WNACConfig()

        fun getInstance(): WNACConfig = instance
    }
}
