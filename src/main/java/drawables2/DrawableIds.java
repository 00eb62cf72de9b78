/*
 * Holds plain int constants named after drawable resources. Most are constant expressions, but the
 * two notification ids are assigned in the static initializer. Because of that, they cannot appear
 * as switch case labels and have no value until the class is initialized.
 */
package drawables2;

/* Drawable resource ids */
public abstract class DrawableIds {
    public static final int ic_arrow_back_black_24 = 2131231374;
    public static final int ic_arrow_down_24dp = 2131231375;
    public static final int ic_call_answer = 2131231376;
    public static final int ic_call_answer_low = 2131231377;
    public static final int ic_call_answer_video = 2131231378;
    public static final int ic_call_answer_video_low = 2131231379;
    public static final int ic_call_decline = 2131231380;
    public static final int ic_call_decline_low = 2131231381;
    public static final int ic_clear_black_24 = 2131231382;
    public static final int ic_clock_black_24dp = 2131231383;
    public static final int ic_keyboard_black_24dp = 2131231655;
    public static final int ic_m3_chip_check = 2131231659;
    public static final int ic_m3_chip_checked_circle = 2131231660;
    public static final int ic_m3_chip_close = 2131231661;
    public static final int ic_mtrl_checked_circle = 2131231663;
    public static final int ic_mtrl_chip_checked_black = 2131231664;
    public static final int ic_mtrl_chip_checked_circle = 2131231665;
    public static final int ic_mtrl_chip_close_circle = 2131231666;
    /**
     * Blank final: it gets its only value in the static initializer below.
     */
    public static final int ic_notification_pause;
    public static final int ic_notification_play;
    public static final int ic_search_black_24 = 2131231670;
    public static final int ic_thumb = 2131231852;
    public static final int ic_tooling_placeholder = 2131231853;

    static {
        // Both blank finals receive their single assignment here when the class initializes;
        // leaving out either assignment, or making a second one, is a compile error.
        ic_notification_pause = 2131231668;
        ic_notification_play = 2131231669;
    }
}
