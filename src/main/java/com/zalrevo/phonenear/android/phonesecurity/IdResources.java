/*
 * Gathers a fixed set of int identifiers as public static final fields, one per name, readable
 * without an instance. Most fields are initialized inline and are compile-time constants. Five are
 * blank finals that get their values in the static block at the end, which changes how other
 * classes see them.
 */
package com.zalrevo.phonenear.android.phonesecurity;

public final class IdResources {

    /**
     * An inline-initialized field is a constant expression, so classes using it get the literal
     * copied in when they are compiled; a changed number here reaches them only after they are
     * recompiled.
     */
    public static final int action_bar = 2131427382;

    public static final int action_bar_activity_content = 2131427328;

    public static final int action_bar_container = 2131427381;

    public static final int action_bar_root = 2131427377;

    public static final int action_bar_spinner = 2131427329;

    public static final int action_bar_subtitle = 2131427364;

    public static final int action_bar_title = 2131427363;

    public static final int action_context_bar = 2131427383;

    public static final int action_menu_divider = 2131427330;

    public static final int action_menu_presenter = 2131427331;

    public static final int action_mode_bar = 2131427379;

    public static final int action_mode_bar_stub = 2131427378;

    public static final int action_mode_close_button = 2131427365;

    public static final int activity_chooser_view_content = 2131427366;

    public static final int adjust_height = 2131427350;

    public static final int adjust_width = 2131427351;

    public static final int always = 2131427355;

    public static final int beginning = 2131427347;

    public static final int blocked_phone = 2131427435;

    /**
     * Names keep their exact mixed camelCase and snake_case spelling, and Java names are
     * case-sensitive, so any reference must match each one as written.
     */
    public static final int buttonBarDivider = 2131427471;

    public static final int buttonDefaultFrame = 2131427472;

    public static final int buttonDefaultNegative = 2131427474;

    public static final int buttonDefaultNeutral = 2131427473;

    public static final int buttonDefaultPositive = 2131427475;

    public static final int buttonStackedFrame = 2131427476;

    public static final int buttonStackedNegative = 2131427478;

    public static final int buttonStackedNeutral = 2131427479;

    public static final int buttonStackedPositive = 2131427477;

    public static final int callIcon = 2131427417;

    public static final int callOwnerTextView = 2131427418;

    /**
     * Blank final, assigned in the static block below; it is not a constant expression, so other
     * classes read it when they run, and it cannot be used as a switch case label.
     */
    public static final int call_button_layout;

    public static final int checkbox = 2131427374;

    public static final int collapseActionView = 2131427356;

    public static final int content = 2131427467;

    public static final int contentListView = 2131427469;

    public static final int contentListViewFrame = 2131427468;

    public static final int contentScrollView = 2131427466;

    public static final int control = 2131427480;

    public static final int customViewFrame = 2131427470;

    public static final int decor_content_parent = 2131427380;

    public static final int default_activity_button = 2131427369;

    public static final int dialog = 2131427360;

    public static final int disableHome = 2131427340;

    /**
     * Also a blank final; each such field must be assigned exactly once in the static block, or
     * the class fails to compile.
     */
    public static final int dismiss_button;

    public static final int dropdown = 2131427361;

    public static final int edit_query = 2131427384;

    /**
     * Blank final set in the static block, with the same run-time read behaviour as
     * call_button_layout.
     */
    public static final int emergencyCallButton;

    public static final int end = 2131427348;

    public static final int expand_activities_button = 2131427367;

    public static final int expanded_menu = 2131427373;

    public static final int found_your_phone = 2131427436;

    public static final int home = 2131427332;

    public static final int homeAsUp = 2131427341;

    public static final int hybrid = 2131427352;

    public static final int icon = 2131427371;

    public static final int ifRoom = 2131427357;

    public static final int image = 2131427368;

    public static final int informationTextView = 2131427420;

    public static final int label = 2131427481;

    public static final int listMode = 2131427337;

    public static final int list_item = 2131427370;

    public static final int mainFrame = 2131427463;

    /**
     * Blank final set in the static block; unlike the inline fields around it, it is never copied
     * into calling code.
     */
    public static final int messageTextView;

    public static final int middle = 2131427349;

    public static final int never = 2131427358;

    public static final int none = 2131427342;

    public static final int normal = 2131427338;

    public static final int optionSelector = 2131427437;

    public static final int progressBar = 2131427482;

    public static final int progress_circular = 2131427333;

    public static final int progress_horizontal = 2131427334;

    public static final int progress_wheel = 2131427448;

    public static final int radio = 2131427376;

    public static final int remote_song_text_view = 2131427434;

    public static final int satellite = 2131427353;

    public static final int search_badge = 2131427386;

    public static final int search_bar = 2131427385;

    public static final int search_button = 2131427387;

    public static final int search_close_btn = 2131427392;

    public static final int search_edit_frame = 2131427388;

    public static final int search_go_btn = 2131427394;

    public static final int search_mag_icon = 2131427389;

    public static final int search_plate = 2131427390;

    public static final int search_src_text = 2131427391;

    public static final int search_voice_btn = 2131427395;

    public static final int shortcut = 2131427375;

    public static final int showCustom = 2131427343;

    public static final int showHome = 2131427344;

    public static final int showTitle = 2131427345;

    public static final int split_action_bar = 2131427335;

    public static final int submit_area = 2131427393;

    public static final int tabMode = 2131427339;

    public static final int terrain = 2131427354;

    public static final int title = 2131427372;

    public static final int titleBarDivider = 2131427465;

    public static final int titleFrame = 2131427464;

    public static final int titleTextView = 2131427414;

    public static final int toolbar = 2131427406;

    /**
     * The last of the five blank finals; its value is also only visible once the static block has
     * run.
     */
    public static final int unlockButton;

    public static final int up = 2131427336;

    public static final int useLogo = 2131427346;

    public static final int withText = 2131427359;

    public static final int wrap_content = 2131427362;

    static {
        // The static block runs once, when the class is initialized and before any outside code
        // can read these five fields. The order of the assignments has no effect because none of
        // them reads another.
        call_button_layout = 2131427416;
        dismiss_button = 2131427438;
        emergencyCallButton = 2131427421;
        messageTextView = 2131427415;
        unlockButton = 2131427419;
    }
}
