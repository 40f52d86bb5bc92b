package com.zalrevo.phonenear.android.virtualdevice;

import com.zalrevo.phonenear.android.SettingsManager;

public class SyncTimestampPreferences extends SettingsManager {
	/**
	 * Stored preference key; renaming it loses timestamps already saved under the old one.
	 */
	private static final String lastFullSyncTimestamp = "X-phonenear-last-full-sync-timestamp";

	/**
	 * Saves to preferences the last full Syncronization timestamp.
	 *
	 * @param timestamp New value.
	 */
	public static synchronized void saveLastFullSyncTimestamp(final long timestamp) {
		getPreferences().edit().putLong(lastFullSyncTimestamp, timestamp).commit();
	}
}
