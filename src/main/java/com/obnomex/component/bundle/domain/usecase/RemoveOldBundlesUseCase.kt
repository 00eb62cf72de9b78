/*
 * Only holds a public GetBundleFileUseCase and defines no methods.
 */
package com.obnomex.component.bundle.domain.usecase

import javax.inject.Inject

class RemoveOldBundlesUseCase @Inject constructor(
    val getBundleFileUseCase: GetBundleFileUseCase
)
