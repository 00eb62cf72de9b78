package com.obnomex.component.layout.presentation.provider

/**
 * Gives the optional labels' resources; callers reach the context through the default provider.
 */
interface OptionalLabelResourceProvider
