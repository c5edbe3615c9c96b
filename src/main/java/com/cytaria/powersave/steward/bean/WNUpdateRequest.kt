/*
 * Body of an update check, carrying the caller's version code.
 */
package com.cytaria.powersave.steward.bean

data class WNUpdateRequest(val versionCode: Int)
