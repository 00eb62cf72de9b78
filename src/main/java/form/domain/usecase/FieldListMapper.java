package form.domain.usecase;

import java.util.ArrayList;

import async.TaskResult;

public interface FieldListMapper {

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    TaskResult map(ArrayList fieldIdentities);
}
