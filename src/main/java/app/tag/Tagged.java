/*
 * Empty marker interface; implementing it adds no methods or state.
 */
package app.tag;

public interface Tagged {}
