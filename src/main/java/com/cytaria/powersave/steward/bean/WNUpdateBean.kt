/*
 * Update reply data: the newest version code and its download address.
 */
package com.cytaria.powersave.steward.bean

data class WNUpdateBean(val versionCode: Int, val downloadUrl: String)
