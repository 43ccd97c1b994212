// Stand-in for Play services' LocationRequest: the values of a request for location updates.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.WorkSource;

public final class LocationRequest {
    public final int priority;
    public final long intervalMillis;
    public final long minUpdateIntervalMillis;
    public final long maxUpdateDelayMillis;
    public final long durationMillis;
    public final long expireAtMillis;
    public final int maxUpdates;
    public final float minUpdateDistanceMeters;
    public final boolean waitForAccurateLocation;
    public final long maxUpdateAgeMillis;
    public final int granularity;
    public final int throttleBehavior;
    public final boolean bypass;
    public final WorkSource workSource;

    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, long maxUpdateDelayMillis,
            long durationMillis, long expireAtMillis, int maxUpdates, float minUpdateDistanceMeters,
            boolean waitForAccurateLocation, long maxUpdateAgeMillis, int granularity, int throttleBehavior,
            boolean bypass, WorkSource workSource, Object impersonation) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.maxUpdateDelayMillis = maxUpdateDelayMillis;
        this.durationMillis = durationMillis;
        this.expireAtMillis = expireAtMillis;
        this.maxUpdates = maxUpdates;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
        this.waitForAccurateLocation = waitForAccurateLocation;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.throttleBehavior = throttleBehavior;
        this.bypass = bypass;
        this.workSource = workSource;
    }

    /**
     * Writes each value in order with no field headers, unlike the Play services class, which
     * writes a safe-parcelable layout of field ids and sizes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(priority);
        dest.writeLong(intervalMillis);
        dest.writeLong(minUpdateIntervalMillis);
        dest.writeLong(maxUpdateDelayMillis);
        dest.writeLong(durationMillis);
        dest.writeLong(expireAtMillis);
        dest.writeInt(maxUpdates);
        dest.writeFloat(minUpdateDistanceMeters);
        dest.writeInt(waitForAccurateLocation ? 1 : 0);
        dest.writeLong(maxUpdateAgeMillis);
        dest.writeInt(granularity);
        dest.writeInt(throttleBehavior);
        dest.writeInt(bypass ? 1 : 0);
        dest.writeParcelable(workSource, flags);
    }
}
