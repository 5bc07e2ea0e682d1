/*
 * Holds the default link lists for the URI matcher: a set of exact URIs and a set of host entries,
 * some restricted to a path fragment. Both sets are built once in the static initializer. The
 * getters return the same mutable HashSet instances each time, and the matcher keeps them without
 * copying, so a change to one is seen by every matcher built with the defaults.
 */
package com.jalsalix.thundercat.nikeconnect;

import android.net.Uri;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class DeepLinkConfig {
    private static final HashSet<Uri> uris;
    private static final HashSet<HostWithPath> hosts;

    public static final HashSet getUris() {
        return uris;
    }

    public static final HashSet getHosts() {
        return hosts;
    }

    static {
        // Entries built with mask 2 have a null path and match any path on their host. Entries
        // given a path match only URIs whose path contains that text. Several hosts appear more
        // than once with different paths.
        hosts = SetsKt.hashSetOf(new HostWithPath[]{new HostWithPath("spoti.fi", null, 2, null),
                new HostWithPath("nba2k.com", null, 2, null), new HostWithPath("agreement.test.svs.brand.example", null, 2, null),
                new HostWithPath("agreementservice.svs.brand.example", null, 2, null), new HostWithPath("help.brand.example", null, 2, null),
                new HostWithPath("m.brand.example", "/settings"), new HostWithPath("m.brand.example", "/pd/"), new HostWithPath("m.brand.example", "/product/"),
                new HostWithPath("m.brand.example", "/pw/"), new HostWithPath("store.brand.example", "/product/"), new HostWithPath("store.brand.example", "/pd/"),
                new HostWithPath("store.brand.example", "/pw/"), new HostWithPath("qq.com", "/playlist/"), new HostWithPath("2ksports.com", null, 2, null),
                new HostWithPath("spotify.com", null, 2, null), new HostWithPath("smart.link", null, 2, null),
                new HostWithPath("go.brand.example", null, 2, null), new HostWithPath("shortlink.example", null, 2, null),
                new HostWithPath("bitly.com", null, 2, null), new HostWithPath("www.youtube.com", null, 2, null),
                new HostWithPath("tv.youtube.com", null, 2, null)});

        // The same three addresses appear once with http and once with https, because exact
        // matching uses Uri equality and the two schemes give different Uri values.
        Uri[] uriArray = new Uri[6];
        Uri uri = Uri.parse("http://secure.nba.com/membership/user/settings");
        // Each parsed Uri passes a non-null check that would throw with the quoted expression as
        // its message.
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(\"http://secure\u2026embership/user/settings\")");
        uriArray[0] = uri;
        Uri uri1 = Uri.parse("https://secure.nba.com/membership/user/settings");
        Intrinsics.checkExpressionValueIsNotNull(uri1, "Uri.parse(\"https://secur\u2026embership/user/settings\")");
        uriArray[1] = uri1;
        Uri uri2 = Uri.parse("http://www.nba.com/news/privacy_policy.html");
        Intrinsics.checkExpressionValueIsNotNull(uri2, "Uri.parse(\"http://www.nb\u2026ews/privacy_policy.html\")");
        uriArray[2] = uri2;
        Uri uri3 = Uri.parse("https://www.nba.com/news/privacy_policy.html");
        Intrinsics.checkExpressionValueIsNotNull(uri3, "Uri.parse(\"https://www.n\u2026ews/privacy_policy.html\")");
        uriArray[3] = uri3;
        Uri uri4 = Uri.parse("http://www.nba.com/news/termsofuse");
        Intrinsics.checkExpressionValueIsNotNull(uri4, "Uri.parse(\"http://www.nba.com/news/termsofuse\")");
        uriArray[4] = uri4;
        Uri uri5 = Uri.parse("https://www.nba.com/news/termsofuse");
        Intrinsics.checkExpressionValueIsNotNull(uri5, "Uri.parse(\"https://www.nba.com/news/termsofuse\")");
        uriArray[5] = uri5;
        uris = SetsKt.hashSetOf(uriArray);
    }
}
