/*
 * Gathers the value fields of a form and hands them to the repository to be filled. It takes every
 * item of every step, replaces each FormItemGroup with its children and optional header, filters
 * the value fields, and returns the repository's Completable.
 */
package com.obnomex.feature.form.domain.usecase

import app.mapping.EventReporter
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.item.FormItemGroup
import form4.Form
import io.reactivex.rxjava3.core.Completable
import util.filterValueFields
import javax.inject.Inject

class LoadFormValueFieldsUseCase @Inject constructor(private val valueFieldsRepository: EventReporter) {

    fun loadValueFields(form: Form): Completable {
        val allItems = form.steps
            .flatMap { it.items }
            .flatMap { item ->
                if (item is FormItemGroup<*>) {
                    // Only one level is opened: a group nested inside a group stays a single item
                    // here.
                    var list: List<FormItem?> =
                        item.items
                    // When present, the header is appended after the group's children.
                    item.headerItem?.let { list = list.plus(it)  }
                    return@flatMap list
                }
                listOf(item)
            }

        return valueFieldsRepository.fillValueFields(filterValueFields(allItems))
    }
}
