package com.obnomex.feature.authentication.presentation.tv.pairing

import com.obnomex.feature.pairing.presentation.tv.provider.PairingFragmentArgsSupplier
import javax.inject.Inject

/**
 * Empty implementation of PairingFragmentArgsSupplier that needs no dependencies.
 */
class PairingFragmentArgsSupplierImpl @Inject constructor() : PairingFragmentArgsSupplier
