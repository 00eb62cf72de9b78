/*
 * Maps a raw list of field identities to a result delivered as an RxJava Maybe, which may complete
 * empty.
 */
package form.domain.usecase;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Maybe;

public interface FieldListMapper {

    Maybe map(ArrayList fieldIdentities);
}
