package app.resources3;

/**
 * Each array lists its ids in ascending order. A position in an array is fixed by that order, so
 * add new ids in sorted place. The same id may appear in several arrays; for example, 2130969619
 * is in CardAttrs, CheckAttrs and ViewAttrs.
 */
public abstract class StyleableIds {
    public static final int[] CardAttrs = {2130968683, 2130968743, 2130969619, 2130969626, 2130969651, 2130970642, 2130970672};
    public static final int[] CheckAttrs = {16842766, 16843087, 2130969619, 2130969631};
    public static final int[] ImageAttrs = {16842927};
    public static final int[] MenuAttrs = {16842804, 16844157, 16844158, 16844159, 2130969202, 2130969726, 2130969815};
    public static final int[] ProgressAttrs = {16843017};
    public static final int[] SliderAttrs = {2130969131, 2130969838, 2130970400};
    public static final int[] SwitchAttrs = {2130970201, 2130970288};
    public static final int[] TabAttrs = {2130970125};
    public static final int[] TextAttrs = {16842976};
    public static final int[] ToolbarAttrs = {16843296, 2130968692, 2130968813, 2130968814, 2130968815, 2130968816};
    public static final int[] TooltipAttrs = {16842804, 2130969145, 2130969146, 2130969659, 2130969663, 2130970582};
    public static final int[] ViewAttrs = {16842766, 16842985, 16843014, 16843087, 16843237, 2130969619, 2130969625, 2130969626};
    // RestrictedInputView obtains and recycles its styled attributes without reading one.
    public static final int[] restrictedInputView = {};
    // The tab bar's fading edge length; the tab entry's title text appearance, fixed width, horizontal
    // space, indicator tint, indicator height and title colour (the indexes TabBar and TabEntry read).
    public static final int[] tabBar = {2130970921};
    public static final int[] tabEntry = {2130970922, 2130970923, 2130970924, 2130970925, 2130970926, 2130970927};
    public static final int[] FontAttrs = {16843014, 16843033, 2130968826, 2130968829, 2130968830, 2130969263, 2130969264};
}
