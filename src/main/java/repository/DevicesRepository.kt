package repository

import io.reactivex.rxjava3.core.Completable

/**
 * The user's devices (list, revocation).
 */
interface DevicesRepository {
    /**
     * Revokes the user's device with this id; fails when the server refuses.
     */
    fun revokeDevice(deviceId: String): Completable
}
