/*
 * Callback that receives one string result through a single method.
 */
package app.callback;

public interface ResultListener
{
    void onResult( String result );
}
