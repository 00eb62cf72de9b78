package com.obnomex.feature.pushnotification.data

import Cs.p_2
import com.obnomex.feature.pushnotification.domain.PushPermissionStatus
import javax.inject.Inject
import pushnotification.GetPushNotificationUseCase
import pushnotification.UpdatePushNotificationUseCase
import us.a_2
import valuefields.ModuleValueFieldsRepository
import com.obnomex.feature.form.domain.model.item.field.ValueField

class PushNotificationValueFieldsRepository @Inject constructor(
    private val getPushNotificationUseCase: GetPushNotificationUseCase,
    private val updatePushNotificationUseCase: UpdatePushNotificationUseCase,
) : ModuleValueFieldsRepository {

    override fun fillValueFields(valueFields: ArrayList<ValueField>): a_2 =
        p_2 {
            // Only UNSUBSCRIBED shows as off, and SUBSCRIBED and OPT_IN both show as on. Every
            // field receives the same value.
            val enabled = getPushNotificationUseCase.get() != PushPermissionStatus.UNSUBSCRIBED
            valueFields.forEach { it.value = enabled }
        }

    override fun saveValueFields(fromScreen: String, valueFields: List<ValueField>): a_2 =
        p_2 {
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
