/*
 * Holds int id constants of two kinds: inline compile-time constants and blank finals set in the
 * static block. The two kinds interleave in value. For example, top_container (2131427407,
 * inline), desktop_connectivity_title (2131427408, static block) and desktop_connectivity_subtitle
 * (2131427409, inline) form one consecutive run, so a new value must be checked against both the
 * declarations and the static block. Javac copies inline values into every class that reads them,
 * while static-block values are read from this class once it is initialized. Only the inline ones
 * can be used as switch case labels.
 */
package com.zalrevo.phonenear.android.virtualdevice;

public final class ViewIds
{
	/**
	 * listView gets 2131427403 in the static block, which places it between elapsedTextView
	 * (2131427402) and sendButton (2131427404).
	 */
	public static final int listView;

	/**
	 * Declarations are not in numeric order. wrap_content (2131427362) comes before tabMode
	 * (2131427339), so finding an unused value means scanning the whole class, not just the last
	 * entry.
	 */
	public static final int wrap_content = 2131427362;
	public static final int tabMode = 2131427339;
	public static final int normal = 2131427338;
	public static final int homeAsUp = 2131427341;
	public static final int listMode = 2131427337;
	public static final int showCustom = 2131427343;
	public static final int progress_circular = 2131427333;
	public static final int split_action_bar = 2131427335;
	public static final int withText = 2131427359;
	public static final int none = 2131427342;
	public static final int ifRoom = 2131427357;
	public static final int action_bar_spinner = 2131427329;
	public static final int always = 2131427355;
	public static final int disableHome = 2131427340;
	public static final int showHome = 2131427344;
	public static final int showTitle = 2131427345;
	public static final int collapseActionView = 2131427356;
	public static final int dialog = 2131427360;
	public static final int never = 2131427358;
	public static final int dropdown = 2131427361;
	public static final int action_bar_activity_content = 2131427328;
	public static final int up = 2131427336;
	public static final int action_bar_root = 2131427377;
	public static final int useLogo = 2131427346;
	public static final int action_menu_divider = 2131427330;
	public static final int progress_horizontal = 2131427334;
	public static final int action_menu_presenter = 2131427331;
	public static final int radio = 2131427376;
	public static final int checkbox = 2131427374;
	public static final int shortcut = 2131427375;
	public static final int expanded_menu = 2131427373;
	public static final int home = 2131427332;
	public static final int title = 2131427372;
	public static final int image = 2131427368;
	public static final int icon = 2131427371;
	public static final int list_item = 2131427370;
	public static final int default_activity_button = 2131427369;
	public static final int action_mode_bar_stub = 2131427378;
	public static final int action_mode_bar = 2131427379;
	public static final int action_context_bar = 2131427383;
	public static final int action_bar = 2131427382;
	public static final int action_bar_container = 2131427381;
	public static final int decor_content_parent = 2131427380;
	public static final int submit_area = 2131427393;
	public static final int search_badge = 2131427386;
	public static final int search_edit_frame = 2131427388;
	public static final int search_bar = 2131427385;
	public static final int search_button = 2131427387;
	public static final int search_plate = 2131427390;
	public static final int search_src_text = 2131427391;
	public static final int search_close_btn = 2131427392;
	public static final int search_go_btn = 2131427394;
	public static final int search_voice_btn = 2131427395;
	public static final int edit_query = 2131427384;
	public static final int search_mag_icon = 2131427389;

	/**
	 * Declaration order here does not follow value order: addedButton, removedButton and
	 * updatedButton get 2131427397, 2131427399 and 2131427398. With buttons_container
	 * (2131427396), textviews_container (2131427400) and listView, these seven fill every value
	 * from 2131427396 through 2131427405.
	 */
	public static final int addedButton;
	public static final int removedButton;
	public static final int updatedButton;
	public static final int elapsedTextView;
	public static final int statusTextView;
	public static final int sendButton;
	public static final int dismissButton;

	public static final int buttons_container = 2131427396;
	public static final int textviews_container = 2131427400;

	public static final int top_container = 2131427407;
	/**
	 * desktop_connectivity_title (2131427408), infographic_desktop_connection (2131427410) and
	 * bottom_container (2131427411) are set in the static block. The inline
	 * desktop_connectivity_subtitle (2131427409) and the two dont_forget_to_connect ids
	 * (2131427412 and 2131427413) sit between and after them.
	 */
	public static final int desktop_connectivity_title;
	public static final int bottom_container;

	public static final int infographic_desktop_connection;

	/**
	 * This toolbar is not LayoutIds.toolbar (2130903085); the shared name forces callers to
	 * qualify whichever one they mean.
	 */
	public static final int toolbar = 2131427406;

	public static final int desktop_connectivity_subtitle = 2131427409;
	public static final int dont_forget_to_connect_title = 2131427412;
	public static final int dont_forget_to_connect_description = 2131427413;

	public static final int callOwnerTextView = 2131427418;
	public static final int messageTextView = 2131427415;

	public static final int titleTextView = 2131427414;
	public static final int unlockButton = 2131427419;

	public static final int emailIcon = 2131427424;
	public static final int emergencyCallButton = 2131427421;

	public static final int informationTextView = 2131427420;
	public static final int callIcon = 2131427417;

	public static final int form_container = 2131427422;
	/**
	 * The login ids mix both kinds. form_container (2131427422) is inline, login_title
	 * (2131427423) and field_username (2131427425) are static, password (2131427426) and
	 * passwordIcon (2131427427) are inline, and field_password (2131427428) and login_button
	 * (2131427429) are static again.
	 */
	public static final int login_title;
	public static final int field_username;
	public static final int field_password;
	public static final int login_button;

