/*
 * Injectable holder for the ActionBinder supplied by injection; it adds no behaviour.
 */
package com.obnomex.tornado.tv.actionbinder

import javax.inject.Inject

class ActionDescriptionFactory @Inject constructor(
    val actionBinder: ActionBinder
)
