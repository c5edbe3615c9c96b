/*
 * Reads the platform's status_bar_height dimension to push content below the status bar.
 */
package com.cytaria.powersave.steward.util

import android.app.Activity
import android.view.View

object WNStatusBarUtil {
    /** Pads the top of [view] by the status bar's height, so the title bar sits below it. */
    fun setPddingSmart(activity: Activity, view: View) {
        val res = activity.resources
        val height = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"))
        // The height is added to the existing top padding, so calling twice on one view pads
        // twice.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
