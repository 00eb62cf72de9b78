/*
 * Captures a factory, a block scope and change bits so that Compose can rerun bind with a new
 * Composer. invoke casts its first argument to Composer and unboxes its second as an Integer. It
 * then makes one bind call and returns Unit.
 */
package compose.tornado;

import app.block.BlockScope;

import com.obnomex.tornado.tv.compose.blocks.slideshow.TvSlideShowBlockFactory;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;


/**
 * Restartable wrapper around TvSlideShowBlockFactory.bind. Every $r8$classId value makes the
 * same call with the captured factory and scope.
 */
public final class SlideShowBlockComposable implements Function2 {
    public final int $r8$classId;
    public final TvSlideShowBlockFactory f$0;
    public final BlockScope f$1;
    /**
     * Change bits from the first call, reused unchanged on every rerun.
     */
    public final int f$2;

    /**
     * classId comes last here but is stored first, and changed and classId are both ints. Swapping
     * them at a call site would still compile, so keep changed before classId.
     */
    public SlideShowBlockComposable(TvSlideShowBlockFactory tvSlideShowBlockFactory, BlockScope blockScope, int changed, int classId) {
        this.$r8$classId = classId;
        this.f$0 = tvSlideShowBlockFactory;
        this.f$1 = blockScope;
        this.f$2 = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0:
                {
                    // Setting bit 1 before updateChangedFlags means bind never gets the raw stored
                    // bits; the other two branches do the same.
                    this.f$0.bind(this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                    break;
                }
            case 1:
                {
                    this.f$0.bind(this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                    break;
                }
            default:
                {
                    this.f$0.bind(this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$2 | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
