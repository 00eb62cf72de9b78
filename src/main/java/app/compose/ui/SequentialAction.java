/*
 * Zero-argument callback that runs a stored action and then the action of a tab entry, returning
 * Unit.
 */
package app.compose.ui;

import kotlin.Unit;

import app.tab.TabEntryData;

import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
    public SequentialAction(Function0 action, TabEntryData tabEntryData, int kind) {
        this.kind = kind;
        this.first = action;
        this.second = tabEntryData;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so kind does not change behaviour. The first action runs
        // before the tab entry's action, and if it throws, the tab entry's action is skipped.
        switch (this.kind) {
            case 0:
                this.first.invoke();
                this.second.getAction().invoke();
                return Unit.INSTANCE;
            default:
                this.first.invoke();
                this.second.getAction().invoke();
                return Unit.INSTANCE;
        }
    }

    public final Function0 first;
    public final TabEntryData second;
    public final int kind;
}
