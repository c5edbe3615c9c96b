/*
 * Plays the phone speed-up animation, then opens WNFinishActivity with from_statu 2. initView logs
 * an analytics event and reads the isGuide extra. If less than five minutes have passed since the
 * speed_time stamp written by initData, it jumps straight to the result screen. Otherwise it
 * stores a random net_speed and waits for the Lottie animation to end. The back key is swallowed,
 * so the screen is left only through that handoff.
 */
package com.cytaria.powersave.steward.ui.home

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import com.airbnb.lottie.LottieAnimationView
import com.gyf.immersionbar.ImmersionBar
import com.cytaria.powersave.steward.R
import com.cytaria.powersave.steward.ui.base.WNBaseActivity
import com.cytaria.powersave.steward.util.SPUtils
import com.umeng.analytics.MobclickAgent

import java.util.Date
import java.util.Random

class WNPhoneSpeedActivity : WNBaseActivity() {
    var isGuide: Boolean? = false
    override fun setLayoutId(): Int {
        return R.layout.wn_activity_phone_speed
    }

    /**
     * The back key is consumed and ignored, so the animation cannot be interrupted that way.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }


    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        MobclickAgent.onEvent(this, "yjsdw_phonespeed")

        if (intent != null) {
            isGuide = intent.getBooleanExtra("isGuide", false)

        }
        // The limit is 5*60*1000 = 300000 ms. A stamp 120000 ms old is under it, so the animation
        // is skipped.
        val usedMillis = Date().time - SPUtils.getInstance().getLong("speed_time")
        if (usedMillis < 5 * 60 * 1000) {
            // Assigning intent replaces the activity's own intent before it is forwarded. The
            // return prevents the animation listener from being attached.
            intent = Intent(this, WNFinishActivity::class.java)
            intent.putExtra("from_statu", 2)
            startActivity(intent)
            finish()
            return
        }
        // nextInt(10) yields 0..9, so the stored net_speed ranges from 15 to 24.
        SPUtils.getInstance().put(
            "net_speed",
            Random().nextInt(10) + 15
        )
        findViewById<LottieAnimationView>(R.id.iv_phone_speed).addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The handoff fires only on the update where the animation reaches its end. The
                // isFinishing check stops a second launch once finish() has run.
                if(animation.animatedFraction==1f){
                    if(isFinishing){
                        return
                    }
                    intent = Intent(this@WNPhoneSpeedActivity, WNFinishActivity::class.java)
                    intent.putExtra("from_statu", 2)
                    startActivity(intent)
                    finish()
                }
            }

        })
    }

    /**
     * Records the current time as speed_time, which the five-minute check in initView compares
     * against.
     */
    override fun initData() {
        SPUtils.getInstance().put("speed_time", Date().time)
    }
}
