/*
 * Checks NikeConnect.matches, which decides whether a link is on the allowlist. Entries are either
 * exact URLs or hosts, where a host entry may also require a path. The no-argument constructor
 * uses a built-in allowlist, while the two-set constructor replaces it completely. The object is
 * Parcelable, and a round trip through a Parcel must give back an equal instance.
 */
package com.jalsalix.thundercat.nikeconnect;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Parcel;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NikeConnectTest {
  private static boolean m(NikeConnect nc, String url) {
    return nc.matches(Uri.parse(url));
  }

  @Test
  public void defaultAllowlistMatchesExactUrlsHostsAndPaths() {
    NikeConnect nc = new NikeConnect();
    assertTrue(m(nc, "http://www.nba.com/news/termsofuse"));
    assertTrue(m(nc, "https://www.nba.com/news/termsofuse"));
    // Exact-URL entries compare the whole URI, so adding a query string stops the match.
    assertFalse(m(nc, "http://www.nba.com/news/termsofuse?a=1"));
    // Host matching ignores letter case.
    assertTrue(m(nc, "https://WWW.YouTube.com/x"));
    // For a host entry with a path, the host must match and the path must also match. Either one
    // alone is not enough, as the next two lines show.
    assertTrue(m(nc, "https://m.brand.example/us/pd/shoe"));
    assertFalse(m(nc, "https://m.brand.example/other"));
    assertFalse(m(nc, "https://unlisted.example/pd/"));
    // Schemes without a host, such as mailto and tel, never match.
    assertFalse(m(nc, "mailto:a@b.c"));
    assertFalse(m(nc, "tel:123"));
  }

  @Test
  public void customSetsAreUsedAndSurviveParcel() {
    Set<Uri> urls = new HashSet<>();
    urls.add(Uri.parse("https://a.example/x"));
    Set<HostWithPath> hosts = new HashSet<>();
    // A null path means any path on that host is accepted.
    hosts.add(new HostWithPath("b.example", null));
    hosts.add(new HostWithPath("c.example", "/p/"));
    NikeConnect nc = new NikeConnect(urls, hosts);
    assertTrue(m(nc, "https://a.example/x"));
    assertTrue(m(nc, "https://b.example/any"));
    // The path entry is found inside the link's path, not only at its start: /p/ matches /q/p/1
    // but not /q.
    assertTrue(m(nc, "https://c.example/q/p/1"));
    assertFalse(m(nc, "https://c.example/q"));
    // A host on the default list no longer matches, which shows that custom sets replace the
    // defaults rather than adding to them.
    assertFalse(m(nc, "https://www.youtube.com/watch"));

    Parcel parcel = Parcel.obtain();
    nc.writeToParcel(parcel, 0);
    // The Parcel has to be rewound to position 0 before reading, or createFromParcel would start
    // reading after the data just written.
    parcel.setDataPosition(0);
    assertEquals(nc, NikeConnect.CREATOR.createFromParcel(parcel));
    parcel.recycle();
  }
}
