/*
 * Pairs a required host with an optional path fragment and treats the pair as a value. Equality
 * and hashing use both fields, and the pair can be written to and rebuilt from a Parcel. A null
 * path is a legal state, and the matcher treats it as "any path on this host".
 */
package com.jalsalix.thundercat.nikeconnect;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HostWithPath implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    private final String host;
    private final String path;

    public final String getHost() {
        return this.host;
    }

    public final String getPath() {
        return this.path;
    }

    public HostWithPath(String host, String path) {
        // Only host is checked; a null path is allowed and kept as is.
        Intrinsics.checkParameterIsNotNull(host, "host");
        this.host = host;
        this.path = path;
    }

    // default-argument constructor: bit 2 of the mask means the path was left out
    public HostWithPath(String host, String path, int mask, DefaultConstructorMarker marker) {
        // For example, new HostWithPath(h, "x", 2, null) ends up with a null path because bit 2 is
        // set, while mask 0 would keep "x".
        this(host, (mask & 2) != 0 ? null : path);
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "HostWithPath(host=" + this.host + ", path=" + this.path + ")";
    }

    public int hashCode() {
        String value = this.host;
        // The hash is the host's hash times 31 plus the path's hash, with null counting as 0.
        // Entries that are equal by host and path therefore hash the same, as HashSet lookups
        // need.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.path;
        return result + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HostWithPath) {
                HostWithPath that = (HostWithPath)other;
                if (Intrinsics.areEqual(this.host, that.host) && Intrinsics.areEqual(this.path, that.path)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Host is written before path, and createFromParcel reads them back in that order;
        // changing only one side would swap the two fields.
        parcel.writeString(this.host);
        parcel.writeString(this.path);
    }

    public static final class Creator implements Parcelable.Creator {
        public final HostWithPath createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // Java evaluates arguments left to right, so the first readString is the host, and a
            // null host from the parcel fails the constructor's check.
            return new HostWithPath(in.readString(), in.readString());
        }

        public final HostWithPath[] newArray(int size) {
            return new HostWithPath[size];
        }
    }
}
