/*
 * Builds StorageInfo descriptors at construction that point profile form fields at keys in the
 * PROFILE store. The gender, zip and email descriptors are kept as read-only fields, and emailInfo
 * meets the FormStorageInfo contract.
 */
package com.obnomex.plugin.gigya.common

import com.obnomex.feature.form.domain.model.item.field.profile.FormProfileStore
import com.obnomex.feature.form.domain.model.item.field.profile.StorageInfo
import form.FormResourceProvider
import javax.inject.Inject
import form3.StorageInfoBuilder
import formdata.FormStorageInfo

class FormGigyaStorageInfo @Inject constructor() : FormResourceProvider, FormStorageInfo {

    val genderInfo: StorageInfo
    val zipInfo: StorageInfo
    override val emailInfo: StorageInfo

    /**
     * Each descriptor comes from a fresh StorageInfoBuilder given the PROFILE store and a key,
     * then build(). The values never change after construction.
     */
    init {
        genderInfo = StorageInfoBuilder().apply {
            store = FormProfileStore.PROFILE
            key = "gender"
        }.build()

        StorageInfoBuilder().apply {
            store = FormProfileStore.PROFILE
            key = "firstName"
        }.build()

        StorageInfoBuilder().apply {
            store = FormProfileStore.PROFILE
            key = "lastName"
        }.build()

        emailInfo = StorageInfoBuilder().apply {
            store = FormProfileStore.PROFILE
            key = "email"
        }.build()

        zipInfo = StorageInfoBuilder().apply {
            store = FormProfileStore.PROFILE
            key = "zip"
        }.build()
    }
}
