package com.obnomex.feature.pushnotification.domain

import app.dispatch3.DispatchingCallable
import app.dispatch4.MultiDispatcher
import app.mapping.ResultMapper
import app.rx.single.ConsentStateStream
import app.rx.single.SingleDefer2
import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import javax.inject.Inject
import pushnotification.PushNotificationManagementFormFactory
import result.ResultValue

class PushNotificationManagementFormRepository @Inject constructor(
    val pushNotificationManagementFormFactory: PushNotificationManagementFormFactory,
    val loadFormValueFieldsUseCase: LoadFormValueFieldsUseCase
) : ResultMapper {

    /**
     * Each call builds a fresh source and mapper bound to this repository.
     */
    override fun map(newPermission: Any?): ResultValue {
        // Shared lambda classes, the second argument selects the lambda body
        val callable = DispatchingCallable(this, 6)
        val source = SingleDefer2(callable)
        // Selector 2 differs from the callable's 6, so a separate lambda body does the mapping.
        val mapper = MultiDispatcher(this, 2)
        return ConsentStateStream(source, mapper)
    }
}
