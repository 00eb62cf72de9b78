/*
 * Exposes an Android Context to complete-account code through CompleteAccountResourcesProvider;
 * the class adds no members.
 */
package com.obnomex.feature.authentication.data.completeaccount

import android.content.Context
import form.CompleteAccountResourcesProvider
import javax.inject.Inject

class CompleteAccountResourcesProviderImpl @Inject constructor(val context: Context) : CompleteAccountResourcesProvider {

}
