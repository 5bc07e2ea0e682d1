/*
 * Checks NikeConnectWebViewActivity under Robolectric: which link it loads and how its
 * WebViewClient, key listener and context menu respond. open() starts the activity through the
 * class's own static start helper, called from a plain caller activity. It then launches the
 * activity with that intent, so the test covers the extras the helper sets. Robolectric gives each
 * test a fresh application, so the saved expiration date starts at 0, and the activity treats that
 * as expired and opens ScanActivity.
 */
package com.jalsalix.thundercat.nikeconnect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.jalsalix.nikeconnect.R;
import com.jalsalix.thundercat.App;
import com.jalsalix.thundercat.scan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NikeConnectWebViewActivityTest {
  private static final String LINK = "https://m.brand.example/page";

  private ActivityController<NikeConnectWebViewActivity> open() {
    Activity caller = Robolectric.buildActivity(Activity.class).get();
    NikeConnectWebViewActivity.start(caller, Uri.parse(LINK));
    Intent intent = shadowOf(caller).getNextStartedActivity();
    return Robolectric.buildActivity(NikeConnectWebViewActivity.class, intent).setup();
  }

  @Test
  public void loadsLinkAndRoutesTaps() {
    ((App) RuntimeEnvironment.getApplication()).getAppComponent().getSettings().saveExpirationDate();
    NikeConnectWebViewActivity activity = open().get();
    assertNull(shadowOf(activity).getNextStartedActivity());
    WebView webView = activity.findViewById(R.id.webView);
    assertEquals(LINK, shadowOf(webView).getLastLoadedUrl());
    // JavaScript must be enabled for the loaded page to work.
    assertTrue(webView.getSettings().getJavaScriptEnabled());

    WebViewClient client = shadowOf(webView).getWebViewClient();
    // An allowlisted link returns true, meaning the WebView does not load it. Instead an
    // ACTION_VIEW intent opens it in the fixed browser package checked below.
    assertTrue(client.shouldOverrideUrlLoading(webView, "https://m.brand.example/pd/123"));
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("com.android.chrome", view.getPackage());
    assertEquals("https://m.brand.example/pd/123", view.getDataString());
    // tel links are handed to the dialer with ACTION_DIAL, which fills in the number without
    // placing a call.
    assertTrue(client.shouldOverrideUrlLoading(webView, "tel:555"));
    Intent dial = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:555", dial.getDataString());
    // A link that is not allowlisted returns false, so the WebView loads it itself and no intent
    // is started.
    assertFalse(client.shouldOverrideUrlLoading(webView, "https://other.example/"));
    assertNull(shadowOf(activity).getNextStartedActivity());
    String[] auth = new String[1];
    // The handler records which method the client calls. The client must cancel HTTP auth requests
    // rather than proceed with credentials.
    client.onReceivedHttpAuthRequest(webView, new HttpAuthHandler() {
      @Override public void proceed(String username, String password) { auth[0] = username; }
      @Override public void cancel() { auth[0] = "cancelled"; }
    }, "other.example", "realm");
    assertEquals("cancelled", auth[0]);

    // The toolbar image goes back to ScanActivity.
    activity.findViewById(R.id.toolbarImage).performClick();
    assertEquals(ScanActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void expiredSettingsOpenScanAndSavedLinkIsRestored() {
    // No expiration date is saved here, so the stored 0 is already past and the activity opens
    // ScanActivity at once.
    ActivityController<NikeConnectWebViewActivity> controller = open();
    assertEquals(ScanActivity.class.getName(),
        shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    Bundle state = new Bundle();
    controller.saveInstanceState(state);
    // The restored activity gets an intent with no link, so the link it loads can only come from
    // the saved instance state.
    Intent noData = new Intent(RuntimeEnvironment.getApplication(), NikeConnectWebViewActivity.class);
    Activity restored = Robolectric.buildActivity(NikeConnectWebViewActivity.class, noData).setup(state).get();
    assertEquals(LINK, shadowOf((WebView) restored.findViewById(R.id.webView)).getLastLoadedUrl());
  }

  @Test
  public void backKeyWalksHistoryAndLongPressCopiesImageLink() {
    NikeConnectWebViewActivity activity = open().get();
    WebView webView = activity.findViewById(R.id.webView);
    ShadowWebView shadow = shadowOf(webView);
    // The WebView's key listener is read through reflection from the View's internal listener
    // info, because View has no public getter for it.
    View.OnKeyListener keys = ReflectionHelpers.getField(
        ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener");
    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    // With no history the listener returns false, so the back key falls through to the activity's
    // own handling.
    assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
    shadow.setCanGoBack(true);
    // With history available the listener consumes the key and calls goBack exactly once.
    assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
    assertEquals(1, shadow.getGoBackInvocations());

    String image = "https://m.brand.example/img.png";
    shadow.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
    ContextMenuBuilder menu = new ContextMenuBuilder(activity);
    webView.createContextMenu(menu);
    // Item id 2 is the copy entry that the activity adds for image hit results. It puts the image
    // URL on the clipboard as a URI clip and shows a toast.
    menu.performIdentifierAction(2, 0);
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(image, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
    assertEquals(activity.getString(R.string.toast_image_copied), ShadowToast.getTextOfLatestToast());
  }
}
