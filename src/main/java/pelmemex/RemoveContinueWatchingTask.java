/*
 * Runnable task that works through the collaborators of RemoveFromPelmeMexUseCase. It tells the
 * layout to drop one item, removes an entry from the repository and then records an invalidation
 * time.
 */
package pelmemex;

import com.obnomex.component.layout.data.sideeffect.LayoutSideEffectRepository;
import com.obnomex.component.layout.domain.core.model.Item;
import com.obnomex.component.layout.domain.refresh.LayoutInvalidationTime;
import com.obnomex.feature.catalog.domain.feature.pelmemex.usecase.RemoveFromPelmeMexUseCase;

import app.layout.blocks.RemoveItemSideEffect;
import tasks.Task;

public final class RemoveContinueWatchingTask implements Task {
    public final String programId;
    public final RemoveFromPelmeMexUseCase useCase;
    public final Item item;
    public final String invalidationTime;

    public RemoveContinueWatchingTask(RemoveFromPelmeMexUseCase useCase, String programId, Item item, String invalidationTime) {
        this.useCase = useCase;
        this.programId = programId;
        this.item = item;
        this.invalidationTime = invalidationTime;
    }

    /**
     * The fields are final, so running the task again repeats all three steps with the same
     * values.
     */
    @Override
    public final void run() {
        // The side effect carrying programId and the item is emitted first, and sideEffectConsumer
        // must be a LayoutSideEffectRepository or the cast throws.
        RemoveFromPelmeMexUseCase removeFromPelmeMexUseCase = this.useCase;
        ((LayoutSideEffectRepository) removeFromPelmeMexUseCase.sideEffectConsumer).sideEffects.emit(new RemoveItemSideEffect(this.programId, this.item));
        // The removal is keyed by the invalidationTime string given to the constructor, and the
        // invalidation time is recorded only after it.
        removeFromPelmeMexUseCase.pelmeMexRepository.remove(this.invalidationTime);
        ((LayoutInvalidationTime) removeFromPelmeMexUseCase.invalidationTime).recordInvalidationTime();
    }
}
