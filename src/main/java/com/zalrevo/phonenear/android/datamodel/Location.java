/*
 * Copies an Android location fix into a parcelable model with latitude, longitude, accuracy and
 * time. This lets it cross process or component boundaries and be serialized for the server.
 */
package com.zalrevo.phonenear.android.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A location fix as the server takes it: coordinates, accuracy in meters and time in millis.
 */
public class Location implements Parcelable {

	private double latitude;

	private double longitude;

	private float accuracy;

	private long time;

	public Location(android.location.Location location) {
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
		this.accuracy = location.getAccuracy();
		this.time = location.getTime();
	}

	/**
	 * Reads in the order writeToParcel writes: two doubles, a float, then a long. A change to one
	 * order must be made in the other.
	 */
	public Location(Parcel in) {
		this.latitude = in.readDouble();
		this.longitude = in.readDouble();
		this.accuracy = in.readFloat();
		this.time = in.readLong();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeFloat(accuracy);
		dest.writeLong(time);
	}

	/**
	 * Lets Android rebuild Location objects from a parcel through the Parcel constructor.
	 */
	public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
		public Location createFromParcel(Parcel in) {
			return new Location(in);
		}

		public Location[] newArray(int size) {
			return new Location[size];
		}
	};
}
