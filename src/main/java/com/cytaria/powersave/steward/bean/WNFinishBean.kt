/*
 * Says which feature, numbered 1 to 3, a result-screen item offers.
 */
package com.cytaria.powersave.steward.bean

class WNFinishBean(var itemId: Int)
