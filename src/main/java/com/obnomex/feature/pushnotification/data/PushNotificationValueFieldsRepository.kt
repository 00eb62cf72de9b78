package com.obnomex.feature.pushnotification.data

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import javax.inject.Inject
import pushnotification.GetPushNotificationUseCase
import pushnotification.UpdatePushNotificationUseCase
import io.reactivex.rxjava3.core.Completable
import app.mapping.EventReporter
import com.obnomex.feature.form.domain.model.item.field.NotificationToggleField

class PushNotificationValueFieldsRepository @Inject constructor(
    private val getPushNotificationUseCase: GetPushNotificationUseCase,
    private val updatePushNotificationUseCase: UpdatePushNotificationUseCase,
) : EventReporter {

    override fun fillValueFields(valueFields: ArrayList<*>): Completable =
        CompletableFromCallable {
            // Only UNSUBSCRIBED shows as off, and SUBSCRIBED and OPT_IN both show as on. Every
            // notification toggle field receives the same value.
            val enabled = getPushNotificationUseCase.get() != PushPermissionStatus.UNSUBSCRIBED
            valueFields.filterIsInstance<NotificationToggleField>().forEach { it.value = enabled }
        }

    override fun saveValueFields(fromScreen: String, valueFields: List<*>): Completable =
        CompletableFromCallable {
            // Only the first notification toggle is read. No toggle or a null value leaves the status
            // untouched.
            val enabled = valueFields.filterIsInstance<NotificationToggleField>().firstOrNull()?.value
            if (enabled != null) {
                updatePushNotificationUseCase.set(
                    if (enabled) PushPermissionStatus.SUBSCRIBED else PushPermissionStatus.UNSUBSCRIBED
                )
            }
        }
}
