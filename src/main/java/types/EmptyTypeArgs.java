/*
 * Single shared empty TypeSet, reached through INSTANCE.
 */
package types;

public final class EmptyTypeArgs implements TypeSet {
    
    public static final EmptyTypeArgs INSTANCE = new EmptyTypeArgs();
}
