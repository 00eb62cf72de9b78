/*
 * Injectable GenderResourceContract implementation that adds no members of its own.
 */
package com.obnomex.feature.form.data.provider

import form.mapping.GenderResourceContract
import javax.inject.Inject

class TitleGenderEnumResourceProvider @Inject constructor() : GenderResourceContract
