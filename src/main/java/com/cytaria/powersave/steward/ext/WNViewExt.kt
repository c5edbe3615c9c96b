/*
 * Shorthand that runs a no-argument block on click, ignoring the clicked view.
 */
package com.cytaria.powersave.steward.ext

import android.view.View

fun View.setOnClick(block: () -> Unit) {
    setOnClickListener { block() }
}
