/*
 * Sets up the shared preferences helper once, when the process starts, before any screen reads it.
 */
package com.cytaria.powersave.steward

import android.app.Application
import com.cytaria.powersave.steward.util.SPUtils

class WNApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        SPUtils.init(this)
    }
}
