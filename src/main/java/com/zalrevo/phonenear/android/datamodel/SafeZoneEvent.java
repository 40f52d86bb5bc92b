/*
 * Records a safe zone event: the zone's id and name, the event type and an optional Location. The
 * Parcel constructor, writeToParcel and CREATOR let instances be written to and rebuilt from an
 * Android Parcel. Equality uses only the zone id and the event type. Two events for the same zone
 * and type therefore compare equal even when their names or locations differ.
 */
package com.zalrevo.phonenear.android.datamodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class SafeZoneEvent implements Parcelable {
	
	private String safeZoneId;
	
	private String safeZoneName;
	
	private SafeZoneEventType event;
	
	private Location location;
	
	public SafeZoneEvent() {
		
	}
	
	public SafeZoneEvent(String safeZoneId, String safeZoneName, SafeZoneEventType event, Location location) {
		this.safeZoneId = safeZoneId;
		this.safeZoneName = safeZoneName;
		this.event = event;
		this.location = location;
	}
	
	public String getSafeZoneId() {
		return safeZoneId;
	}

	public void setSafeZoneId(String safeZoneId) {
		this.safeZoneId = safeZoneId;
	}

	public String getSafeZoneName() {
		return safeZoneName;
	}

	public void setSafeZoneName(String safeZoneName) {
		this.safeZoneName = safeZoneName;
	}

	public SafeZoneEventType getEvent() {
		return event;
	}

	public void setEvent(SafeZoneEventType event) {
		this.event = event;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	@Override
	public String toString() {
		// String concatenation turns null fields into "null", so an empty event prints as "null
		// null".
		return safeZoneName + SPACE + event;
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;

		if (object == null)
			return false;

		if (object instanceof SafeZoneEvent) {
			SafeZoneEvent event = (SafeZoneEvent) object;
			// TextUtils.equals treats two null ids as equal, and the event types are compared by
			// reference with ==.
			return TextUtils.equals(event.getSafeZoneId(), this.getSafeZoneId())
					&& event.getEvent() == this.getEvent();
		}
		
		return false;
	}
	
	private static final String SPACE = " "; //$NON-NLS-1$
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Fields are read in exactly the order writeToParcel writes them. Changing one order without
	 * the other would put values into the wrong fields.
	 */
	public SafeZoneEvent(Parcel in) {
		this.safeZoneId = in.readString();
		this.safeZoneName = in.readString();
		this.event = in.readParcelable(SafeZoneEventType.class.getClassLoader());
		this.location = in.readParcelable(Location.class.getClassLoader());
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(safeZoneId);
		dest.writeString(safeZoneName);
		dest.writeParcelable(event, flags);
		dest.writeParcelable(location, flags);
	}
	
	/**
	 * Android uses this creator to rebuild instances from a Parcel; it delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<SafeZoneEvent> CREATOR = new Parcelable.Creator<SafeZoneEvent>() {
		public SafeZoneEvent createFromParcel(Parcel in) {
			return new SafeZoneEvent(in);
		}

		public SafeZoneEvent[] newArray(int size) {
			return new SafeZoneEvent[size];
		}
	};
}
