package com.ixbefen.dashboards;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnotro.osha.R;
import com.ixbefen.helpers.api.RestAPIManager;

/**
 * Shows the web dashboard of the app's REST server in webView1, with JavaScript on. Started
 * without extras from MachineListingActivity.
 */
public class WebDashboardActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }
        setContentView(R.layout.activity_web_dashboard);

        WebView webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        // Keeps links inside this view instead of opening the browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(new RestAPIManager().getApiURL());
    }
}
