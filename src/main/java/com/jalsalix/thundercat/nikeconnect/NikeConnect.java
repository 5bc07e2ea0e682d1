/*
 * Decides whether a Uri belongs to a configured set of links. A Uri matches either by exact
 * membership in a URI set or through a host entry whose optional path fragment appears in the
 * Uri's path. The no-argument constructor takes both sets from DeepLinkConfig by reference, while
 * the two-set constructor keeps the caller's sets as given. Instances travel through a Parcel as
 * counts followed by elements and are rebuilt as LinkedHashSets.
 */
package com.jalsalix.thundercat.nikeconnect;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class NikeConnect implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    private final Set<Uri> urls;
    private final Set<HostWithPath> hosts;

    /**
     * A Uri with no host or no path never matches, even if it is in the exact set. Otherwise exact
     * membership wins, and only then are host entries checked.
     */
    public final boolean matches(Uri url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        if (url.getHost() != null && url.getPath() != null) {
            if (!this.urls.contains(url)) {
                // Host comparison ignores case, and every entry for the host is collected, since
                // one host can carry several path entries.
                List<HostWithPath> sameHostEntries = new ArrayList<>();
                Iterator<HostWithPath> hostIterator = this.hosts.iterator();

                HostWithPath candidate;
                String urlPart;
                while (hostIterator.hasNext()) {
                    candidate = hostIterator.next();
                    urlPart = url.getHost();
                    Intrinsics.checkExpressionValueIsNotNull(urlPart, "url.host");
                    boolean sameHost = kotlin.text.StringsKt.equals(urlPart, candidate.getHost(), true);
                    if (sameHost) {
                        sameHostEntries.add(candidate);
                    }
                }

                // first entry for this host that has no path or whose path matches the url's path
                HostWithPath match = null;
                // Path matching is a case-insensitive substring test, not a prefix test. Take an
                // entry with path "/pd/": the path "/en/PD/123" matches because it contains "/PD/"
                // ignoring case, while "/product/1" does not.
                for (HostWithPath entry : sameHostEntries) {
                    if (entry.getPath() != null) {
                        urlPart = url.getPath();
                        Intrinsics.checkExpressionValueIsNotNull(urlPart, "url.path");
                        boolean pathMatches = kotlin.text.StringsKt.contains(urlPart, entry.getPath(), true);
                        if (!pathMatches) {
                            continue;
                        }
                    }
                    match = entry;
                    break;
                }

                if (match == null) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public NikeConnect(Set<? extends Uri> urls, Set<HostWithPath> hosts) {
        Intrinsics.checkParameterIsNotNull(urls, "urls");
        Intrinsics.checkParameterIsNotNull(hosts, "hosts");
        // The sets are stored without copying, so later changes the caller makes to them affect
        // matching.
        this.urls = (Set<Uri>) urls;
        this.hosts = hosts;
    }

    public NikeConnect() {
        // Mask 3 sets both bits, so both sets come from DeepLinkConfig.
        this(null, null, 3, null);
    }

    // default-argument constructor: bit 1 falls back to the default urls, bit 2 to the default hosts
    public NikeConnect(Set urls, Set hosts, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? DeepLinkConfig.getUris() : urls,
                (mask & 2) != 0 ? DeepLinkConfig.getHosts() : hosts);
    }

    public int describeContents() {
        return 0;
    }

    public String toString() {
        return "NikeConnect(urls=" + this.urls + ", hosts=" + this.hosts + ")";
    }

    public int hashCode() {
        Set<?> value = this.urls;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.hosts;
        return result + (value != null ? value.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NikeConnect) {
                NikeConnect that = (NikeConnect)other;
                if (Intrinsics.areEqual(this.urls, that.urls) && Intrinsics.areEqual(this.hosts, that.hosts)) {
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
        // Each set is written as its size followed by that many elements. The Creator uses these
        // counts to know where the URI list ends and the host list begins.
        parcel.writeInt(this.urls.size());
        Iterator<Uri> uriIterator = this.urls.iterator();

        while(uriIterator.hasNext()) {
            Uri uri = uriIterator.next();
            // URIs go through writeParcelable, which records their class, while hosts use
            // writeToParcel directly without a class name. That is why the Creator reads hosts
            // through HostWithPath.CREATOR rather than readParcelable.
            parcel.writeParcelable(uri, flags);
        }

        parcel.writeInt(this.hosts.size());
        Iterator<HostWithPath> hostIterator = this.hosts.iterator();

        while(hostIterator.hasNext()) {
            HostWithPath hostWithPath = hostIterator.next();
            hostWithPath.writeToParcel(parcel, 0);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        public final NikeConnect createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            int count = in.readInt();
            // LinkedHashSet keeps the parcel order, and the loop counts down from the stored size,
            // so a size of 0 reads nothing.
            LinkedHashSet<Uri> urls = new LinkedHashSet<>(count);

            for(; count != 0; --count) {
                // This class's loader is used to resolve the Uri class recorded by
                // writeParcelable.
                urls.add(in.readParcelable(NikeConnect.class.getClassLoader()));
            }

            count = in.readInt();
            LinkedHashSet<HostWithPath> hosts = new LinkedHashSet<>(count);

            for(; count != 0; --count) {
                hosts.add((HostWithPath) HostWithPath.CREATOR.createFromParcel(in));
            }

            return new NikeConnect(urls, hosts);
        }

        public final NikeConnect[] newArray(int size) {
            return new NikeConnect[size];
        }
    }
}
