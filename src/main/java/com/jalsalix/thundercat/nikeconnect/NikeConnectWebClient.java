/*
 * Routes link clicks inside a WebView. Both shouldOverrideUrlLoading overloads parse the target
 * into a Uri and pass it to openUri, which does one of three things: links recognised by
 * NikeConnect go to Chrome, falling back to any browser; tel: links go to the dialer; everything
 * else is left for the WebView to load. The NikeConnect instance is built by NikeConnectFactory on
 * first use and reused afterwards. HTTP auth challenges get credentials only for one fixed host.
 */
package com.jalsalix.thundercat.nikeconnect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.regex.Pattern;

public final class NikeConnectWebClient extends WebViewClient {

    private static final String HTTP_AUTH_HOST = "YOUR_HTTP_AUTH_HOST";

    private final Activity activity;
    /**
     * Kotlin lazy in its default mode: the factory runs once, on the first getNikeConnect() call,
     * and the result is cached for this client's lifetime.
     */
    private final Lazy nikeConnectLazy;

    public NikeConnectWebClient(Activity activity) {
        super();
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.nikeConnectLazy = LazyKt.lazy(NikeConnectFactory.instance);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Uri uri = Uri.parse(url);
        Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.parse(url)");
        return openUri(uri);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(request, "request");
        Uri url = request.getUrl();
        Intrinsics.checkExpressionValueIsNotNull(url, "request.url");
        return openUri(url);
    }

    /**
     * The built-in credentials go only to their own host; a request from any other host is
     * cancelled.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // With a null handler nothing is done, so the request is neither continued nor cancelled.
        if (handler != null) {
            if (HTTP_AUTH_HOST.equalsIgnoreCase(host)) {
                handler.proceed("YOUR_HTTP_AUTH_USERNAME", "YOUR_HTTP_AUTH_PASSWORD");
            } else {
                handler.cancel();
            }
        }
    }

    /**
     * Returning true tells the WebView the navigation was handled elsewhere and must not load;
     * false lets the WebView load the page itself. The NikeConnect check runs first, so a URI it
     * matches never reaches the tel: test.
     */
    private final boolean openUri(Uri uri) {
        if (getNikeConnect().matches(uri)) {
            openInBrowserOrChrome(uri);
            return true;
        } else if (isTelUri(uri)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            activity.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    private final boolean isTelUri(Uri uri) {
        Pattern pattern = Pattern.compile("tel:.*");
        return pattern.matcher(uri.toString()).matches();
    }

    private final void openInBrowserOrChrome(Uri uri) {
        // If Chrome is missing, startActivity throws ActivityNotFoundException and the URI is
        // reopened without a package; a failure in that second attempt is not caught here.
        try {
            openInChrome(uri);
        } catch (Throwable e) {
            openInDefaultBrowser(uri);
        }

    }

    private final void openInChrome(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.setPackage("com.android.chrome");
        activity.startActivity(intent);
    }

    private final void openInDefaultBrowser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // With no package set, the system picks whichever app handles ACTION_VIEW for the URI, or
        // shows a chooser.
        activity.startActivity(intent);
    }

    private final NikeConnect getNikeConnect() {
        return (NikeConnect) nikeConnectLazy.getValue();
    }

    /**
     * Kotlin reflection descriptor for the delegated nikeConnect property, whose getter is
     * getNikeConnect.
     */
    static final KProperty[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NikeConnectWebClient.class), "nikeConnect", "getNikeConnect()Lcom/jalsalix/thundercat/nikeconnect/NikeConnect;"))};

    public static final NikeConnectWebClient.Companion Companion = new NikeConnectWebClient.Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

}
