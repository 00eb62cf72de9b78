package com.obnomex.component.analytics.faq

/**
 * Tagging plan of the TV FAQ screen.
 */
interface FaqTvTaggingPlan
