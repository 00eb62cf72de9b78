package form.domain.usecase;

import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField;

import io.reactivex.rxjava3.core.Maybe;

public interface InputFieldMapper {
    /**
     * Maps one RestrictedInputField and returns a Maybe rather than the mapped value itself.
     */
    Maybe map(RestrictedInputField field);
}
