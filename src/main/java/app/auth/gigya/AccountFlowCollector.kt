/*
 * Collects the service's scope with a SwitchingCollector and never returns normally.
 */
package app.auth.gigya

import app.collect.SwitchingCollector

private suspend fun collectAccount(service: GigyaAccountService): Nothing =
    service.scope.collect(SwitchingCollector(service, 21))
