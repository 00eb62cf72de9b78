package app.imagezoom;

import android.view.View;

import com.obnomex.tornado.widget.HeaderLogoImageView;

import app.resources2.IntPropertyAdapter;

public final class ViewPropertyAccessor extends IntPropertyAdapter {
    /**
     * 0 to 3 select a View's left, top, right and bottom. 4 selects HeaderLogoImageView's start
     * color, and any other value its end color.
     */
    public final int propertyIndex;

    public ViewPropertyAccessor(String name, int propertyIndex) {
        super(name);
        this.propertyIndex = propertyIndex;
    }

    @Override // app.resources2.IntPropertyAdapter
    public final void setIntValue(Object obj, int value) {
        // Index 4 and above cast to HeaderLogoImageView, so a plain View throws ClassCastException
        // there.
        switch (this.propertyIndex) {
            case 0:
                ((View) obj).setLeft(value);
                return;
            case 1:
                ((View) obj).setTop(value);
                return;
            case 2:
                ((View) obj).setRight(value);
                return;
            case 3:
                ((View) obj).setBottom(value);
                return;
            case 4:
                ((HeaderLogoImageView) obj).setStartColor(value);
                return;
            default:
                ((HeaderLogoImageView) obj).setEndColor(value);
                return;
        }
    }

    @Override // app.resources2.IntPropertyAdapter
    public final Object get(Object obj) {
        // This must use the same index mapping as setIntValue, so get and set address the same
        // property.
        switch (this.propertyIndex) {
            case 0:
                return Integer.valueOf(((View) obj).getLeft());
            case 1:
                return Integer.valueOf(((View) obj).getTop());
            case 2:
                return Integer.valueOf(((View) obj).getRight());
            case 3:
                return Integer.valueOf(((View) obj).getBottom());
            case 4:
                return Integer.valueOf(((HeaderLogoImageView) obj).getStartColor());
            default:
                return Integer.valueOf(((HeaderLogoImageView) obj).getEndColor());
        }
    }
}
