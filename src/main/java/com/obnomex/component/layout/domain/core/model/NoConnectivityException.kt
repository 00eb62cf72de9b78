package com.obnomex.component.layout.domain.core.model

/**
 * A layout or block was not fetched because the device has no network connection.
 */
class NoConnectivityException : LayoutException("No connectivity")
