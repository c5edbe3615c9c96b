/*
 * Drives each screen under Robolectric and checks what it shows and which screen it opens next.
 * next() reads the intent a screen started. The tests cover the phone speed screen's back handling
 * and repeat launch, the result screen's texts, stored item ids and item clicks, the deep clean's
 * file removal and size, the battery screen's result, and the unregister dialog's two steps.
 */
package com.cytaria.powersave.steward

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytaria.powersave.steward.config.WNACConfig
import com.cytaria.powersave.steward.dlog.WNUnRegistAccountDialog
import com.cytaria.powersave.steward.ui.home.*
import com.cytaria.powersave.steward.util.SPUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WNScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One back key-down event is shared by every test that presses back.
     */
    private val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)

    // Robolectric runs an animation to its end inside setup(), unless the choreographer is paused.
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * A null fromStatu leaves the extra out, to exercise the screen's default.
     */
    private fun finishScreen(fromStatu: Int?) = launch(WNFinishActivity::class.java,
        Intent(app, WNFinishActivity::class.java).apply { fromStatu?.let { putExtra("from_statu", it) } })

    /**
     * With the choreographer running, setup() plays the animation to its end, so the started
     * result intent is already there.
     */
    private fun result(type: Class<out Activity>) = shadowOf(launch(type)).nextStartedActivity

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.next() = shadowOf(this).nextStartedActivity

    @Test
    fun phoneSpeedFromLauncherOpensResultAndSkipsWithinFiveMinutes() {
        // Paused so the speed screen's animation cannot end during setup, which leaves the screen
        // open for the back-key checks.
        ShadowChoreographer.setPaused(true)
        val speed = launch(WNPhoneSpeedActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        // The screen consumes both the down and up events of back yet stays open.
        assertTrue(speed.dispatchKeyEvent(back) && speed.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
        assertFalse(speed.isFinishing)
        // Launching stores a net_speed value between 15 and 24.
        assertTrue(SPUtils.getInstance().getInt("net_speed", 0) in 15..24)
        // A second launch, with the animation still paused, opens the result screen straight away.
        assertEquals(WNFinishActivity::class.java.name, launch(WNPhoneSpeedActivity::class.java).next().component!!.className)
        ShadowChoreographer.setPaused(false)
        // Resuming and idling three seconds lets the first screen's two-second animation end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(speed.isFinishing)
        assertEquals("已为您成功加速20%", launch(WNFinishActivity::class.java, speed.next()).text(R.id.tv_style_ok))
    }

    @Test
    fun resultScreenShowsEachFeatureAndOffersTheOthers() {
        // A fixed size makes the clean text predictable.
        WNACConfig.getInstance().garbageSize = "1.50"
        val clean = "系统清理 清理完成 已为您清理1.50GB垃圾 2,3 手机加速 一键省电"
        // Each expected line joins the title, the two texts, the stored finishitemIds and the item
        // labels. For example, from_statu 2 shows the speed result, stores "1,3" and offers clean
        // and battery. A missing extra shows the clean result.
        mapOf(
            1 to clean,
            2 to "手机加速 加速完成 已为您成功加速20% 1,3 系统清理 一键省电",
            3 to "一键省电 优化完成 续航时间已延长30分钟 1,2 系统清理 手机加速",
            null to clean,
        ).forEach { (fromStatu, expected) ->
            val finish = finishScreen(fromStatu)
            val items = finish.findViewById<RecyclerView>(R.id.recycle_view)
            val shown = listOf(R.id.tv_common_title, R.id.tv_finish_context, R.id.tv_style_ok).map { finish.text(it) } +
                SPUtils.getInstance().getString("finishitemIds", "") +
                (0 until items.childCount).map { (items.getChildAt(it) as TextView).text }
            assertEquals(expected, shown.joinToString(" "))
        }
    }

    @Test
    fun resultScreenItemsOpenTheirScreenOnceAndBackCloses() {
        // Each triple gives fromStatu, item position and expected screen. From 2 the items are 1
        // and 3, so position 0 opens deep clean and 1 opens battery; from 1 the items are 2 and 3,
        // so position 0 opens phone speed.
        listOf(
            Triple(2, 0, WNDeepClearActivity::class.java),
            Triple(1, 0, WNPhoneSpeedActivity::class.java),
            Triple(2, 1, WNBatteryOptActivity::class.java),
        ).forEach { (fromStatu, position, screen) ->
            val finish = finishScreen(fromStatu)
            val item = finish.findViewById<RecyclerView>(R.id.recycle_view).getChildAt(position)
            item.performClick()
            assertEquals(screen.name, finish.next().component!!.className)
            assertTrue(finish.isFinishing)
            // Once the screen is finishing, a second click starts nothing.
            item.performClick()
            assertNull(finish.next())
        }
        // The back icon and the back key must each close the result screen.
        val byIcon = finishScreen(2)
        byIcon.findViewById<View>(R.id.iv_com_back).performClick()
        val byKey = finishScreen(2)
        byKey.dispatchKeyEvent(back)
        assertTrue(byIcon.isFinishing && byKey.isFinishing)
    }

    @Test
    fun deepCleanDeletesCacheFilesAndReportsTheirSize() {
        val junk = File(app.cacheDir, "junk").apply { mkdirs() }
        // setLength makes a 256 MiB file (256 shl 20 = 268435456 bytes) without writing its
        // contents, inside a subfolder.
        RandomAccessFile(File(junk, "a.tmp"), "rw").use { it.setLength(256L shl 20) }
        val result = result(WNDeepClearActivity::class.java)
        // The subfolder goes as well, leaving the cache folder empty.
        assertEquals(0, app.cacheDir.list()!!.size)
        assertEquals(1, result.getIntExtra("from_statu", 0))
        // 268435456 bytes is exactly 0.25 GB in the screen's units.
        assertEquals("已为您清理0.25GB垃圾", launch(WNFinishActivity::class.java, result).text(R.id.tv_style_ok))
    }

    @Test
    fun batterySavingOpensItsResult() {
        val result = result(WNBatteryOptActivity::class.java)
        assertEquals("续航时间已延长30分钟", launch(WNFinishActivity::class.java, result).text(R.id.tv_style_ok))
    }

    @Test
    fun unregistDialogShowsItsStepAndOnlyConfirmNotifies() {
        var agreed = 0
        // Each dialog opens over a fresh result screen; step 0 is the first prompt, step 1 the
        // final confirmation.
        fun open(step: Int) = WNUnRegistAccountDialog(finishScreen(2), step).apply { show() }
        fun WNUnRegistAccountDialog.click(id: Int) = findViewById<View>(id).performClick()
        fun WNUnRegistAccountDialog.texts() =
            listOf(R.id.tv_title, R.id.tv_sure, R.id.tv_content).joinToString(" ") { findViewById<TextView>(it).text }
        assertTrue(open(0).texts().startsWith("注销账号 继续注销 注销账号是不可恢复的操作"))
        val last = open(1)
        assertTrue(last.texts().startsWith("确认注销 确认 我们将彻底删除你的相关信息"))
        last.setSurekListen(object : WNUnRegistAccountDialog.OnClickListen {
            override fun onClickAgree() {
                agreed++
            }
        })
        // Cancel closes the dialog without notifying the listener.
        last.click(R.id.tv_cancel)
        assertFalse(last.isShowing)
        last.show()
        last.click(R.id.tv_sure)
        // Confirm notified the listener exactly once.
        assertEquals(1, agreed)
        val unheard = open(1)
        // With no listener set, confirm still closes the dialog.
        unheard.click(R.id.tv_sure)
        assertFalse(last.isShowing || unheard.isShowing)
    }
}
