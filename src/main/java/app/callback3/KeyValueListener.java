/*
 * Callback contract that receives one key and its string value on each notifyPair call.
 */
package app.callback3;

public interface KeyValueListener {
    void notifyPair(String key, String value);
}
