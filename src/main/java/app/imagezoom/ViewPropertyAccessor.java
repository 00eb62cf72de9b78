/*
 * Gives integer get and set access to one value chosen by the index passed at construction.
 * Indexes 0 to 3 select a View's left, top, right and bottom. Index 4 selects a
 * HeaderLogoImageView's start color, and any other index selects its end color.
 */
package app.imagezoom;

import android.view.View;

import com.obnomex.tornado.widget.HeaderLogoImageView;

import app.resources2.IntPropertyAdapter;

public final class ViewPropertyAccessor extends IntPropertyAdapter {
    public final int propertyIndex;

    public ViewPropertyAccessor(String name, int propertyIndex) {
        super(name);
        this.propertyIndex = propertyIndex;
    }

    @Override // app.resources2.IntPropertyAdapter
    public final void setIntValue(Object target, int value) {
        switch (this.propertyIndex) {
            case 0:
                ((View) target).setLeft(value);
                return;
            case 1:
                ((View) target).setTop(value);
                return;
            case 2:
                ((View) target).setRight(value);
                return;
            case 3:
                ((View) target).setBottom(value);
                return;
            case 4:
                ((HeaderLogoImageView) target).setStartColor(value);
                return;
            default:
                ((HeaderLogoImageView) target).setEndColor(value);
                return;
        }
    }

    @Override // app.resources2.IntPropertyAdapter
    public final Object get(Object target) {
        switch (this.propertyIndex) {
            case 0:
                return Integer.valueOf(((View) target).getLeft());
            case 1:
                return Integer.valueOf(((View) target).getTop());
            case 2:
                return Integer.valueOf(((View) target).getRight());
            case 3:
                return Integer.valueOf(((View) target).getBottom());
            case 4:
                return Integer.valueOf(((HeaderLogoImageView) target).getStartColor());
            default:
                return Integer.valueOf(((HeaderLogoImageView) target).getEndColor());
        }
    }
}
