/*
 * Shows a web page in a WebView that starts from a Uri taken from saved state or the launching
 * intent, with JavaScript and DOM storage on and navigation handled by a custom client.
 * Long-pressing an image offers a context menu that either queues a DownloadManager download or
 * copies the image URL to the clipboard, and each outcome is reported by a toast. The first
 * download registers a completion receiver, which stays registered until onDestroy. Back presses
 * walk the WebView history, and onStart sends the user to ScanActivity once the stored expiration
 * time has passed.
 */
package com.jalsalix.thundercat.nikeconnect

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import com.jalsalix.nikeconnect.R
import com.jalsalix.thundercat.App
import com.jalsalix.thundercat.AppPreferences
import com.jalsalix.thundercat.base.BaseActivity
import com.jalsalix.thundercat.scan.ScanActivity

class NikeConnectWebViewActivity : BaseActivity() {
    /**
     * NONE skips locking because the client is only read from lifecycle callbacks on the main
     * thread; it is built on first use in setupWebView.
     */
    private val clientLazy = lazy(LazyThreadSafetyMode.NONE) {
        NikeConnectWebClient(this)
    }

    private val client: NikeConnectWebClient
        get() = clientLazy.value

    /**
     * Holds the starting page only; navigation inside the WebView does not update it, so a
     * recreated activity reloads this Uri.
     */
    private var uri: Uri? = null
    /**
     * Reassigned for every message, so it refers only to the most recent toast.
     */
    private lateinit var toast: Toast
    private lateinit var appSettings: AppPreferences
    /**
     * Null until the first download, so onDestroy can tell whether there is anything to
     * unregister.
     */
    private var downloadCompleteReceiver: DownloadCompleteReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appSettings = app.appComponent.settings

        setContentView(R.layout.activity_nike_connect)

        // Saved state takes precedence, so after recreation the intent data is ignored.
        uri = if (savedInstanceState != null) savedInstanceState.getParcelable<Uri>(EXTRA_URL) else intent.data

        setupWebView()
    }

    override fun onStart() {
        super.onStart()
        // Once the settings have expired, send the user back to scanning.
        if (appSettings.expirationDate < System.currentTimeMillis()) {
            // The activity is not finished here, so it stays on the back stack under ScanActivity.
            startActivity(Intent(this, ScanActivity::class.java))
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        findViewById<WebView>(R.id.webView).let { webView ->
            with(webView) {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = client
            }
            // Registering is what makes a long press reach onCreateContextMenu below.
            registerForContextMenu(webView)
            uri?.let {
                webView.loadUrl(it.toString())
            }
            webView.setOnKeyListener(BackKeyListener)
        }

        findViewById<ImageView>(R.id.toolbarImage).setOnClickListener {
            startActivity(Intent(this, ScanActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Only a registered receiver is unregistered, since unregistering one that was never
        // registered throws IllegalArgumentException.
        downloadCompleteReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null Uri is not saved, so a restore without this key leaves uri null and loads
        // nothing.
        if (uri != null) {
            outState.putParcelable(EXTRA_URL, uri)
        }
    }

    override fun onCreateContextMenu(contextMenu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(contextMenu, view, menuInfo)
        // hitTestResult describes the element last touched; for the two image types its extra
        // holds the image URL that both actions use.
        findViewById<WebView>(R.id.webView).let { webView ->
            webView.hitTestResult.let { result ->
                if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    contextMenu.add(0, 1, 0, R.string.context_menu_save_image).setOnMenuItemClickListener {
                        downloadImage(result)
                        // Returning false leaves the click unconsumed, so normal menu handling
                        // still runs afterwards.
                        false
                    }
                    contextMenu.add(0, 2, 0, R.string.context_menu_copy).setOnMenuItemClickListener {
                        copyImage(result)
                        false
                    }
                }
            }
        }
    }

    private fun copyImage(result: WebView.HitTestResult) {
        // The extra may be null; isValidUrl then returns false and the invalid-URL toast is shown.
        val imageUrl = result.extra
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (URLUtil.isValidUrl(imageUrl)) {
            val clip = ClipData.newUri(contentResolver, "URI", Uri.parse(imageUrl))
            clip?.let {
                clipboard.setPrimaryClip(it)
                toast = Toast.makeText(
                    this,
                    R.string.toast_image_copied,
                    Toast.LENGTH_SHORT
                )
                toast.show()
            }
        } else {
            toast = Toast.makeText(
                this,
                R.string.toast_invalid_image_url,
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    private fun downloadImage(result: WebView.HitTestResult) {
        val imageUrl = result.extra
        if (URLUtil.isValidUrl(imageUrl)) {
            // No destination is set, so DownloadManager saves the file to its own default
            // location.
            val request = DownloadManager.Request(Uri.parse(imageUrl))
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
            toast = Toast.makeText(
                this,
                R.string.toast_downloading_image,
                Toast.LENGTH_SHORT
            )
            toast.show()
            // The first download registers the one receiver, which onDestroy unregisters. The
            // filter matches every DownloadManager completion broadcast, not just this request.
            if (downloadCompleteReceiver == null) {
                downloadCompleteReceiver = DownloadCompleteReceiver()
                registerReceiver(
                    downloadCompleteReceiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
            }
        } else {
            toast = Toast.makeText(
                this,
                R.string.toast_invalid_image_url,
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }

    private inner class DownloadCompleteReceiver : BroadcastReceiver() {
        /**
         * Runs once for each completion broadcast that matches the filter, and uses the
         * broadcast's context for the toast.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            toast = Toast.makeText(
                context,
                R.string.toast_download_image_complete,
                Toast.LENGTH_LONG
            )
            toast.show()
        }
    }

    // Lets the back key walk back through the web view's history.
    private object BackKeyListener : View.OnKeyListener {
        /**
         * Returns true only for a back-key press when the WebView has history; in every other case
         * it returns false, so a back press on the first page falls through to normal handling.
         * The cast means this listener must only be set on a WebView.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                val webView = v as WebView
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> if (webView.canGoBack()) {
                        webView.goBack()
                        return true
                    }
                }
            }
            return false
        }
    }


    companion object {
        /**
         * The bundle key under which the current Uri is saved and restored.
         */
        private const val EXTRA_URL = "URI"

        @JvmStatic
        fun start(activity: Activity, uri: Uri) {
            val intent = Intent(activity, NikeConnectWebViewActivity::class.java)
            intent.data = uri
            activity.startActivity(intent)
        }
    }
}
