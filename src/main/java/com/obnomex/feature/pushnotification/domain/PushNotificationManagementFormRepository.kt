/*
 * Provides the push notification management form as an RxJava Single. The Single is built from
 * dispatcher objects bound to this repository, so its work uses the injected form factory and use
 * case.
 */
package com.obnomex.feature.pushnotification.domain

import app.dispatch3.DispatchingCallable
import app.dispatch4.MultiDispatcher
import form.FormRepository
import app.rx.single.ConsentStateStream
import io.reactivex.rxjava3.internal.operators.single.SingleDefer
import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import javax.inject.Inject
import pushnotification.PushNotificationManagementFormFactory
import io.reactivex.rxjava3.core.Single

class PushNotificationManagementFormRepository @Inject constructor(
    val pushNotificationManagementFormFactory: PushNotificationManagementFormFactory,
    val loadFormValueFieldsUseCase: LoadFormValueFieldsUseCase
) : FormRepository {

    override fun getForm(newPermission: Any?): Single<*> {
        // Shared lambda classes, the second argument selects the lambda body
        val callable = DispatchingCallable(this, 6)
        // SingleDefer calls the callable again on each subscription, so no work runs when getForm
        // itself is called.
        val source = SingleDefer(callable)
        val mapper = MultiDispatcher(this, 2)
        // The result is typed Single<*>, so callers get no compile-time element type and must cast
        // what it emits.
        return ConsentStateStream(source, mapper)
    }
}
