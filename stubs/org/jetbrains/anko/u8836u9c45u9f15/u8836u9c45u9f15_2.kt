// Stand-in for Anko's internal helpers, under the scrambled names the app calls: starts an
// activity with the given pairs as extras.
package org.jetbrains.anko.u8836u9c45u9f15

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

object u8836u9c45u9f15_2 {
    fun 鬚鬚鷙貜籲(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(Intent(ctx, activity).putExtras(bundleOf(*params)))
    }
}
