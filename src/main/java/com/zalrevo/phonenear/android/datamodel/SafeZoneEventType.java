/*
 * Entry into or exit from a safe zone; parcelled as its ordinal.
 */
package com.zalrevo.phonenear.android.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

public enum SafeZoneEventType implements Parcelable {
	ENTER,
	EXIT;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// createFromParcel indexes values() with this ordinal, so both sides need the same
		// constant order.
		dest.writeInt(ordinal());
	}

	public static final Parcelable.Creator<SafeZoneEventType> CREATOR = new Parcelable.Creator<SafeZoneEventType>() {
		public SafeZoneEventType createFromParcel(Parcel in) {
			return values()[in.readInt()];
		}

		public SafeZoneEventType[] newArray(int size) {
			return new SafeZoneEventType[size];
		}
	};
}
