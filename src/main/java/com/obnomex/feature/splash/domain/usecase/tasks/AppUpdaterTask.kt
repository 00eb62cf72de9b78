/*
 * Waits for the first config state, then runs the coroutine update check and reports any available
 * update in a splash result with both flags true. Config must be a ConfigImpl whose state supplier
 * is a ConfigStateStore; the casts run inside execute itself, outside the Single, so a different
 * binding throws ClassCastException there.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.feature.updater.domain.usecase.CheckUpdateUseCase
import com.obnomex.feature.updater.UpdateResult
import kotlinx.coroutines.rx3.rxSingle
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class AppUpdaterTask @Inject constructor(
    @JvmField val config: Config,
    @JvmField val checkUpdateUseCase: CheckUpdateUseCase,
) : ExecutableCommand {

    override fun execute(): Single<*> {
        val configImpl = config as ConfigImpl
        val configUpdates = (configImpl.configStateSupplier as ConfigStateStore)
            .stateObservable
            .map { configImpl }
        // Only the first emission is taken, with no default, so a state stream that completes
        // empty makes the Single fail with NoSuchElementException, which the fallback below
        // absorbs.
        val firstConfig = ObservableElementAtSingle(configUpdates, 0L, null)
        // The update check starts only after config has arrived; any result other than
        // UpdateResult.Update still produces an Update payload, holding null.
        val updateResult = SingleFlatMap(firstConfig) { _ -> rxSingle { checkUpdateUseCase.checkForUpdate() } }
            .map { updateState -> SplashTaskResult(true, true, TaskResultPayload.Update((updateState as? UpdateResult.Update)?.updateInfo)) }
        // Any error, from the config stream or the update check, becomes a plain success result
        // without a payload.
        return io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn(updateResult, { SplashTaskResult(true, true) }, null)
    }
}
