/*
 * Base for the app's screens. onCreate sets the layout, styles the status bar, builds the views
 * and then loads data, in that fixed order, so initData can rely on views found in initView.
 */
package com.cytaria.powersave.steward.ui.base

import android.app.Activity
import android.os.Bundle

abstract class WNBaseActivity : Activity() {

    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    open fun initImmersionBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initImmersionBar()
        initView(savedInstanceState)
        initData()
    }
}
