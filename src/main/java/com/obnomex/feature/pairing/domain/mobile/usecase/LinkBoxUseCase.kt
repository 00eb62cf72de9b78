/*
 * Injectable use case whose constructor takes a LinkBoxRepository parameter.
 */
package com.obnomex.feature.pairing.domain.mobile.usecase

import javax.inject.Inject
import mobilerepository.LinkBoxRepository

class LinkBoxUseCase @Inject constructor(
    linkBoxRepository: LinkBoxRepository
) {

}
