package com.cytaria.powersave.steward.ui.home

import android.content.Intent
import android.os.Bundle

import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.u9dd9u9f98
import com.cytaria.powersave.steward.R
import com.cytaria.powersave.steward.ui.base.WNBaseActivity

class WNBatteryOptActivity : WNBaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.wn_activity_battery_opt
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        u9dd9u9f98.蠶鱅鼕(this).鬚鬚鷙貜籲(false).蠶鱅鼕()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<LottieAnimationView>(R.id.iv_battery_opt).蠶鱅鼕 { animation ->
            if (animation.animatedFraction == 1f && !isFinishing) {
                startActivity(Intent(this, WNFinishActivity::class.java).putExtra("from_statu", 3))
                finish()
            }
        }
    }

    override fun initData() {
    }
}
