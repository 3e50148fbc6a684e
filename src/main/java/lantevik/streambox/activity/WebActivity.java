/*
 * Sets up a page screen with a back control, a title taken from the intent, and a WebView that
 * loads the address given by the intent.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.nemosofts.BaseActivity;

import app.callbacks.SeriesInsetsAdapter;

import lantevik.streambox.R;

/**
 * Shows the page named by the "web_url" extra under the "page_title" extra.
 */
public class WebActivity extends BaseActivity {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_web;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.rootView), new SeriesInsetsAdapter(16));
        // This only finishes the screen and does not step back through the WebView's page history.
        findViewById(R.id.lyt_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getStringExtra("page_title"));
        WebView webView = findViewById(R.id.webView);
        // With a plain WebViewClient set, links the user follows load inside this view instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }
}
