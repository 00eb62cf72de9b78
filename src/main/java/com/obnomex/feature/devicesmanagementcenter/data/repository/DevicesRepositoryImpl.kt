/*
 * Revokes a device by sending its id, the server's customer name and its platform code through
 * DevicesApi. The response goes to DevicesServer.handleResponse and the value is then dropped, so
 * callers see only completion or an error.
 */
package com.obnomex.feature.devicesmanagementcenter.data.repository

import com.obnomex.feature.devicesmanagementcenter.data.api.DevicesServer
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import repository.DevicesRepository

public class DevicesRepositoryImpl
    @Inject
    constructor(
        val devicesServer: DevicesServer,
    ) : DevicesRepository {

    override fun revokeDevice(deviceId: String): Completable =
        devicesServer.devicesApi
            .toRevoke(devicesServer.customerName, devicesServer.platformCode, DevicesServer.ToRevokeBody(deviceId))
            .doOnSuccess(devicesServer::handleResponse)
            .ignoreElement()
}
