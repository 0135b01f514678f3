package com.mitevik.championshipracing2013;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.solsalor.wrapper3.WrapperApi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Core implementation for methods used to interact with webview components.
 */
public class WebViewLoader {

    private static final String DOCTYPE_HEADER = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML Basic 1.1//EN\" \"http://www.w3.org/TR/xhtml-basic/xhtml-basic11.dtd\">\n";

    private static final Pattern PLACEHOLDER_PATTERN =
            Pattern.compile("\\$\\{[0-9]{6}\\}");

    private static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";

    private static final Pattern PRIVATE_STORAGE_PATTERN =
            Pattern.compile("\\$\\{PRIVATE_STORAGE_URI\\}");

    private final WrapperApi host;

    public WebViewLoader(WrapperApi host) {
        this.host = host;
    }

    final void focusView(WebView webView) {
        webView.requestFocus(View.FOCUS_DOWN);
    }

    final void loadWithBaseUrl(WebView webView, String body) {
        webView.loadDataWithBaseURL("", body, "text/html", "UTF-8", "");
    }

    final void loadPlainData(WebView webView, String body) {
        webView.loadData(body, "text/html;charset=UTF-8", null);
    }

    String replacePlaceholders(String raw) {
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(raw);
        StringBuffer buffer = new StringBuffer();

        while (matcher.find()) {
            String matchStr = matcher.group();
            String key = matchStr.substring(2, 8);

            StatusMessage message = host.getSettings()
                    .getOrDefault(Integer.valueOf(key), StatusMessage.EMPTY2);

            String replacement = message.getValue();

            matcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
        }

        matcher.appendTail(buffer);

        return buffer.toString();
    }

    public void display(WebView webView, String rawOutput, boolean dontResolve) {
        String body = encodeTagCharacters(rawOutput);

        if (!dontResolve) {
            body = replacePlaceholders(body);
            String privateStorage = "file://" + host.getContext().getFilesDir().getAbsolutePath();
            body = XML_HEADER + DOCTYPE_HEADER + PRIVATE_STORAGE_PATTERN.matcher(body)
                    .replaceAll(privateStorage);
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            focusView(webView);
            if (dontResolve) {
                loadPlainData(webView, body);
            } else {
                loadWithBaseUrl(webView, body);
            }
        } else {
            host.getActivity().runOnUiThread(new WebViewRunnable(this, webView));
            if (dontResolve) {
                host.getActivity().runOnUiThread(new WebLoadTask(this, webView, body));
            } else {
                host.getActivity().runOnUiThread(new WebViewLoadTask(this, webView, body));
            }
        }
    }

    String encodeTagCharacters(String input) {
        StringBuilder ret = new StringBuilder(input.length());
        char[] chars = input.toCharArray();
        int nestingLevel = 0;

        for (char c : chars) {
            if (c == '<') {
                nestingLevel++;
            } else if (c == '>') {
                nestingLevel--;
            }

            String replacement = null;
            if (nestingLevel > 0) {
                switch (c) {
                    case '?':
                        replacement = "%3f";
                        break;
                    case '#':
                        replacement = "%23";
                        break;
                    case '\'':
                        replacement = "%27";
                        break;
                    case '%':
                        replacement = "%25";
                        break;
                    default:
                        break;
                }
            }

            if (replacement != null) {
                ret.append(replacement);
            } else {
                ret.append(c);
            }
        }

        return ret.toString();
    }
}
