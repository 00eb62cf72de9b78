/*
 * Producer that, when invoked, builds an error type of kind CANNOT_COMPUTE_ERASED_BOUND, labelled
 * with the stored type constructor's string form.
 */
package types;

import errors.ErrorKind;
import errors.ErrorTypes;
import functions.Producer;

public class ErasedBoundComputation implements Producer {
    public final TypeConstructor type;

    public ErasedBoundComputation(TypeConstructor type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        return ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, this.type.toString());
    }
}
