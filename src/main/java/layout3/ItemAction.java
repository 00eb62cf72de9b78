/*
 * Zero-argument callback that passes a captured Item to a captured one-argument click function and
 * then returns Unit.
 */
package layout3;

import com.obnomex.component.layout.domain.core.model.Item;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemAction implements Function0 {

    public final int index;

    public final Function1 click;
    public final Item item;

    public ItemAction(Function1 click, Item item, int index) {
        this.index = index;
        this.click = click;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // All three branches make the same call, so index does not change the outcome; any value,
        // negative ones included, reaches default.
        switch (this.index) {
            case 0:
                this.click.invoke(this.item);
                break;
            case 1:
                this.click.invoke(this.item);
                break;
            default:
                this.click.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
