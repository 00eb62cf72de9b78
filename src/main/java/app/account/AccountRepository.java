package app.account;

import content.metadata.PaginationInfo;

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The interface Account repository.
 */
public interface AccountRepository {


    /**
     * Gets form fields.
     *
     * @param sync the sync
     * @return the form fields
     */
    SingleDoOnSuccess getFormFields(String sync);


    /**
     * Register.
     *
     * @param email        the email
     * @param password     the password
     * @param lastName     the last name
     * @param sync         the sync
     * @param insetHandler the inset handler
     * @param continuation the continuation
     * @return the object
     */
    Object register(String email, String password, String lastName, String sync, PaginationInfo insetHandler, ContinuationImpl continuation);


    /**
     * Register with birth date object.
     *
     * @param lastName     the last name
     * @param sync         the sync
     * @param email        the email
     * @param insetHandler the inset handler
     * @param receiver     the receiver
     * @param onSuccess    the on success
     * @param continuation the continuation
     * @return the object
     */
    Object registerWithBirthDate(String lastName, String sync, String email, int insetHandler, Integer receiver, String onSuccess, ContinuationImpl continuation);
}
