/*
 * WebViewClient for BuyActivity that returns false for every URL, so the WebView itself loads each
 * link.
 */
package com.zenbelia.petonline.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BuyWebViewClient extends WebViewClient {

	final BuyActivity activity;

	BuyWebViewClient(BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

}
