/*
 * Builds an account-deregistration confirmation dialog on WNBaseDialog's content-view and init
 * hooks, choosing its texts by the step passed in. Step 1 replaces the title, the confirm label
 * and the red-highlighted warning. Any other step changes only the warning body and keeps the
 * layout's own title and label. Confirm notifies the optional listener before dismissing, and
 * cancel only dismisses. Enter and exit animations are switched off, and the width scale is 0.8.
 */
package com.cytaria.powersave.steward.dlog

import android.animation.AnimatorSet
import android.content.Context
import android.text.Html
import android.widget.TextView
import com.cytaria.powersave.steward.R
import com.cytaria.powersave.steward.ext.setOnClick

class WNUnRegistAccountDialog(context: Context, private var step: Int) : WNBaseDialog(context) {

    /**
     * The listener is read at click time, so setting it after init still takes effect; if it is
     * null, confirm just dismisses.
     */
    var onClickListen: OnClickListen? = null

    override fun getContentViewId(): Int {
        return R.layout.dialog_unregist_account
    }

    override fun init() {
        if (step == 1) {
            findViewById<TextView>(R.id.tv_title).text = "确认注销"
            findViewById<TextView>(R.id.tv_sure).text = "确认"
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml("我们将<font color=\"#FF3E3E\">彻底删除你的相关信息，</font>一旦删除将不可恢复，请确认是否注销")
        } else {
            findViewById<TextView>(R.id.tv_content).text = Html.fromHtml("注销账号是<font color=\"#FF3E3E\">不可恢复的操作，</font>操作之前请确认与账号相关的服务均可进行妥善处理")
        }
        findViewById<TextView>(R.id.tv_sure).setOnClick {
            onClickListen?.onClickAgree()
            this@WNUnRegistAccountDialog.dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClick {
            this@WNUnRegistAccountDialog.dismiss()
        }
    }

    override fun setEnterAnim(): AnimatorSet? {
        return null
    }

    override fun setExitAnim(): AnimatorSet? {
        return null
    }

    fun setSurekListen(onClickListen: OnClickListen) {
        this.onClickListen = onClickListen
    }

    override fun setWidthScale(): Float {
        return 0.8f
    }

    interface OnClickListen {
        fun onClickAgree()
    }
}
