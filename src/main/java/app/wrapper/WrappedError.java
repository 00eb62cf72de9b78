/*
 * Declares an empty public subclass of BaseError that adds no members.
 */
package app.wrapper;

import app.base.BaseError;

public class WrappedError extends BaseError {
}
