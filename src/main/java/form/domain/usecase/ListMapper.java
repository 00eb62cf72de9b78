package form.domain.usecase;

import java.util.List;

import io.reactivex.rxjava3.core.Maybe;

public interface ListMapper {

    /**
     * The list is raw, so any element type compiles; the result comes back as a Maybe, not a
     * plain value.
     */
    Maybe map(List fields);
}
