package com.zalrevo.phonenear.android.location;

import android.content.Intent;
import android.location.Location;

import com.zalrevo.phonenear.android.SettingsManager;
import com.zalrevo.phonenear.android.util.DateConverter;

import java.text.DecimalFormat;
import java.util.Calendar;

public class LocationHelper {

	/**
	 * Method used for testing whether the given
	 * location is recent or not
	 *
	 * @param location Location
	 * @return true if location is not older that specified age ( minutes ); false otherwise
	 */
	public static boolean isLocationRecent(Location location) {
		boolean isValid = false;

		if (location != null) {
			// Maximum age in milliseconds, converted from a setting given in minutes. For example,
			// 5 minutes gives 300000 ms.
			long locationAge = DateConverter.minutesToMillis(SettingsManager.getLastLocationRefreshRequiredTime());
			long currentDate = Calendar.getInstance().getTime().getTime();

			// A fix exactly at the limit still counts as recent. A location time ahead of the
			// clock also passes, because the difference is negative.
			if (currentDate - location.getTime() <= locationAge) {
				isValid = true;
			}
		}
		return isValid;
	}

	/**
	 * Formats the given location as readable text.
	 *
	 * @param location
	 * @return the formatted location; an empty string if location is null
	 */
	public static String formatLocation(Location location) {
		StringBuilder sb = new StringBuilder();

		if (location != null) {
			sb.append("latitude=");
			sb.append(location.getLatitude());

			sb.append(", longitude=");
			sb.append(location.getLongitude());

			sb.append(", accuracy=");
			// "#.##" keeps at most two decimals, so 12.3456 prints as 12.35 and 10.0 prints as 10.
			DecimalFormat decimalFormat = new DecimalFormat("#.##");
			sb.append(decimalFormat.format(location.getAccuracy()));
			sb.append(" meters");

			sb.append(", timestamp=");
			sb.append(DateConverter.formatMillis(location.getTime()));
		}
		return sb.toString();
	}

	public static Location getLocationFromIntent(Intent intent) {
		// Returns null when the intent is null or does not have the location extra.
		return ((intent != null) && intent.hasExtra("com.google.android.location.LOCATION") ? (Location) intent.getExtras().get("com.google.android.location.LOCATION") : null);
	}
}
