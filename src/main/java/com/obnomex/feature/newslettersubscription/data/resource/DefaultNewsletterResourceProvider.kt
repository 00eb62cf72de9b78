/*
 * Implements NewsletterResourceProvider by holding the Android Context injected at construction.
 */
package com.obnomex.feature.newslettersubscription.data.resource

import android.content.Context
import newsletter.NewsletterResourceProvider
import javax.inject.Inject

class DefaultNewsletterResourceProvider @Inject constructor(
    val context: Context
) : NewsletterResourceProvider
