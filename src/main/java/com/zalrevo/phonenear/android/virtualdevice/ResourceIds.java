/*
 * Holds fixed integer IDs for the app's string resources, grouped by use: configuration values,
 * screen and event names, server REST paths, notification, dialog and error messages, sign-in and
 * menu labels, AppCompat texts and relative-time phrases. The class has only public static final
 * int fields and no methods, so other code reads the values directly. Each field is a compile-time
 * constant, so the compiler copies its value into every class that uses it. A changed value
 * therefore takes effect in those classes only after they are recompiled.
 */
package com.zalrevo.phonenear.android.virtualdevice;

/**
 * String resource IDs of the app.
 */
public final class ResourceIds {
	/**
	 * serverURL and mockLocationURL hold the IDs of strings, not addresses. The actual URL text is
	 * read from the resource when the ID is resolved, so changing an endpoint means editing that
	 * resource, not this constant.
	 */
	public static final int serverURL = 2131558591;
	public static final int mockLocationURL = 2131558567;
	public static final int environment = 2131558538;
	/**
	 * Declaration order in this class does not follow numeric order. For example, serverURL is
	 * 2131558591 and the next field, mockLocationURL, is 2131558567. To check whether an ID is
	 * already used, search the whole class rather than the neighbouring fields.
	 */
	public static final int user_agent = 2131558601;
	public static final int desktop_connectivity_title = 2131558532;
	/**
	 * Despite their class-like names, these are plain int string IDs like the other fields. They
	 * are not references to activity classes, and renaming such a class does not affect them.
	 */
	public static final int DesktopConnectivityActivity = 2131558402;
	public static final int LoginActivity = 2131558408;
	public static final int LoginBackActivity = 2131558409;
	public static final int MainActivity = 2131558410;
	public static final int WelcomeActivity = 2131558439;
	public static final int about_version = 2131558461;
	public static final int weblog_projectkey = 2131558602;
	// Numbered after the last string, outside the name order.
	public static final int weblog_url = 0x7f0d00cf;
	/**
	 * app_name and app_name_long are two separate constants with different values, so they can
	 * resolve to different strings.
	 */
	public static final int app_name = 2131558464;
	public static final int login_title = 2131558562;

	// Server REST API paths.
	public static final int subscribe_url = 2131558595;
	/**
	 * Every PATH_* field is an int ID, so the route text itself lives in the string resource. A
	 * server route change is made there, and the PATH_* constants keep their values.
	 */
	public static final int PATH_CALL = 2131558414;
	public static final int PATH_CONTACT = 2131558416;
	public static final int PATH_POST_CONTACT_IMAGE = 2131558430;
	public static final int PATH_ACCOUNT = 2131558413;
	public static final int PATH_CHECK_UPDATE = 2131558415;
	public static final int PATH_DEVICE_SETTINGS = 2131558417;
	public static final int PATH_GET_DEVICE_IMAGE = 2131558418;
	public static final int PATH_GET_DEVICE_IMAGE_V2 = 2131558419;
	public static final int PATH_GET_NOTIFICATION = 2131558420;
	public static final int PATH_HAS_DESKTOP_CONNECTIVITY = 2131558421;
	public static final int PATH_LOGIN = 2131558422;
	public static final int PATH_LOGIN_OAUTH = 2131558423;
	public static final int PATH_LOGOUT = 2131558424;
	public static final int PATH_MESSAGE = 2131558425;
	public static final int PATH_PHONE_SECURITY_LOCATE = 2131558426;
	public static final int PATH_PHONE_SECURITY_LOCK = 2131558427;
	public static final int PATH_PHONE_SECURITY_RING = 2131558428;
	public static final int PATH_PHONE_SECURITY_WIPE = 2131558429;
	public static final int PATH_POST_DEVICE_IMAGE = 2131558431;
	public static final int PATH_POST_NOTIFICATION = 2131558432;
	public static final int PATH_REGISTER_DEVICE = 2131558433;
	public static final int PATH_REGISTER_GCM = 2131558434;
	/**
	 * appDetailedVersion and gcm_sender_id follow the PATH_* block but do not start with PATH_.
	 * They are IDs like the other fields, not paths.
	 */
	public static final int appDetailedVersion = 2131558463;
	public static final int gcm_sender_id = 2131558553;

