/*
 * Feedback text, sent by Gson as the JSON body {"content": ...}.
 */
package com.cytaria.powersave.steward.bean

data class WNFeedbackBean(val content: String)
