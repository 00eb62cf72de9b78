/*
 * Provides the Box that stands for this device. It reuses the box the store supplier already
 * holds. Otherwise it builds one from the installation id, the injected box type and the device
 * name. On both paths the box goes to the store consumer before it is returned.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import app.installation.InstallationIdSupplier
import com.obnomex.feature.pairing.domain.tv.model.BoxType
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreConsumer
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreSupplier
import com.obnomex.utils.platform.domain.DeviceNameProvider
import javax.inject.Inject
import pairing4.Box

class GetBoxUseCase @Inject constructor(
    @BoxType private val boxType: String,
    private val deviceNameProvider: DeviceNameProvider,
    private val installationIdSupplier: InstallationIdSupplier,
    private val supplier: BoxStoreSupplier,
    private val consumer: BoxStoreConsumer
) {
    suspend fun getBox(): Box {
        // A stored box is returned as it is, but it is still handed to the consumer, so the
        // consumer receives a box on both paths.
        supplier.box?.let {
            consumer.box = it
            return it
        }
        val box = Box(
            id = this.installationIdSupplier.getInstallationId(),
            type = this.boxType,
            name = this.deviceNameProvider.getDeviceName()
        )
        this.consumer.box = box
        return box
    }
}
