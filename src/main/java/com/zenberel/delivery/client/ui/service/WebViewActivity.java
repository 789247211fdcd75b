/*
 * Shows a page in WebViewFragment using the URL, title and copy-blocking flag taken from the
 * intent extras.
 */
package com.zenberel.delivery.client.ui.service;

import android.os.Bundle;

import app.ui.screens.WebViewFragment;

import com.zenberel.delivery.client.ui.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();

        String url = null;
        boolean blockCopyUrl = false;
        String title = null;

        // With no extras or an absent key, url and title stay null and blockCopyUrl false; the
        // title is read from the key TITLE_EXTRA_EXTRA exactly as spelled.
        if (extras != null) {
            url = extras.getString("URL_EXTRA");
            title = extras.getString("TITLE_EXTRA_EXTRA");
            blockCopyUrl = extras.getBoolean("BLOCK_COPY_EXTRA");
        }

        replaceFragment(WebViewFragment.newInstance(url, title, blockCopyUrl), true, true);
    }

    /**
     * Replaces the BaseActivity result with a constant false for this screen.
     */
    @Override
    public boolean shouldShowMessages() {
        return false;
    }

}
