/*
 * Shows the result screen for a finished cleanup, speed-up or battery task, chosen by the
 * from_statu extra, and lists task entries under it. initView fills the title and result texts for
 * that task. It then sets up a vertical RecyclerView whose button clicks open the matching task
 * screen and close this one. Last, it builds the entries from the comma-separated finishitemIds
 * preference and writes the list back to that preference. The back arrow and the back key both
 * just finish the screen.
 */
package com.cytaria.powersave.steward.ui.home

import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.cytaria.powersave.steward.R
import com.cytaria.powersave.steward.adapter.WNFinishActivityAdapter
import com.cytaria.powersave.steward.bean.WNFinishBean
import com.cytaria.powersave.steward.config.WNACConfig
import com.cytaria.powersave.steward.ui.base.WNBaseActivity
import com.cytaria.powersave.steward.util.SPUtils
import com.cytaria.powersave.steward.util.WNStatusBarUtil

class WNFinishActivity : WNBaseActivity() {
    var aPositionEnum: String? = null
    /**
     * Created in initView with an empty list and filled at the end of that method, so it is null
     * until initView runs.
     */
    var finishActivityAdapter: WNFinishActivityAdapter? = null
    /**
     * Loaded from the "count" preference in initView, defaulting to 0.
     */
    var count: Int = 0
    var aCode = "A_CODE_PLACEHOLDER_1"
    var gCode = "G_CODE_PLACEHOLDER_1"
    override fun setLayoutId(): Int {
        return R.layout.wn_activity_activity_finish
    }

    /**
     * statusBarDarkFont(false) keeps the status bar icons light over this screen's header.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initView(savedInstanceState: Bundle?) {

        val rl_com_title = findViewById<RelativeLayout>(R.id.rl_com_title)

        WNStatusBarUtil.setPddingSmart(this, rl_com_title)
        count = SPUtils.getInstance().getInt("count", 0)

        // A missing extra defaults to 1, so the cleanup result is shown. Any value other than 1, 2
        // or 3 leaves the three texts as the layout defines them.
        when (intent.getIntExtra("from_statu", 1)) {
            1 -> {
                findViewById<TextView>(R.id.tv_common_title).text =
                    "系统清理"
                findViewById<TextView>(R.id.tv_finish_context).text =
                    "清理完成"
                // The size is concatenated as-is, so a garbageSize of 1.2 renders as "1.2GB"
                // inside the colored font tag.
                val sizeInfo = WNACConfig.getInstance()
                findViewById<TextView>(R.id.tv_style_ok).text =
                    Html.fromHtml(
                        "已为您清理<font color='#FFDD56'>" + sizeInfo.garbageSize + "GB</font>垃圾"
                    )
                // Branches 1 and 2 reassign aCode and gCode, while branch 3 leaves them at their
                // current values.
                aCode = "A_CODE_PLACEHOLDER_1"
                gCode = "G_CODE_PLACEHOLDER_1"
            }
            2 -> {

                findViewById<TextView>(R.id.tv_common_title).text =
                    "手机加速"
                findViewById<TextView>(R.id.tv_finish_context).text =
                    "加速完成"
                findViewById<TextView>(R.id.tv_style_ok).text =
                    "已为您成功加速20%"
                aCode = "A_CODE_PLACEHOLDER_2"
                gCode = "G_CODE_PLACEHOLDER_2"
            }
            3 -> {

                findViewById<TextView>(R.id.tv_common_title).text =
                    "一键省电"
                findViewById<TextView>(R.id.tv_finish_context).text =
                    "优化完成"
                findViewById<TextView>(R.id.tv_style_ok).text =
                    Html.fromHtml("续航时间已延长<font color='#FFDD56'>30</font>分钟")
            }
        }


        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recycle_view).layoutManager =
            linearLayoutManager
        // The adapter starts empty; the entries are added only after the stored id list is
        // processed below.
        finishActivityAdapter =
            WNFinishActivityAdapter(
                mutableListOf()
            )
        findViewById<RecyclerView>(R.id.recycle_view).adapter =
            finishActivityAdapter
        // Only clicks on the tv_btn child are handled, and the entry is looked up by its adapter
        // position i.
        finishActivityAdapter!!.setOnItemChildClickListener { apter, view, i ->
            //代码逻辑跳转处理
            val itemInfo = apter.data[i]
            when (view.id) {
                R.id.tv_btn -> {
                    // After finish() has been called, a second quick tap returns here, so at most
                    // one task screen is started.
                    if (isFinishing) {
                        return@setOnItemChildClickListener
                    }
                    // Ids 1, 2 and 3 map to deep clear, phone speed and battery optimisation; any
                    // other id does nothing.
                    when (itemInfo.itemId) {
                        1 -> {
                            // Starts the task screen with no extras, then finishes so this result
                            // screen does not stay on the back stack.
                            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                                this@WNFinishActivity,
                                WNDeepClearActivity::class.java,
                                arrayOf()
                            )
                            finish()
                        }
                        2 -> {
                            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                                this@WNFinishActivity,
                                WNPhoneSpeedActivity::class.java,
                                arrayOf()
                            )
                            finish()
                        }
                        3 -> {
                            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(
                                this@WNFinishActivity,
                                WNBatteryOptActivity::class.java,
                                arrayOf()
                            )
                            finish()
                        }
                    }

                }
            }
        }

        findViewById<ImageView>(R.id.iv_com_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })


        // Ids are stored as one comma-separated string; a missing or empty value gives an empty
        // list.
        val finishItems = SPUtils.getInstance().getString("finishitemIds", "")

        val finishPostion = if (finishItems.isNullOrEmpty()) {
            mutableListOf<String>()
        } else {
            finishItems.split(",").toMutableList()
        }
        val keyList = mutableListOf<WNFinishBean>()
        // With fewer than four stored ids, the list is reset to 1, 2, 3 minus the current task.
        // For example, from_statu 2 gives ["1","3"]. With four or more stored ids, they are used
        // in their stored order.
        val selectPosition = if (finishPostion.size < 4) {
            val list = mutableListOf("1", "2", "3")
            finishPostion.clear()
            finishPostion.addAll(list)
            // The extra is compared as a string. A value outside 1..3 matches nothing, so all
            // three ids remain.
            if (finishPostion.contains("${intent.getIntExtra("from_statu", 1)}")) {
                finishPostion.remove("${intent.getIntExtra("from_statu", 1)}")
            }
            finishPostion.iterator()
        } else {
            finishPostion.iterator()
        }
        // Each id becomes a WNFinishBean(2) whose itemId is parsed with toInt(); a non-numeric
        // entry would throw NumberFormatException here.
        while (selectPosition.hasNext()) {
            val aNext = selectPosition.next()
            val itemBean = WNFinishBean(2)
            itemBean.itemId = aNext.toInt()
            keyList.add(itemBean)
        }
        finishActivityAdapter?.addData(keyList)


        // Rejoins the ids with commas, so ["1","3"] becomes "1,3", and saves it for the next
        // launch to read.
        var content = ""

        for (ii in finishPostion) {
            content = if (content.isEmpty()) content + ii else "$content,$ii"
        }
        SPUtils.getInstance().put("finishitemIds", content)
    }


    /**
     * Every back-key event finishes the screen and is consumed without reaching super; other keys
     * pass through.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initData() {

    }
}
