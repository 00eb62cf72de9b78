/*
 * Pairs a DefaultViewTreeWalker with a RootViewTreeWalker that delegates to that same instance, so
 * the default field must stay declared first.
 */
package viewability;

public class ViewTreeWalkerHolder {

    public final DefaultViewTreeWalker defaultViewTreeWalker = new DefaultViewTreeWalker();
    public final RootViewTreeWalker rootViewTreeWalker = new RootViewTreeWalker(this.defaultViewTreeWalker);
}
