package form.domain.usecase

/**
 * Submits the values of a form's fields.
 */
interface SubmitFormValuesUseCase
