/*
 * Carries an integer status, with a message such as apiError: 404.
 */
package com.obnomex.feature.devicesmanagementcenter.domain.model

public class DevicesApiErrorException(
    public val status: Int,
) : Exception("apiError: $status")
