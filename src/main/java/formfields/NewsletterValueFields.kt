package formfields

import com.obnomex.feature.form.domain.model.item.FormItemGroup
import com.obnomex.feature.form.domain.model.item.field.NewsletterValueField

/**
 * The newsletter fields among the given form items.
 */
fun selectNewsletterValueFields(items: List<*>): List<NewsletterValueField> =
    items.filterIsInstance<NewsletterValueField>()

/**
 * The newsletter fields held by the groups (items and header) among the given form items.
 */
fun selectNestedNewsletterValueFields(items: List<*>): List<NewsletterValueField> =
    items.filterIsInstance<FormItemGroup<*>>()
        .flatMap { group -> group.items + listOfNotNull(group.headerItem) }
        .filterIsInstance<NewsletterValueField>()
