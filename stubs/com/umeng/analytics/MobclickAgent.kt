// Stand-in for the Umeng analytics service: writes each event to the log and sends nothing.
package com.umeng.analytics

import android.content.Context
import android.util.Log

object MobclickAgent {
    /**
     * Logs only; the real agent records and uploads the event.
     */
    fun onEvent(context: Context, eventId: String) {
        Log.i("MobclickAgent", "onEvent $eventId")
    }
}
