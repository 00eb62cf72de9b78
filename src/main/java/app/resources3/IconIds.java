/*
 * Maps icon names to int ids through public static final fields of an abstract class that new
 * cannot instantiate. Most fields carry a literal, which makes them compile-time constants that
 * other classes copy into their own code when compiled; twenty-two are blank finals given their
 * values in the static block, so each read of those loads the field at run time. Ids from
 * ic_accessibility to ic_youtube run one apart in listing order, 2130969407 to 2130969618, however
 * each field is initialized.
 */
package app.resources3;

/**
 * Being abstract only blocks new IconIds(); all members are static, so callers use IconIds.ic_name
 * directly.
 */
public abstract class IconIds {
    /**
     * A literal-initialized constant like this one can label a switch case or fill an annotation
     * element; if its value changes, classes compiled against the old value keep that old value
     * until recompiled.
     */
    public static final int ic_accessibility = 2130969407;
    public static final int ic_actionplan = 2130969408;
    public static final int ic_adduser = 2130969409;
    /**
     * Blank final: the static block sets 2130969410, the slot between ic_adduser 2130969409 and
     * ic_ages 2130969411. As it is not a constant variable it cannot be a case label, and a read
     * made while IconIds is still initializing would see 0.
     */
    public static final int ic_agenda;
    public static final int ic_ages = 2130969411;
    public static final int ic_alert = 2130969412;
    public static final int ic_alertoff = 2130969413;
    public static final int ic_alerton = 2130969414;
    public static final int ic_alertunread = 2130969415;
    public static final int ic_android = 2130969416;
    public static final int ic_apple = 2130969417;
    public static final int ic_approved = 2130969418;
    /**
     * ic_arrowdown through ic_arrowup take 2130969419 to 2130969424; all but ic_arrowleftwithbase
     * (2130969421) are set in the static block, so within this group only that one works as a
     * switch label.
     */
    public static final int ic_arrowdown;
    public static final int ic_arrowleft;
    public static final int ic_arrowleftwithbase = 2130969421;
    public static final int ic_arrowright;
    public static final int ic_arrowrightwithbase;
    public static final int ic_arrowup;
    public static final int ic_article = 2130969425;
    public static final int ic_audio = 2130969426;
    public static final int ic_audiobook = 2130969427;
    public static final int ic_audiodescription = 2130969428;
    public static final int ic_audiodescriptiontag = 2130969429;
    public static final int ic_backspace = 2130969430;
    public static final int ic_backtolive = 2130969431;
    public static final int ic_bankcard = 2130969432;
    public static final int ic_brightness = 2130969433;
    public static final int ic_brightness1 = 2130969434;
    public static final int ic_brightness2 = 2130969435;
    public static final int ic_brightness3 = 2130969436;
    public static final int ic_brightness4 = 2130969437;
    public static final int ic_brightnessfilled = 2130969438;
    public static final int ic_cancel = 2130969439;
    public static final int ic_capslock = 2130969440;
    public static final int ic_category = 2130969441;
    public static final int ic_categoryfocused = 2130969442;
    public static final int ic_chapter = 2130969443;
    /**
     * ic_check and ic_checkfocused get 2130969444 and 2130969445 from the static block, so an
     * expression that must be constant, such as a case label, cannot name them.
     */
    public static final int ic_check;
    public static final int ic_checkfocused;
    public static final int ic_chromecast = 2130969446;
    public static final int ic_chromecastoff = 2130969447;
    public static final int ic_chromecaston = 2130969448;
    public static final int ic_clock = 2130969449;
    public static final int ic_closedcaption = 2130969450;
    public static final int ic_connected = 2130969451;
    public static final int ic_connectedfocused = 2130969452;
    public static final int ic_connectedpremium = 2130969453;
    public static final int ic_connectedpremiumcolor = 2130969454;
    public static final int ic_connectedpremiumfocused = 2130969455;
    public static final int ic_connectedpremiumfocusedcolor = 2130969456;
    public static final int ic_contact = 2130969457;
    public static final int ic_cookie = 2130969458;
    /**
     * ic_cross is assigned 2130969459 later, keeping the run unbroken between ic_contact
     * 2130969458 and ic_csa10 2130969460.
     */
    public static final int ic_cross;
    /**
     * The ic_csa fields are ordered by name as text, so ic_csa6 and ic_csa9 follow ic_csa18 and
     * take 2130969466 and 2130969467.
     */
    public static final int ic_csa10 = 2130969460;
    public static final int ic_csa12 = 2130969461;
    public static final int ic_csa14 = 2130969462;
    public static final int ic_csa15 = 2130969463;
    public static final int ic_csa16 = 2130969464;
    public static final int ic_csa18 = 2130969465;
    public static final int ic_csa6 = 2130969466;
    public static final int ic_csa9 = 2130969467;
    public static final int ic_csaal = 2130969468;
    public static final int ic_disconnected = 2130969469;
    /**
     * Of the six download fields, 2130969470 to 2130969475, four are blank finals;
     * ic_downloadissue 2130969473 and ic_downloadtogo 2130969475 are the two constants among them.
     */
    public static final int ic_download;
    public static final int ic_downloaded;
    public static final int ic_downloading;
    public static final int ic_downloadissue = 2130969473;
    public static final int ic_downloadpause;
    public static final int ic_downloadtogo = 2130969475;
    public static final int ic_ear = 2130969476;
    public static final int ic_edit = 2130969477;
    public static final int ic_editfocused = 2130969478;
    public static final int ic_embed = 2130969479;
    /**
     * ic_error receives 2130969480 in the static block, one below ic_erroremoji.
     */
    public static final int ic_error;
    public static final int ic_erroremoji = 2130969481;
    public static final int ic_exclamation = 2130969482;
    public static final int ic_eyeoff = 2130969483;
    public static final int ic_eyeon = 2130969484;
    public static final int ic_facebook = 2130969485;
    public static final int ic_facebookrectangle = 2130969486;
    public static final int ic_fifa2026 = 2130969487;
    public static final int ic_fire = 2130969488;
    public static final int ic_fonttype = 2130969489;
    public static final int ic_football = 2130969490;
    public static final int ic_footballfocused = 2130969491;
    public static final int ic_freemiumlock = 2130969492;
    public static final int ic_friends = 2130969493;
    public static final int ic_fullscreenoff = 2130969494;
    public static final int ic_fullscreenon = 2130969495;
    public static final int ic_genres = 2130969496;
    public static final int ic_gift = 2130969497;
    public static final int ic_goback = 2130969498;
    public static final int ic_google = 2130969499;
    public static final int ic_googlepodcast = 2130969500;
    public static final int ic_help = 2130969501;
    public static final int ic_history = 2130969502;
    public static final int ic_home = 2130969503;
    public static final int ic_homefocused = 2130969504;
    /**
     * ic_info is set to 2130969505 at class initialization, while ic_infofocused and ic_infolight
     * beside it are constants inlined by callers.
     */
    public static final int ic_info;
    public static final int ic_infofocused = 2130969506;
    public static final int ic_infolight = 2130969507;
    public static final int ic_instagram = 2130969508;
    public static final int ic_itunes = 2130969509;
    public static final int ic_justin = 2130969510;
    /**
     * ic_kebabmenu 2130969511 is assigned at run time, just before ic_kids 2130969512.
     */
    public static final int ic_kebabmenu;
    public static final int ic_kids = 2130969512;
    public static final int ic_kidsage1 = 2130969513;
    public static final int ic_kidsage3 = 2130969514;
    public static final int ic_kidsage4 = 2130969515;
    public static final int ic_kidsage6 = 2130969516;
    public static final int ic_kidsage7 = 2130969517;
    public static final int ic_kidsfamily = 2130969518;
    public static final int ic_kidshome = 2130969519;
    public static final int ic_kidsleave = 2130969520;
    public static final int ic_kidsmovie = 2130969521;
    public static final int ic_kidssearch = 2130969522;
    public static final int ic_kidsseries = 2130969523;
    public static final int ic_laptop = 2130969524;
    public static final int ic_like = 2130969525;
    public static final int ic_liked = 2130969526;
    public static final int ic_link = 2130969527;
    public static final int ic_listadd = 2130969528;
    public static final int ic_listadded = 2130969529;
    public static final int ic_listremoved = 2130969530;
    /**
     * ic_live takes 2130969531 from the static block; reading IconIds.ic_live from another class
     * initializes IconIds if it is not yet initialized, while reading a constant such as ic_lock
     * does not.
     */
    public static final int ic_live;
    public static final int ic_lock = 2130969532;
    public static final int ic_logout = 2130969533;
    public static final int ic_magicwand = 2130969534;
    public static final int ic_monogram = 2130969535;
    public static final int ic_movies = 2130969536;
    public static final int ic_multidevices = 2130969537;
    public static final int ic_offline = 2130969538;
    public static final int ic_one = 2130969539;
    public static final int ic_onecolor = 2130969540;
    public static final int ic_parentalguidancediscrimination = 2130969541;
    public static final int ic_parentalguidancedrugs = 2130969542;
    public static final int ic_parentalguidancefoullanguage = 2130969543;
    public static final int ic_parentalguidancescary = 2130969544;
    public static final int ic_parentalguidancesex = 2130969545;
    public static final int ic_parentalguidanceviolence = 2130969546;
    public static final int ic_pause = 2130969547;
    public static final int ic_paypal = 2130969548;
    public static final int ic_phone = 2130969549;
    public static final int ic_pictureinpicture = 2130969550;
    public static final int ic_pinterest = 2130969551;
    public static final int ic_play = 2130969552;
    public static final int ic_playlist = 2130969553;
    public static final int ic_playlistfocused = 2130969554;
    public static final int ic_plus = 2130969555;
    public static final int ic_podcast = 2130969556;
    public static final int ic_premium = 2130969557;
    public static final int ic_premiumcolor = 2130969558;
    public static final int ic_principalprofile = 2130969559;
    public static final int ic_privacy = 2130969560;
    public static final int ic_productplacement = 2130969561;
    public static final int ic_programs = 2130969562;
    public static final int ic_purchase = 2130969563;
    public static final int ic_qrcode = 2130969564;
    public static final int ic_refresh = 2130969565;
    public static final int ic_relatedvideos = 2130969566;
    public static final int ic_relatedvideosfocused = 2130969567;
    public static final int ic_remote = 2130969568;
    public static final int ic_remove = 2130969569;
    public static final int ic_rss = 2130969570;
    public static final int ic_search = 2130969571;
    public static final int ic_searchfocused = 2130969572;
    /**
     * The seek pair alternates: ic_seekbackward 2130969573 and ic_seekforward 2130969575 are blank
     * finals, while their feedback fields 2130969574 and 2130969576 are constants.
     */
    public static final int ic_seekbackward;
    public static final int ic_seekbackwardfeedback = 2130969574;
    public static final int ic_seekforward;
    public static final int ic_seekforwardfeedback = 2130969576;
    public static final int ic_series = 2130969577;
    public static final int ic_settings = 2130969578;
    public static final int ic_share = 2130969579;
    public static final int ic_shield = 2130969580;
    /**
     * Likewise ic_skipnext 2130969581 and ic_skipprevious 2130969583 are blank finals, interleaved
     * with the constant focused variants.
     */
    public static final int ic_skipnext;
    public static final int ic_skipnextfocused = 2130969582;
    public static final int ic_skipprevious;
    public static final int ic_skippreviousfocused = 2130969584;
    public static final int ic_sliders = 2130969585;
    public static final int ic_speed = 2130969586;
    public static final int ic_star = 2130969587;
    public static final int ic_startover = 2130969588;
    public static final int ic_television = 2130969589;
    public static final int ic_televisionfocused = 2130969590;
    public static final int ic_textincrease = 2130969591;
    public static final int ic_tiktok = 2130969592;
    public static final int ic_timer = 2130969593;
    public static final int ic_timerfocused = 2130969594;
    public static final int ic_tracks = 2130969595;
    public static final int ic_tracksfocused = 2130969596;
    public static final int ic_trailer = 2130969597;
    public static final int ic_trash = 2130969598;
    public static final int ic_twitter = 2130969599;
    public static final int ic_uefa = 2130969600;
    public static final int ic_univers = 2130969601;
    public static final int ic_unlock = 2130969602;
    public static final int ic_usabilla = 2130969603;
    public static final int ic_vocal = 2130969604;
    public static final int ic_volume = 2130969605;
    public static final int ic_volume1 = 2130969606;
    public static final int ic_volume2 = 2130969607;
    public static final int ic_volume3 = 2130969608;
    public static final int ic_volume4 = 2130969609;
    public static final int ic_volumedown = 2130969610;
    public static final int ic_volumefilled = 2130969611;
    public static final int ic_volumeoff = 2130969612;
    public static final int ic_volumeup = 2130969613;
    public static final int ic_vost = 2130969614;
    public static final int ic_voting = 2130969615;
    /**
     * ic_warning, 2130969616, is the last blank final; the run then ends at ic_youtube 2130969618.
     */
    public static final int ic_warning;
    public static final int ic_whatsapp = 2130969617;
    public static final int ic_youtube = 2130969618;
    /**
     * The levellist fields restart at 2130969807, 189 above ic_youtube, and run one apart to
     * 2130969809.
     */
    public static final int levellist_brightness = 2130969807;
    public static final int levellist_notificationscenter = 2130969808;
    public static final int levellist_volume = 2130969809;

    static {
        // Each blank final above must be assigned exactly once here or the class fails to compile;
        // the block sets all twenty-two in declaration order and runs after the constant fields
        // already hold their values.
        ic_agenda = 2130969410;
        ic_arrowdown = 2130969419;
        ic_arrowleft = 2130969420;
        ic_arrowright = 2130969422;
        ic_arrowrightwithbase = 2130969423;
        ic_arrowup = 2130969424;
        ic_check = 2130969444;
        ic_checkfocused = 2130969445;
        ic_cross = 2130969459;
        ic_download = 2130969470;
        ic_downloaded = 2130969471;
        ic_downloading = 2130969472;
        ic_downloadpause = 2130969474;
        ic_error = 2130969480;
        ic_info = 2130969505;
        ic_kebabmenu = 2130969511;
        ic_live = 2130969531;
        // Assignment order here does not affect the results, since no assignment reads another
        // field.
        ic_seekbackward = 2130969573;
        ic_seekforward = 2130969575;
        ic_skipnext = 2130969581;
        ic_skipprevious = 2130969583;
        // Editing a value in this block changes what every caller reads at run time without
        // recompiling those callers, unlike the literal-initialized fields.
        ic_warning = 2130969616;
    }
}
