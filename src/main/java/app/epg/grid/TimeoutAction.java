package app.epg.grid;

import kotlin.Unit;

import android.database.SQLException;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusRequester;


/**
 * Variant 0 requests focus when the flag is set.
 * Variant 1 runs when acquiring a connection times out: it builds a diagnostic
 * message with the state of the writer and reader pools and hands it to {@code Y1.v_2.c0}.
 */
public final class TimeoutAction implements Function0 {
    /**
     * The constructor fixes actionType: 0 means pool holds an FocusRequester, and 1 means it holds a Z3.j_2.
     * invoke casts pool accordingly.
     */
    public final int actionType;
    public final boolean isReader;
    public final Object pool;

    /**
     * In this variant isReader only decides whether focus is requested.
     */
    public TimeoutAction(boolean isReader, FocusRequester focusManager) {
        actionType = 0;
        this.isReader = isReader;
        this.pool = focusManager;
    }

    public TimeoutAction(Z3.j_2 pool, boolean isReader) {
        actionType = 1;
        this.pool = pool;
        this.isReader = isReader;
    }

    @Override
    public Object invoke() {
        switch (actionType) {
            case 0: {
                FocusRequester focusManager = (FocusRequester)this.pool;
                if (isReader) {
                    focusManager.requestFocus();
                }
                return Unit.INSTANCE;
            }

            default: {
                Z3.j_2 pool = (Z3.j_2)this.pool;
                // A reader timeout message begins "Timed out attempting to acquire a reader
                // connection." followed by a blank line.
                String kind = isReader ? "reader" : "writer";
                StringBuilder builder = new StringBuilder();
                builder.append("Timed out attempting to acquire a " + kind + " connection.");
                builder.append("\n\n");
                builder.append("Writer pool:");
                builder.append('\n');
                // The writer section comes from b_4 and the reader section from a. Each appends to
                // the same builder in that order.
                pool.b_4.d(builder);
                builder.append("Reader pool:");
                builder.append('\n');
                pool.a.d(builder);
                String message = builder.toString();
                try {
                    Y1.v_2.c0(5, message);
                    throw null;
                } catch (SQLException e) {
                    throw e;
                }
            }
        }
    }
}
