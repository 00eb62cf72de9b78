package com.obnomex.plugin.consent.tcf.utils.repository

/**
 * Supplies the TCF consent string to the consent use cases.
 */
interface TcStringSupplier