	/**
	 * These event and action names are int IDs too. Comparing two of them compares IDs, not the
	 * text they resolve to.
	 */
	public static final int DeviceListAction = 2131558403;
	public static final int CallForwarding = 2131558400;
	public static final int CheckInEvent = 2131558401;
	public static final int SafeZoneEvent = 2131558437;
	public static final int SafeZones = 2131558438;
	public static final int Locate = 2131558406;
	public static final int Message = 2131558411;
	public static final int Lock = 2131558407;
	public static final int GenericAlert = 2131558404;
	public static final int NetworkChangedServicesEnabled = 2131558412;
	public static final int PanicAlertEvent = 2131558435;
	public static final int Ring = 2131558436;
	public static final int Wipe = 2131558442;
	public static final int WhiteListContactsUpdate = 2131558441;
	public static final int WhiteListAppsUpdate = 2131558440;
	public static final int LightNotification = 2131558405;

	/**
	 * Being compile-time int constants, these and all other fields here can be used directly as
	 * case labels in a switch over a resource ID.
	 */
	public static final int common_open_on_phone = 2131558500;
	public static final int common_signin_button_text = 2131558501;
	public static final int common_signin_button_text_long = 2131558502;
	public static final int empty = 2131558537;
	public static final int notification_sync_calls = 2131558575;
	public static final int notification_sync_contacts = 2131558576;
	public static final int notification_sync_contacts_photos = 2131558577;
	public static final int notification_sync_done = 2131558578;
	public static final int notification_sync_messages = 2131558579;

	// Connection errors.
	public static final int connection_error_code = 2131558503;
	public static final int connection_error_disabled = 2131558504;
	public static final int connection_error_internal = 2131558505;
	/**
	 * connection_error_invalid_account has a higher value than connection_error_invalid on the
	 * next line, so numeric order and declaration order differ inside this group as well.
	 */
	public static final int connection_error_invalid_account = 2131558507;
	public static final int connection_error_invalid = 2131558506;
	public static final int connection_error_license_check_failed = 2131558508;
	public static final int connection_error_message = 2131558509;
	public static final int connection_error_misconfigured = 2131558510;
	public static final int connection_error_missing = 2131558511;
	public static final int connection_error_needs_resolution = 2131558512;
	public static final int connection_error_network = 2131558513;
	public static final int connection_error_outdated = 2131558514;
	public static final int connection_error_sign_in_required = 2131558515;
	public static final int connection_error_unknown = 2131558516;

	// DBInspector
	public static final int dbinspector_action_settings = 2131558517;
	/**
	 * The dbinspector_* fields are grouped by prefix, and their values form one consecutive run
	 * from dbinspector_action_settings to dbinspector_structure.
	 */
	public static final int dbinspector_app_name = 2131558518;
	public static final int dbinspector_content = 2131558519;
	public static final int dbinspector_databases = 2131558520;
	public static final int dbinspector_next = 2131558521;
	public static final int dbinspector_pref_key_rows_per_page = 2131558522;
	public static final int dbinspector_previous = 2131558523;
	public static final int dbinspector_rows_per_page = 2131558524;
	/**
	 * This value is a string ID, not a row count. Any default number of rows per page comes from
	 * the text of that resource, not from this constant.
	 */
	public static final int dbinspector_rows_per_page_default = 2131558525;
	public static final int dbinspector_structure = 2131558526;

	public static final int dismiss_button = 2131558535;

