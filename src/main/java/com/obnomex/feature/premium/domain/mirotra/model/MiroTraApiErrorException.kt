/*
 * Pairs a failed call's HTTP status with its parsed error body, if any, in an exception whose
 * message names the status.
 */
package com.obnomex.feature.premium.domain.mirotra.model

class MiroTraApiErrorException(
    val httpErrorCode: Int,
    val error: MiroTraApiError?
) : Exception("mirotra api error: $httpErrorCode")
