/*
 * Deep-clean screen. It deletes everything under the app's cache folder and stores the bytes
 * freed, as gigabytes, in WNACConfig. When its animation ends it opens the result screen with
 * from_statu 1, and that screen reads the figure. initData runs inside onCreate, so the size is
 * stored before the animation can start.
 */
package com.cytaria.powersave.steward.ui.home

import android.content.Intent
import android.os.Bundle

import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.cytaria.powersave.steward.R
import com.cytaria.powersave.steward.config.WNACConfig
import com.cytaria.powersave.steward.ui.base.WNBaseActivity

class WNDeepClearActivity : WNBaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.wn_activity_deep_clear
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<LottieAnimationView>(R.id.iv_deep_clear).addAnimatorUpdateListener { animation ->
            if (animation.animatedFraction == 1f && !isFinishing) {
                startActivity(Intent(this, WNFinishActivity::class.java).putExtra("from_statu", 1))
                finish()
            }
        }
    }

    override fun initData() {
        // Deletes the app's cache files; the result screen shows the size freed.
        var freed = 0L
        // Bottom-up order visits a folder's files before the folder, so folders emptied by then
        // can be deleted too. cacheDir itself is filtered out and stays.
        cacheDir.walkBottomUp().filter { it != cacheDir }.forEach {
            // The length is taken before deleting, and folders count as 0, so only bytes of files
            // actually removed add up.
            val size = if (it.isFile) it.length() else 0L
            if (it.delete()) freed += size
        }
        // Example: 268435456 bytes / 1024³ = 0.25, stored as "0.25"; 1 MiB gives 0.00098, stored
        // as "0.00".
        WNACConfig.getInstance().garbageSize = String.format("%.2f", freed / 1024.0 / 1024.0 / 1024.0)
    }
}
