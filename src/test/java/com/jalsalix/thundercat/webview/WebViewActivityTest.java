/*
 * Checks that WebViewActivity loads the string from its "url" extra into the WebView that is the
 * first child of the content frame, reading the shadow's last loaded URL.
 */
package com.jalsalix.thundercat.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

  @Test
  public void loadsTheUrlExtra() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
        .putExtra("url", "https://www.brand.example/us/en_us/c/nba/jerseys");
    WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    // The cast relies on the WebView being set directly as the content view; a wrapping layout
    // would make it fail.
    WebView web = (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("https://www.brand.example/us/en_us/c/nba/jerseys", shadowOf(web).getLastLoadedUrl());
  }
}
