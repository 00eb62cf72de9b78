package ixlelor.listener;

import androidx.activity.o_2;

/**
 * Single-method callback handed a source in onResult.
 */
public interface ResultListener
{
    void onResult(o_2 source);
}
