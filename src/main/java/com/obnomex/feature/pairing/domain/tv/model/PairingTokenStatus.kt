package com.obnomex.feature.pairing.domain.tv.model

/**
 * Status of a pairing token as polled from the pairing server: waiting until a signed-in device
 * uses it, then encoded (carrying the paired uid), invalid, unknown, or an error of the request.
 */
sealed class PairingTokenStatus {
    data object WaitingState : PairingTokenStatus()

    data object UnknownState : PairingTokenStatus()

    data class TokenEncodedState(val uid: String) : PairingTokenStatus()

    data class TokenInvalidState(val errorCode: Int?) : PairingTokenStatus()

    data class Error(val errorCode: Int?) : PairingTokenStatus()
}
