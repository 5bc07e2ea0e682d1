package com.jalsalix.thundercat.nikeconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import b.c.b.f;
import b.c.b.j;
import b.c.b.k;

import java.util.regex.Pattern;

/**
 * Routes link taps inside the WebView. Links NikeConnect matches open outside the app, tel: links
 * open the dialer, and anything else loads in the WebView itself.
 */
public final class NikeConnectWebClient extends WebViewClient {

    private final Activity activity;
    private final b.b_2 nikeConnectLazy;

    public NikeConnectWebClient(Activity activity) {
        super();
        f.b(activity, "activity");
        this.activity = activity;
        this.nikeConnectLazy = b.c_2.a((b.c.a.a_2) NikeConnectFactory.instance);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        f.b(view, "view");
        f.b(url, "url");
        Uri uri = Uri.parse(url);
        f.a((Object) uri, "Uri.parse(url)");
        return openUri(uri);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        f.b(view, "view");
        f.b(request, "request");
        Uri url = request.getUrl();
        f.a((Object) url, "request.url");
        return openUri(url);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (handler != null) {
            handler.proceed("YOUR_HTTP_AUTH_USERNAME", "YOUR_HTTP_AUTH_PASSWORD");
        }
    }

    /**
     * Returning true means the link was handled here and the WebView must not load it; false lets
     * the WebView load it. The NikeConnect check runs first, so a tel: link it also matches goes
     * to a browser.
     */
    private final boolean openUri(Uri uri) {
        if (getNikeConnect().matches(uri)) {
            openInBrowserOrChrome(uri);
            return true;
        } else if (isTelUri(uri)) {
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            activity.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The match must cover the whole string and is case-sensitive, so only URIs starting with
     * lowercase "tel:" go to the dialer.
     */
    private final boolean isTelUri(Uri uri) {
        Pattern pattern = Pattern.compile("tel:.*");
        return pattern.matcher((CharSequence) uri.toString()).matches();
    }

    /**
     * If startActivity throws because the com.android.chrome package cannot take the intent, the
     * same URI is retried with no package so any browser can handle it. An exception from that
     * retry is not caught here.
     */
    private final void openInBrowserOrChrome(Uri uri) {
        try {
            openInChrome(uri);
        } catch (Throwable e) {
            openInDefaultBrowser(uri);
        }

    }

    private final void openInChrome(Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        intent.setPackage("com.android.chrome");
        activity.startActivity(intent);
    }

    private final void openInDefaultBrowser(Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(uri);
        activity.startActivity(intent);
    }

    private final NikeConnect getNikeConnect() {
        b.b_2 lazy = this.nikeConnectLazy;
        b.e.d property = propertyDelegates[0];
        return (NikeConnect) lazy.a();
    }

    static final b.e.d[] propertyDelegates = new b.e.d[]{(b.e.d) k.a(new j(k.a(NikeConnectWebClient.class), "nikeConnect", "getNikeConnect()Lcom/jalsalix/thundercat/nikeconnect/NikeConnect;"))};

    public static final NikeConnectWebClient.Companion Companion = new NikeConnectWebClient.Companion((b.c.b.d) null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(b.c.b.d constructorMarker) {
            this();
        }
    }

}
