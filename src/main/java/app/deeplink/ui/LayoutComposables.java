/*
 * Publishes eleven ComposableLambdaImpl values as static final fields that callers read directly.
 * The static block fills every published field during class initialisation, so no setup call is
 * needed before use. INSTANCE is a singleton of a class that has no instance state.
 */
package app.deeplink.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared ComposableLambdaImpl per layout piece, all built once when the class loads. Each gets a fixed
 * int key, false, and a LayoutContentLambda picked by index 0 to 12.
 */
public final class LayoutComposables {
    public static final ComposableLambdaImpl bannerComposable;
    public static final ComposableLambdaImpl emptyComposable;
    public static final ComposableLambdaImpl errorComposable;
    public static final ComposableLambdaImpl footerComposable;
    public static final ComposableLambdaImpl gridComposable;
    public static final ComposableLambdaImpl headerComposable;
    /**
     * Static initialisers run in textual order, so INSTANCE exists before the static block runs,
     * though nothing in the block depends on it.
     */
    public static final LayoutComposables INSTANCE = new LayoutComposables();
    public static final ComposableLambdaImpl itemComposable;
    public static final ComposableLambdaImpl loadingComposable;
    public static final ComposableLambdaImpl sliderComposable;
    public static final ComposableLambdaImpl subtitleComposable;
    public static final ComposableLambdaImpl titleComposable;

    static {
        // The int argument is the group key Compose records for each lambda; every key in this
        // block differs, and false is passed as the tracked flag.
        LayoutContentLambda content0 = new LayoutContentLambda(0);
        headerComposable = new ComposableLambdaImpl(-321617372, false, content0);
        // The LayoutContentLambda index decides which body a field renders, and it is not in
        // declaration order: header 0, title 1, subtitle 2, slider 3, grid 4, banner 5, item 7,
        // footer 8, empty 9, loading 10, error 11, so changing an index changes what that field
        // draws.
        LayoutContentLambda content7 = new LayoutContentLambda(7);
        itemComposable = new ComposableLambdaImpl(-406426843, false, content7);
        LayoutContentLambda content8 = new LayoutContentLambda(8);
        footerComposable = new ComposableLambdaImpl(606441269, false, content8);
        LayoutContentLambda content9 = new LayoutContentLambda(9);
        emptyComposable = new ComposableLambdaImpl(1861223286, false, content9);
        LayoutContentLambda content10 = new LayoutContentLambda(10);
        loadingComposable = new ComposableLambdaImpl(1330602041, false, content10);
        LayoutContentLambda content11 = new LayoutContentLambda(11);
        errorComposable = new ComposableLambdaImpl(-1709583238, false, content11);
        LayoutContentLambda content12 = new LayoutContentLambda(12);
        new ComposableLambdaImpl(1451859947, false, content12);
        LayoutContentLambda content1 = new LayoutContentLambda(1);
        titleComposable = new ComposableLambdaImpl(-809510827, false, content1);
        LayoutContentLambda content2 = new LayoutContentLambda(2);
        subtitleComposable = new ComposableLambdaImpl(1789433110, false, content2);
        LayoutContentLambda content3 = new LayoutContentLambda(3);
        sliderComposable = new ComposableLambdaImpl(996330329, false, content3);
        LayoutContentLambda content4 = new LayoutContentLambda(4);
        gridComposable = new ComposableLambdaImpl(-699693030, false, content4);
        LayoutContentLambda content5 = new LayoutContentLambda(5);
        bannerComposable = new ComposableLambdaImpl(-1446969876, false, content5);
        LayoutContentLambda content6 = new LayoutContentLambda(6);
        new ComposableLambdaImpl(-1408977909, false, content6);
    }
}
