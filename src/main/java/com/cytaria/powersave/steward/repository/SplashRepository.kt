/*
 * Holds a RemoteDataSource for splash-screen use and exposes no methods.
 */
package com.cytaria.powersave.steward.repository

import com.cytaria.powersave.steward.repository.datasource.RemoteDataSource

class SplashRepository(private val splashWNRemoteDataSource: RemoteDataSource) {
}
