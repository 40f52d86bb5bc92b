/*
 * Holds layout ids as 46 int constants that together take each value from 2130903040 through
 * 2130903085 exactly once. Most are initialized inline. Those are compile-time constants, which
 * javac copies into every class that uses them, so changing one means recompiling its users. Seven
 * are blank finals set in the static block. They are read from this class at run time and cannot
 * be used as switch case labels.
 */
package com.zalrevo.phonenear.android.virtualdevice;

public final class LayoutIds
{
	/**
	 * Each of these seven blank finals must be assigned exactly once in the static block; leaving
	 * one out or assigning it twice is a compile error.
	 */
	public static final int activity_debug;
	public static final int activity_desktop_connectivity;
	public static final int activity_login;
	public static final int activity_main;
	public static final int activity_welcome;
	public static final int cell_debug;
	public static final int dialog_about;

	/**
	 * These inline values run from 2130903040 to 2130903062 without gaps. The static block
	 * supplies 2130903063 and 2130903064, which come before activity_lock at 2130903065.
	 */
	public static final int abc_action_bar_title_item = 2130903040;
	public static final int abc_action_bar_up_container = 2130903041;
	public static final int abc_action_bar_view_list_nav_layout = 2130903042;
	public static final int abc_action_menu_item_layout = 2130903043;
	public static final int abc_action_menu_layout = 2130903044;
	public static final int abc_action_mode_bar = 2130903045;
	public static final int abc_action_mode_close_item_material = 2130903046;
	public static final int abc_activity_chooser_view = 2130903047;
	public static final int abc_activity_chooser_view_include = 2130903048;
	public static final int abc_activity_chooser_view_list_item = 2130903049;
	public static final int abc_expanded_menu_layout = 2130903050;
	public static final int abc_list_menu_item_checkbox = 2130903051;
	public static final int abc_list_menu_item_icon = 2130903052;
	public static final int abc_list_menu_item_layout = 2130903053;
	public static final int abc_list_menu_item_radio = 2130903054;
	public static final int abc_popup_menu_item_layout = 2130903055;
	public static final int abc_screen_content_include = 2130903056;
	public static final int abc_screen_simple = 2130903057;
	public static final int abc_screen_simple_overlay_action_mode = 2130903058;
	public static final int abc_screen_toolbar = 2130903059;
	public static final int abc_search_dropdown_item_icons_2line = 2130903060;
	public static final int abc_search_view = 2130903061;
	public static final int abc_simple_dropdown_hint = 2130903062;
	/**
	 * From here on, inline values skip numbers that the static block fills. activity_lock is
	 * 2130903065 and activity_ring is 2130903068, and activity_login and activity_main take
	 * 2130903066 and 2130903067.
	 */
	public static final int activity_lock = 2130903065;
	public static final int activity_ring = 2130903068;
	public static final int circular_progress_bar = 2130903071;
	public static final int circular_progress_bar_small = 2130903072;
	public static final int dbinspector_activity = 2130903073;
	public static final int dbinspector_fragment_table = 2130903074;
	public static final int md_dialog = 2130903076;
	public static final int md_input_dialog = 2130903077;
	public static final int md_listitem = 2130903078;
	public static final int md_listitem_multichoice = 2130903079;
	public static final int md_listitem_singlechoice = 2130903080;
	public static final int md_progress_dialog = 2130903081;
	public static final int md_progress_dialog_indeterminate = 2130903082;
	public static final int progress_dialog = 2130903083;
	public static final int support_simple_spinner_dropdown_item = 2130903084;
	/**
	 * This toolbar is not ViewIds.toolbar, which is 2131427406. Static imports of both classes
	 * would clash on the name.
	 */
	public static final int toolbar = 2130903085;

	/**
	 * The public constructor allows instances to be created even though the class holds only
	 * static members.
	 */
	public LayoutIds()
	{
	}

	static
	{
		// Because these values interleave with the inline ones, any new id has to be checked
		// against both sections to avoid a repeat.
		activity_debug = 2130903063;
		activity_desktop_connectivity = 2130903064;
		activity_login = 2130903066;
		activity_main = 2130903067;
		activity_welcome = 2130903069;
		cell_debug = 2130903070;
		dialog_about = 2130903075;
	}
}
