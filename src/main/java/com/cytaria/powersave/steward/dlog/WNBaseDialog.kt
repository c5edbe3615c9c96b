/*
 * Base for the app's dialogs. On creation it sets the subclass's layout, sizes the window to a
 * share of the screen width with content height, and only then calls init, so init can find views.
 * show and dismiss start the subclass's enter and exit animations, and either may be null.
 */
package com.cytaria.powersave.steward.dlog

import android.animation.AnimatorSet
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager

abstract class WNBaseDialog(context: Context) : Dialog(context) {

    abstract fun getContentViewId(): Int

    abstract fun init()

    abstract fun setEnterAnim(): AnimatorSet?

    abstract fun setExitAnim(): AnimatorSet?

    /** The dialog's width as a fraction of the screen's. */
    abstract fun setWidthScale(): Float

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        // Example: a scale of 0.8 on a screen 1080 px wide gives a window 864 px wide.
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * setWidthScale()).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        init()
    }

    override fun show() {
        super.show()
        setEnterAnim()?.start()
    }

    override fun dismiss() {
        // The exit animation starts before super.dismiss(), while the views are still attached.
        setExitAnim()?.start()
        super.dismiss()
    }
}