	public static final int app_name_long = 2131558465;
	public static final int avatarBoy = 2131558466;
	public static final int avatarGirl = 2131558467;
	public static final int avatarMan = 2131558468;
	public static final int avatarOldMan = 2131558469;
	public static final int avatarOldWoman = 2131558470;
	public static final int avatarPickPhoto = 2131558471;
	public static final int avatarWoman = 2131558472;
	/**
	 * The common_google_play_services_* fields run in consecutive values from install through
	 * update, in the same order as their declarations.
	 */
	public static final int common_android_wear_notification_needs_update_text = 2131558475;
	public static final int common_android_wear_update_text = 2131558476;
	public static final int common_android_wear_update_title = 2131558477;
	public static final int common_google_play_services_enable_button = 2131558478;
	public static final int common_google_play_services_enable_text = 2131558479;
	public static final int common_google_play_services_enable_title = 2131558480;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131558481;
	public static final int common_google_play_services_install_button = 2131558482;
	public static final int common_google_play_services_install_text_phone = 2131558483;
	public static final int common_google_play_services_install_text_tablet = 2131558484;
	public static final int common_google_play_services_install_title = 2131558485;
	public static final int common_google_play_services_invalid_account_text = 2131558486;
	public static final int common_google_play_services_invalid_account_title = 2131558487;
	public static final int common_google_play_services_needs_enabling_title = 2131558488;
	public static final int common_google_play_services_network_error_text = 2131558489;
	public static final int common_google_play_services_network_error_title = 2131558490;
	public static final int common_google_play_services_notification_needs_installation_title = 2131558491;
	public static final int common_google_play_services_notification_needs_update_title = 2131558492;
	public static final int common_google_play_services_notification_ticker = 2131558493;
	public static final int common_google_play_services_unknown_issue = 2131558494;
	public static final int common_google_play_services_unsupported_text = 2131558495;
	public static final int common_google_play_services_unsupported_title = 2131558496;
	public static final int common_google_play_services_update_button = 2131558497;
	public static final int common_google_play_services_update_text = 2131558498;
	public static final int common_google_play_services_update_title = 2131558499;
	public static final int error_generic = 2131558545;

	// Notification service.
	public static final int notification_service_network_unavailable = 2131558570;
	/**
	 * Unlike most groups, the notification_service_* fields here are not declared in numeric
	 * order, and found_your_phone sits among them.
	 */
	public static final int notification_service_play_services_error = 2131558571;
	public static final int notification_service_wifi_off = 2131558574;
	public static final int found_your_phone = 2131558552;
	public static final int notification_service_admin_off = 2131558568;
	public static final int notification_service_running = 2131558572;
	public static final int notification_service_update_required = 2131558573;
	/**
	 * This is a different constant from user_agent near the top of the class, with its own value.
	 * The two may resolve to different strings.
	 */
	public static final int phonenear_user_agent = 2131558580;

	// Device security dialogs.
	public static final int device_admin_description = 2131558533;
	/**
	 * notification_service_location_off is declared in this group but numbered next to the other
	 * notification_service_* fields.
	 */
	public static final int notification_service_location_off = 2131558569;
	public static final int service_dialog_admin_permissions_description = 2131558592;
	public static final int service_dialog_admin_permissions_title = 2131558593;
	public static final int service_dialog_settings = 2131558594;

	// Locked phone interface strings.
	public static final int account_remotely_manage = 2131558462;
	/**
	 * These IDs name labels and view texts. Each is still an int ID, so the displayed wording is
	 * changed in the resources, not here.
	 */
	public static final int call_owner_text_view = 2131558473;
	public static final int device_locked = 2131558534;
	public static final int emergency_call_button = 2131558536;
	public static final int information_text_view = 2131558559;
	public static final int remote_song_text_view = 2131558582;
	public static final int unlock_button = 2131558600;

	public static final int main_activity_title = 2131558563;
	public static final int about_copyright = 2131558460;
	public static final int about_all_rights_reserved = 2131558459;

	// SignIn interface elements.
	public static final int hint_alias = 2131558554;
	/**
	 * The hint_* and welcome_* fields each form a consecutive run of values, matching their
	 * declaration order.
	 */
	public static final int hint_password = 2131558555;
	public static final int hint_phone_number = 2131558556;
	public static final int hint_phone_number_description = 2131558557;
	public static final int hint_username = 2131558558;
	public static final int login_sign_in = 2131558561;
	public static final int welcome_create_account = 2131558603;
	public static final int welcome_keep_your_family = 2131558604;
	public static final int welcome_powered_by_phonenear = 2131558605;
	public static final int welcome_sign_in = 2131558606;

