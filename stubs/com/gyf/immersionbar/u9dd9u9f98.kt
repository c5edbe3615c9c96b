// Stand-in for the app's scrambled ImmersionBar entry point: hands on to the served ImmersionBar.
package com.gyf.immersionbar

import android.app.Activity

class u9dd9u9f98 private constructor(private val bar: ImmersionBar) {

    fun 鬚鬚鷙貜籲(darkFont: Boolean): u9dd9u9f98 {
        bar.statusBarDarkFont(darkFont)
        return this
    }

    fun 蠶鱅鼕() = bar.init()

    companion object {
        fun 蠶鱅鼕(activity: Activity) = u9dd9u9f98(ImmersionBar.with(activity))
    }
}
