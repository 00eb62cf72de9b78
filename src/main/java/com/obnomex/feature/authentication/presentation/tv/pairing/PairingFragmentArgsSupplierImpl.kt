package com.obnomex.feature.authentication.presentation.tv.pairing

import pairingargs.PairingArgsContract
import javax.inject.Inject

/**
 * Empty implementation of PairingArgsContract that needs no dependencies.
 */
class PairingFragmentArgsSupplierImpl @Inject constructor() : PairingArgsContract
