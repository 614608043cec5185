/*
 * Shows the shop page for one product in an in-app WebView, under a title bar whose left icon
 * closes the screen. The back key steps back through the page history first and leaves the screen
 * only when there is no earlier page.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

public class BuyActivity extends BaseActivity {

    private WebView webView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy);
        initStatusBar();
        new TitleBarBuilder(this)
                .setTitle(R.string.cb_buy_title)
                .setLeftIcon(R.drawable.btn_finish)
                .setLeftClickListener(new BuyCloseListener(this));
        initViews();
    }

    protected void onResume() {
        super.onResume();

        PageTracker.onPageResume(this);
    }

    protected void onPause() {
        super.onPause();

        PageTracker.onPagePause(this);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With no earlier page, the key goes to the default handling, which finishes the activity.
        if ((KeyEvent.KEYCODE_BACK == keyCode) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        webView.loadUrl("http://www.company.example/mobile/index.php?m=default&c=goods&a=index&id=1");
        // Page navigation from here on goes through BuyWebViewClient.
        webView.setWebViewClient(new BuyWebViewClient(this));
    }

}