	// Menu UI elements.
	public static final int menu_action_about = 2131558564;
	/**
	 * menu_action_debug is declared after menu_action_logout but has the lower value.
	 */
	public static final int menu_action_logout = 2131558566;
	public static final int menu_action_debug = 2131558565;

	// AppCompat values.
	public static final int abc_action_bar_home_description = 2131558443;
	/**
	 * The abc_* fields are consecutive in value and in declaration order, from
	 * abc_action_bar_home_description to abc_toolbar_collapse_description.
	 */
	public static final int abc_action_bar_home_description_format = 2131558444;
	public static final int abc_action_bar_home_subtitle_description_format = 2131558445;
	public static final int abc_action_bar_up_description = 2131558446;
	public static final int abc_action_menu_overflow_description = 2131558447;
	public static final int abc_action_mode_done = 2131558448;
	public static final int abc_activity_chooser_view_see_all = 2131558449;
	public static final int abc_activitychooserview_choose_application = 2131558450;
	public static final int abc_searchview_description_clear = 2131558451;
	public static final int abc_searchview_description_query = 2131558452;
	public static final int abc_searchview_description_search = 2131558453;
	public static final int abc_searchview_description_submit = 2131558454;
	public static final int abc_searchview_description_voice = 2131558455;
	public static final int abc_shareactionprovider_share_with = 2131558456;
	public static final int abc_shareactionprovider_share_with_application = 2131558457;
	public static final int abc_toolbar_collapse_description = 2131558458;

	// Remote errors.
	public static final int error_unknown = 2131558550;
	public static final int error_timeout = 2131558549;
	public static final int error_parsing_json = 2131558547;
	public static final int error_authentication = 2131558539;
	public static final int error_forbidden = 2131558542;
	public static final int error_server = 2131558548;
	public static final int error_gcm = 2131558544;
	public static final int error_no_connection = 2131558546;
	public static final int error_update_available = 2131558551;
	public static final int error_billing_priceplan_limit = 2131558541;
	public static final int error_billing_expired_account = 2131558540;
	/**
	 * platform and default_progressbar are declared in the remote-error group but are not error_*
	 * strings.
	 */
	public static final int platform = 2131558581;
	public static final int error_force_logout = 2131558543;
	public static final int default_progressbar = 2131558527;

	// Desktop Connectivity.
	public static final int desktop_connectivity_dont_forget = 2131558528;
	public static final int desktop_connectivity_dont_forget_description = 2131558529;
	public static final int desktop_connectivity_finish = 2131558530;
	public static final int desktop_connectivity_subtitle = 2131558531;
	/**
	 * The title_activity_* fields hold IDs of title strings. Like the Activity-named fields above,
	 * they do not refer to the classes.
	 */
	public static final int title_activity_desktop_connectivity = 2131558596;
	public static final int title_activity_login = 2131558597;
	public static final int title_activity_main = 2131558598;
	public static final int title_activity_welcome = 2131558599;
	public static final int keep_working_in_background = 2131558560;

	// Resolve Time.
	public static final int resolveTimeAHourAgo = 2131558583;
	/**
	 * The resolveTime* fields hold IDs of phrases for relative times. Any placeholders they use
	 * are part of the resource text, not of these constants.
	 */
	public static final int resolveTimeAHoursAgo = 2131558584;
	public static final int resolveTimeAMinuteAgo = 2131558585;
	public static final int resolveTimeDateAndHour = 2131558586;
	public static final int resolveTimeEmpty = 2131558587;
	public static final int resolveTimeHourOnly = 2131558588;
	public static final int resolveTimeMinutesAgo = 2131558589;
	public static final int resolveTimeRightNow = 2131558590;
}
