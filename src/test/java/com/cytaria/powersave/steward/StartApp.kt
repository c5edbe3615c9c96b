/*
 * Walks the app from the launcher under Robolectric, the way a user would. Each loop builds the
 * activity named by the current intent and runs the main looper for three seconds so timed screens
 * move on. It then prints the screen's texts, saves a PNG of its window, and follows the activity
 * that screen started. The walk ends when a screen starts nothing.
 */
package com.cytaria.powersave.steward

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The app's start: the launcher screen, then each screen it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 1
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // Three seconds outlasts the two-second animation, after which animated screens start
            // their result screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            println("Screen $screen: ${type.simpleName}")
            val root = activity.window.decorView
            texts(root).forEach { println("  $it") }
            // Native graphics mode makes the draw produce real pixels. The target folder must
            // exist, or opening the file throws.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen-$screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // nextStartedActivity gives null when the screen started nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
            screen++
        }
    }

    /**
     * Collects non-empty texts depth-first in child order. Views that are neither TextView nor
     * ViewGroup contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
