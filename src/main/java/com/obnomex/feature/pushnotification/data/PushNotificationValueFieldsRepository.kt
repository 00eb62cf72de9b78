package com.obnomex.feature.pushnotification.data

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import javax.inject.Inject
import pushnotification.GetPushNotificationUseCase
import pushnotification.UpdatePushNotificationUseCase
import io.reactivex.rxjava3.core.Completable
import valuefields.ModuleValueFieldsRepository
import com.obnomex.feature.form.domain.model.item.field.ValueField

class PushNotificationValueFieldsRepository @Inject constructor(
    private val getPushNotificationUseCase: GetPushNotificationUseCase,
    private val updatePushNotificationUseCase: UpdatePushNotificationUseCase,
) : ModuleValueFieldsRepository {

    override fun fillValueFields(valueFields: ArrayList<ValueField>): Completable =
        CompletableFromCallable {
            // Only UNSUBSCRIBED shows as off, and SUBSCRIBED and OPT_IN both show as on. Every
            // field receives the same value.
            val enabled = getPushNotificationUseCase.get() != PushPermissionStatus.UNSUBSCRIBED
            valueFields.forEach { it.value = enabled }
        }

    override fun saveValueFields(fromScreen: String, valueFields: List<ValueField>): Completable =
        CompletableFromCallable {
            // Only the first field is read. An empty list or a non-Boolean value leaves the status
            // untouched.
            val enabled = valueFields.firstOrNull()?.value as? Boolean
            if (enabled != null) {
                updatePushNotificationUseCase.set(
                    if (enabled) PushPermissionStatus.SUBSCRIBED else PushPermissionStatus.UNSUBSCRIBED
                )
            }
        }
}
