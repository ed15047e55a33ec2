/*
 * The fragment's whole view is a WebView pointed at the login page. After every page load, the
 * client reads the cookies stored for the site root and closes the host activity once they hold a
 * session id; until then the user can keep navigating. PrimaryPlatformService later reads the same
 * CookieManager store for its requests.
 */
package login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * Instagram login page in a WebView. Its cookies go to the shared CookieManager store, and the
 * activity finishes once an Instagram session cookie exists.
 */
public final class InsLoginFragment extends Fragment {
    public static final String LOGIN_URL = "https://www.instagram.com/accounts/login/";

    public InsLoginFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        // JavaScript is switched on for this WebView only, because settings are per WebView
        // instance.
        webView.getSettings().setJavaScriptEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Returns null when nothing is stored for the site yet. The check below is a
                // substring test on the whole combined cookie string.
                String cookie = CookieManager.getInstance().getCookie("https://www.instagram.com");
                Activity activity = getActivity();
                // getActivity returns null once the fragment is detached, so a page-finished
                // callback that arrives late does nothing.
                if (activity != null && cookie != null && cookie.contains("sessionid")) {
                    activity.finish();
                }
            }
        });
        webView.loadUrl(LOGIN_URL);
        return webView;
    }
}
