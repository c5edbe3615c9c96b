/*
 * Battery-saving screen with light status bar text. It plays its animation, and when the animation
 * reaches its end it opens the result screen with from_statu 3 and closes itself.
 */
package com.cytaria.powersave.steward.ui.home

import android.content.Intent
import android.os.Bundle

import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.cytaria.powersave.steward.R
import com.cytaria.powersave.steward.ui.base.WNBaseActivity

class WNBatteryOptActivity : WNBaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.wn_activity_battery_opt
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<LottieAnimationView>(R.id.iv_battery_opt).addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction == 1f && !isFinishing) {
                startActivity(Intent(this, WNFinishActivity::class.java).putExtra("from_statu", 3))
                finish()
            }
        }
    }

    override fun initData() {
    }
}
