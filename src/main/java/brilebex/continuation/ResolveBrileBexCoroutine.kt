/*
 * Resolves a BrileBex URL by delegating straight to the use case's conversion request.
 */
package brilebex.continuation

import app.core2.Result
import com.obnomex.component.brilebex.domain.usecase.ConvertBrileBexUrlUseCase

suspend fun ConvertBrileBexUrlUseCase.resolveBrileBex(brileBexUrl: String): Result =
    requestConversion(brileBexUrl)
