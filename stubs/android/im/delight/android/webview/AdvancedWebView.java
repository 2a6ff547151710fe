/*
 * Stand-in for the web view library im.delight.android.webview: AdvancedWebView, here a plain
 * WebView (the app calls only WebView's own methods on it).
 */
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the editor-say page, inflated from its layout.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
