package form.domain.usecase;

import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField;

import async.TaskResult;

public interface InputFieldMapper {
    /**
     * Maps one RestrictedInputField and returns a TaskResult rather than the mapped value itself.
     */
    TaskResult map(RestrictedInputField field);
}
