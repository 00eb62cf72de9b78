/*
 * Implements EpgPresenterFactory by passing both text arguments unchanged to
 * LayoutRemoteDataSource.create and returning its result.
 */
package com.obnomex.component.layout.data.core

import com.obnomex.component.layout.data.core.remote.LayoutRemoteDataSource
import app.epg.EpgPresenterFactory
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EpgRepositoryImpl @Inject constructor(
    private val remoteDataSource: LayoutRemoteDataSource
) : EpgPresenterFactory {

    /**
     * The return type is inferred from remoteDataSource.create, so it must stay compatible with
     * the interface.
     */
    override suspend fun create(
        programBlockHeaderText: String,
        programBlockFooterText: String
    ) = remoteDataSource.create(
        programBlockHeaderText,
        programBlockFooterText
    )
}
