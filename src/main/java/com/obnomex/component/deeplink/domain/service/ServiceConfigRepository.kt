package com.obnomex.component.deeplink.domain.service

/**
 * The configuration of the services (their limits per feature), read by the deep link use cases.
 */
interface ServiceConfigRepository
