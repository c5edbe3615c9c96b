// Stand-in for Lottie's animation view, a renderer: a plain circle, and one animation that plays
// once by itself as soon as the view is shown.
package com.airbnb.lottie

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class LottieAnimationView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F7BF5") }
    private val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(2000)

    fun addAnimatorUpdateListener(listener: ValueAnimator.AnimatorUpdateListener) {
        animator.addUpdateListener(listener)
    }

    /**
     * Starts on attach regardless of settings; real Lottie plays only with autoplay or
     * playAnimation.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, paint)
    }
}
