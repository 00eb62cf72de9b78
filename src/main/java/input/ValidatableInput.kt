package input

/**
 * Marks the form inputs that are validated when they lose the focus.
 */
interface ValidatableInput
