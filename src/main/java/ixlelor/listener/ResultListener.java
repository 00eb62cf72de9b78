/*
 * Callback invoked with the ComponentActivity passed as a result's source.
 */
package ixlelor.listener;

import androidx.activity.ComponentActivity;

public interface ResultListener
{
    void onResult(ComponentActivity source);
}
