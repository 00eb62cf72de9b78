/*
 * Injectable class with no members or state, built with no arguments.
 */
package com.obnomex.feature.profile.data.mapper

import javax.inject.Inject

class ProfileFieldsMapper @Inject constructor()
