package com.obnomex.feature.consent.device

/**
 * Whether the consent flow handles its own errors or lets the caller go on without consent.
 */
enum class ConsentErrorManagementMode {
    HANDLE,
    BYPASS,
}