	public static final int password = 2131427426;
	public static final int passwordIcon = 2131427427;

	public static final int call_button_layout = 2131427416;

	public static final int action_bar_title = 2131427363;
	public static final int action_bar_subtitle = 2131427364;

	public static final int progress_wheel = 2131427448;

	public static final int dbinspector_scrollview_table = 2131427455;
	public static final int dbinspector_text_current_page = 2131427452;
	public static final int dbinspector_container = 2131427449;
	public static final int dbinspector_horizontal_scrollview_table = 2131427454;
	public static final int dbinspector_button_next = 2131427453;
	public static final int dbinspector_button_previous = 2131427451;
	public static final int dbinspector_table_layout = 2131427456;

	public static final int dbinspector_layout_content_header = 2131427450;
	public static final int dbinspector_action_settings = 2131427483;
	public static final int customViewFrame = 2131427470;
	public static final int contentListViewFrame = 2131427468;

	public static final int phoneNear_logo = 2131427458;
	/**
	 * These blank finals, with background_container and bottom_text further down, take the
	 * consecutive values 2131427439 through 2131427444 in the static block. background_container
	 * is 2131427439 and bottom_text is 2131427444.
	 */
	public static final int virtual_device_logo;
	public static final int welcome_text;
	public static final int sign_in;
	public static final int create_account;

	/**
	 * acceptButton gets 2131427462 in the static block, just after allrightsreserved (2131427461)
	 * and before mainFrame (2131427463).
	 */
	public static final int acceptButton;

	public static final int layout_total = 2131427457;
	public static final int versionTextView;
	public static final int copyrightTextView = 2131427460;

	public static final int account_remotely_manage = 2131427432;

	public static final int control = 2131427480;
	public static final int allrightsreserved = 2131427461;

	public static final int background_container;

	public static final int activity_chooser_view_content = 2131427366;
	public static final int titleBarDivider = 2131427465;
	public static final int expand_activities_button = 2131427367;
	public static final int titleFrame = 2131427464;
	public static final int adjust_width = 2131427351;
	public static final int mainFrame = 2131427463;
	public static final int buttonBarDivider = 2131427471;
	public static final int contentListView = 2131427469;
	public static final int adjust_height = 2131427350;
	public static final int contentScrollView = 2131427466;
	public static final int blocked_phone = 2131427435;
	public static final int shadow = 2131427445;

	/**
	 * tvName (2131427446) and tvStatus (2131427447) fall between shadow (2131427445) and
	 * progress_wheel (2131427448), both inline; the static block sets tvStatus before tvName, but
	 * the order of assignments has no effect on the values.
	 */
	public static final int tvStatus;
	public static final int tvName;

	public static final int found_your_phone = 2131427436;
	public static final int optionSelector = 2131427437;
	public static final int check_button = 2131427431;

	public static final int buttonDefaultNeutral = 2131427473;
	public static final int buttonDefaultFrame = 2131427472;

	public static final int satellite = 2131427353;
	public static final int buttonDefaultPositive = 2131427475;
	public static final int buttonDefaultNegative = 2131427474;

	public static final int action_mode_close_button = 2131427365;
	public static final int beginning = 2131427347;
	public static final int middle = 2131427349;
	public static final int end = 2131427348;
	public static final int hybrid = 2131427352;
	public static final int terrain = 2131427354;
	public static final int buttonStackedFrame = 2131427476;
	public static final int buttonStackedPositive = 2131427477;
	public static final int buttonStackedNegative = 2131427478;
	public static final int buttonStackedNeutral = 2131427479;
	public static final int content = 2131427467;
	public static final int label = 2131427481;
	public static final int progressBar = 2131427482;
	public static final int main_activity_title = 2131427430;
	public static final int keep_working_in_background = 2131427433;
	public static final int remote_song_text_view = 2131427434;
	public static final int dismiss_button = 2131427438;
	public static final int bottom_text;
	/**
	 * action_about, action_logout and action_debug get 2131427484 through 2131427486, just above
	 * dbinspector_action_settings at 2131427483.
	 */
	public static final int action_about;
	public static final int action_logout;
	public static final int action_debug;

	/**
	 * The public constructor allows instances to be created even though every member is static.
	 */
	public ViewIds()
	{
	}

	/**
	 * Runs once when the class is initialized, before any of these fields can be read. Each blank
	 * final declared above must be assigned exactly once here, or the class does not compile.
	 */
	static
	{
		listView = 2131427403;

		addedButton = 2131427397;
		removedButton = 2131427399;
		updatedButton = 2131427398;
		elapsedTextView = 2131427402;
		statusTextView = 2131427401;
		sendButton = 2131427404;
		dismissButton = 2131427405;

		desktop_connectivity_title = 2131427408;
		bottom_container = 2131427411;

		login_title = 2131427423;
		field_username = 2131427425;
		field_password = 2131427428;
		login_button = 2131427429;

		infographic_desktop_connection = 2131427410;

		acceptButton = 2131427462;

		versionTextView = 2131427459;

		virtual_device_logo = 2131427440;
		welcome_text = 2131427441;
		sign_in = 2131427443;
		create_account = 2131427442;

		background_container = 2131427439;

		tvStatus = 2131427447;
		tvName = 2131427446;

		bottom_text = 2131427444;
		action_about = 2131427484;
		action_logout = 2131427485;
		action_debug = 2131427486;
	}
}
