package app.deeplink.ui;

/**
 * Holds one shared b0.b per layout piece, all built once when the class loads. Each gets a fixed
 * int key, false, and a LayoutContentLambda picked by index 0 to 12.
 */
public final class LayoutComposables {
    public static final b0.b bannerComposable;
    public static final b0.b emptyComposable;
    public static final b0.b errorComposable;
    public static final b0.b footerComposable;
    public static final b0.b gridComposable;
    public static final b0.b headerComposable;
    public static final LayoutComposables INSTANCE = new LayoutComposables();
    public static final b0.b itemComposable;
    public static final b0.b loadingComposable;
    public static final b0.b sliderComposable;
    public static final b0.b subtitleComposable;
    public static final b0.b titleComposable;

    static {
        // Every key in this block is distinct, and each lambda index is used exactly once.
        // Changing a key or swapping an index changes which content a field wraps.
        LayoutContentLambda content0 = new LayoutContentLambda(0);
        headerComposable = new b0.b(-321617372, false, content0);
        LayoutContentLambda content7 = new LayoutContentLambda(7);
        itemComposable = new b0.b(-406426843, false, content7);
        LayoutContentLambda content8 = new LayoutContentLambda(8);
        footerComposable = new b0.b(606441269, false, content8);
        LayoutContentLambda content9 = new LayoutContentLambda(9);
        emptyComposable = new b0.b(1861223286, false, content9);
        LayoutContentLambda content10 = new LayoutContentLambda(10);
        loadingComposable = new b0.b(1330602041, false, content10);
        LayoutContentLambda content11 = new LayoutContentLambda(11);
        errorComposable = new b0.b(-1709583238, false, content11);
        LayoutContentLambda content12 = new LayoutContentLambda(12);
        new b0.b(1451859947, false, content12);
        LayoutContentLambda content1 = new LayoutContentLambda(1);
        titleComposable = new b0.b(-809510827, false, content1);
        LayoutContentLambda content2 = new LayoutContentLambda(2);
        subtitleComposable = new b0.b(1789433110, false, content2);
        LayoutContentLambda content3 = new LayoutContentLambda(3);
        sliderComposable = new b0.b(996330329, false, content3);
        LayoutContentLambda content4 = new LayoutContentLambda(4);
        gridComposable = new b0.b(-699693030, false, content4);
        LayoutContentLambda content5 = new LayoutContentLambda(5);
        bannerComposable = new b0.b(-1446969876, false, content5);
        LayoutContentLambda content6 = new LayoutContentLambda(6);
        new b0.b(-1408977909, false, content6);
    }
}
