package com.obnomex.feature.profile.data.repository

import android.content.Context
import com.obnomex.feature.profile.data.mapper.ProfileFieldsMapper
import fields.GetSupportedProfileFieldsRepository
import javax.inject.Inject

/**
 * Built from a Context and a ProfileFieldsMapper, both held for the lifetime of the instance.
 */
public class ResourcesGetSupportedProfileFieldsRepository @Inject constructor(
    private val context: Context,
    private val profileFieldsMapper: ProfileFieldsMapper,
) : GetSupportedProfileFieldsRepository
