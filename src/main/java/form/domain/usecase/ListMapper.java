package form.domain.usecase;

import java.util.List;

import async.TaskResult;

public interface ListMapper {

    /**
     * The list is raw, so any element type compiles; the result comes back as a TaskResult, not a
     * plain value.
     */
    TaskResult map(List fields);
}
