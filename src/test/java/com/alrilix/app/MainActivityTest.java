package com.alrilix.app;

import static org.junit.Assert.*;

import android.content.pm.*;
import android.net.Uri;
import android.webkit.*;
import java.lang.reflect.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchServesBundledApp() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "webview";
        webView.versionName = "120";
        // Installs a fake current WebView package before any activity is created.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // The second launch checks that a new activity instance serves the same content.
        for (int launch = 0; launch < 2; launch++) {
            WebView view = Robolectric.setupActivity(MainActivity.class).getBridge().getWebView();
            assertEquals("https://localhost", view.getUrl());
            assertTrue(new String(get(view, "/").getData().readAllBytes()).contains("nativeBridge"));
            assertEquals(404, get(view, "/a.js").getStatusCode());
        }
    }

    static WebResourceResponse get(WebView view, String path) {
        return view.getWebViewClient().shouldInterceptRequest(view, (WebResourceRequest) Proxy.newProxyInstance(
            Uri.class.getClassLoader(), new Class[] {WebResourceRequest.class},
            (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(view.getUrl() + path) : Map.of()));
    }
}
