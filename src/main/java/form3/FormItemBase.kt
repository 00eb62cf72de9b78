/*
 * Adds a mutable label to the FormItemBuilder subclasses that extend it.
 */
package form3

public abstract class FormItemBase : FormItemBuilder() {
    @JvmField
    public var label: String = ""
}
