package com.obnomex.feature.form.domain.model.item.field

/**
 * A value field is a [Field] with a generic value of type [T].
 */
public interface ValueField<T> : Field {
    /**
     * The value of the field
     */
    public var `value`: T?

    /**
     * Tells if the value is valid
     */
    public val isValid: Boolean

    /**
     * Checks if an object is potentially valid for this field
     *
     * @param candidate the candidate value
     * @return true if the candidate can be assigned to the value, false otherwise
     */
    public fun isValidValue(candidate: T?): Boolean

    /**
     * Message to display to the user
     */
    public val errorMessage: String?

    /**
     * Type of expected value
     */
    public val valueType: Class<*>

    /**
     * Tells if the value is mandatory or optional
     */
    public val mandatory: Boolean
}
