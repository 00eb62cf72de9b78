/*
 * Exception whose message joins the item type and message with " : ".
 */
package com.obnomex.feature.form.data

class FormDslErrorException internal constructor(itemType: String, message: String) :
    Exception("$itemType : $message") {

    companion object
}
