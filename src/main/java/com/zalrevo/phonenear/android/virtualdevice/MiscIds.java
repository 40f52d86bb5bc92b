/*
 * Holds three int ids, 2131689472 through 2131689474, with menu_main alone set in the static
 * block. dbinspector_fragment_table here differs from LayoutIds.dbinspector_fragment_table
 * (2130903074).
 */
package com.zalrevo.phonenear.android.virtualdevice;

public final class MiscIds
{
	public static final int menu_main;

	public static final int dbinspector_fragment_table = 2131689472;

	public static final int empty = 2131689473;

	public MiscIds()
	{
	}

	static
	{
		menu_main = 2131689474;
	}
}
