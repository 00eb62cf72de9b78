/*
 * Builds the reactive pipeline that submits a list of form fields, with kind choosing how owner is
 * cast. Kind 0 treats owner as a DefaultSubmitEmailVerificationCodeFormUseCase: it takes a code
 * from the first restricted input field, runs ChangeEmailCoroutine with it, and saves the fields,
 * reporting each step to the use case's handlers. Any other kind treats owner as a
 * SubmitFormValuesUseCaseImpl and only saves the fields. In both paths, FormSubmitState.Success
 * waits for the save, and save errors are mapped to a value.
 */
package form2;

import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoOnEvent;
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext;

import streamops.ConcatResult;
import streamops.MappedResult;
import streamops.ReferrerEmpty;

import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn;
import io.reactivex.rxjava3.core.Single;

import concurrency.CoroutineBuilders;

import kotlin.collections.CollectionsKt;

import app.dispatch5.DispatchCallback;

import continuations.IoDispatcher;

import app.common.ThemeUtils;

import app.util.SharedUtils;

import com.obnomex.feature.accountmanagement.domain.usecase.DefaultSubmitEmailVerificationCodeFormUseCase;
import com.obnomex.feature.authentication.data.common.repository.SubmitFormValuesUseCaseImpl;
import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField;
import com.obnomex.plugin.gigya.changeemail.GigyaEmailVerificationRepository;

import app.gigya.emailverification.ChangeEmailCoroutine;
import app.gigya.emailverification.InvalidCodeErrorMapper;

import app.dispatch3.DispatchingCallback;

import player.codec.CodecWrapper;

import form.domain.usecase.FormSubmitState;

import java.util.List;

import streams.DidomiReadyResult;
import streams.FlowOfUser;

import suppliers.ReferrerProvider;

public final class SubmitFormValuesSupplier implements ReferrerProvider {
    public final int kind;
    public final List values;
    public final Object owner;
    public final String valueKey;

    public SubmitFormValuesSupplier(List values, Object owner, String valueKey, int kind) {
        this.kind = kind;
        this.values = values;
        this.owner = owner;
        this.valueKey = valueKey;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object flow;
        if (kind != 0) {
            List fields = this.values;
            SubmitFormValuesUseCaseImpl useCase = (SubmitFormValuesUseCaseImpl) this.owner;
            // An empty field list short-circuits to ReferrerEmpty.INSTANCE without calling the
            // save use case.
            if (fields.isEmpty()) {
                flow = ReferrerEmpty.INSTANCE;
            } else {
                FlowOfUser multimediaValuesFlow = useCase.saveFieldsUseCase.execute(this.valueKey, fields);
                Single successFlow = Single.just(new FormSubmitState.Success(null, 1, null));
                // SingleDelayWithCompletable subscribes to the save first and emits the Success
                // value only after it completes. A save error skips Success and reaches the error
                // mapping below.
                SingleDelayWithCompletable combinedFlow = new SingleDelayWithCompletable(successFlow, multimediaValuesFlow);
                DispatchCallback dispatchAction = new DispatchCallback(16, useCase, fields);
                // SingleOnErrorReturn turns an error into the value dispatchAction computes from
                // it, so this Single does not fail on save errors.
                SingleOnErrorReturn loadedAction = new SingleOnErrorReturn(combinedFlow, dispatchAction, null);
                flow = loadedAction.build();
            }
            return flow;
        }
        List fields = this.values;
        DefaultSubmitEmailVerificationCodeFormUseCase useCase = (DefaultSubmitEmailVerificationCodeFormUseCase) this.owner;
        // Takes the first field returned by filterInputFields, or null if there is none.
        RestrictedInputField input = (RestrictedInputField) CollectionsKt.firstOrNull(CoroutineBuilders.filterInputFields(fields));
        String code;
        if (input != null) {
            code = input.value;
        } else {
            code = null;
        }
        DidomiReadyResult resultFlow;
        // A missing field, a null code or an empty code skips every network step and returns a
        // ready FormSubmitState.Error instead.
        if (input != null && code != null && code.length() != 0) {
            // The repository must be a GigyaEmailVerificationRepository. Its email field decides
            // whether the code call can be attempted.
            GigyaEmailVerificationRepository repository = (GigyaEmailVerificationRepository) useCase.emailVerificationRepository;
            String email = repository.email;
            FlowOfUser codeFlow;
            if (email != null) {
                ChangeEmailCoroutine suspendAction = new ChangeEmailCoroutine(repository, email, code, null);
                CompletableCreate safeFlow = SharedUtils.createFlowCollector(ThemeUtils.buildFromSuspend(IoDispatcher.INSTANCE, suspendAction));
                // CompletableResumeNext replaces a failure of the code call with the completable
                // that InvalidCodeErrorMapper returns for that error.
                CompletableResumeNext mappedFlow = new CompletableResumeNext(safeFlow, InvalidCodeErrorMapper.INSTANCE);
                codeFlow = mappedFlow;
            } else {
                // Without a stored email, the code step fails at once with a plain Exception,
                // which submitHandler then sees.
                FlowOfUser errorFlow = FlowOfUser.error(new Exception());
                codeFlow = errorFlow;
            }
            SubmitEmailVerificationCodeErrorHandler resendHandler = useCase.resendHandler;
            SubmitEmailVerificationCodeErrorHandler submitHandler = useCase.submitHandler;
            FunctionConsumer errorHandler = new FunctionConsumer(0, submitHandler);
            // CompletableDoOnEvent reports completion as null and failure as the Throwable,
            // matching the handler's null check. The event is observed, not consumed, so errors
            // still propagate.
            CompletableDoOnEvent thenFlow = new CompletableDoOnEvent(codeFlow, errorHandler);
            FlowOfUser multimediaValuesFlow = useCase.saveFieldsUseCase.execute(this.valueKey, fields);
            FunctionConsumer resendHandlerWrapper = new FunctionConsumer(0, resendHandler);
            CompletableDoOnEvent resendFlow = new CompletableDoOnEvent(multimediaValuesFlow, resendHandlerWrapper);
            Single successFlow = Single.just(new FormSubmitState.Success(null, 1, null));
            SingleDelayWithCompletable combinedFlow = new SingleDelayWithCompletable(successFlow, resendFlow);
            CodecWrapper resendWrapper = new CodecWrapper(21, useCase, input);
            DispatchingCallback dispatchAction = new DispatchingCallback(20, useCase, fields);
            SingleOnErrorReturn loadedAction = new SingleOnErrorReturn(combinedFlow, dispatchAction, null);
            DidomiReadyResult continuaitonFlow = loadedAction.build();
            // The save-and-success Single is joined with the code step. The result is then passed
            // through resendWrapper, which holds the use case and the input field.
            ConcatResult verificationFlow = new ConcatResult(continuaitonFlow, thenFlow);
            MappedResult resendTrigger = new MappedResult(verificationFlow, resendWrapper);
            resultFlow = resendTrigger;
        } else {
            DidomiReadyResult errorFlow = DidomiReadyResult.of(new FormSubmitState.Error(null, null, 2, null));
            resultFlow = errorFlow;
        }
        return resultFlow;
    }
}
