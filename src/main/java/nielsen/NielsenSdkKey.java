/*
 * Empty interface that NielsenModule uses as the binding key for GlobalNielsenAppSdkFactory.
 */
package nielsen;

public interface NielsenSdkKey {
}
