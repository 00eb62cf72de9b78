package app.resources;

public abstract class StyleableAttributes {
    /**
     * Every array here lists its entries in ascending order; Switch, for example, starts 16842766,
     * 16843014. Keep that order when adding an entry. Each array reference is final but its
     * elements are not, so all readers share one mutable array.
     */
    // PlayerPillView obtains and recycles its styled attributes without reading one.
    public static final int[] playerPillView = {};
    public static final int[] AppPosterStrip = {2130969358, 2130969395, 2130969862, 2130969870, 2130969881, 2130969882, 2130969883, 2130969960, 2130969961, 2130970360, 2130970896};
    public static final int[] Badge = {2130968999, 2130969237};
    public static final int[] CompoundButton = {16843033, 16843039, 16843087, 2130969650, 2130970656};
    public static final int[] ProgressWheelConfig = {2130969113, 2130969115};
    public static final int[] Switch = {16842766, 16843014, 2130969060, 2130969061, 2130970645};
    public static final int[] Tabs = {2130969239, 2130969240, 2130969244, 2130969245};
    public static final int[] TextAppearance = {16842804, 16843296, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270};
    public static final int[] Theme = {2130968791, 2130968978, 2130969197, 2130969198, 2130969199, 2130969274};
    public static final int[] View = {16842931, 16842996, 16842997, 16843000, 16843002, 16843701, 16843702};
    /**
     * An empty array rather than null, so its length is 0.
     */
    public static final int[] ViewGeneral = new int[0];
    public static final int[] ViewPager = {2130969662};
    public static final int[] ViewRendition = {2130968741, 2130968758, 2130968759, 2130968760, 2130969685, 2130969967, 2130969968, 2130969969, 2130970290, 2130970671};
}
