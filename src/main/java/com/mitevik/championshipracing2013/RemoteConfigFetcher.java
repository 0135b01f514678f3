package com.mitevik.championshipracing2013;

import com.solsalor.util.StreamUtil;
import com.solsalor.wrapper3.WrapperApi;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Fetches the addresses that pages open in their containers (UrlHandler): a page's HTML, or a form's answer. */
public class RemoteConfigFetcher {
    private final WrapperApi wrapper;

    public RemoteConfigFetcher(WrapperApi wrapper) {
        this.wrapper = wrapper;
    }

    /** Returns the page at the address, or null when it cannot be had. */
    public String fetchUrl(String url) {
        try {
            return new String(read(url), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Adds the messages that the address answers with to the list; returns their count, or -1 on failure. */
    public int lookup(String url, List messages) {
        try {
            messages.addAll(wrapper.getItemStore().parse(new ByteArrayInputStream(read(url))));
            return messages.size();
        } catch (IOException e) {
            return -1;
        }
    }

    private byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Server returned response code " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            try {
                return StreamUtil.readBytes(in);
            } finally {
                StreamUtil.close(in);
            }
        } finally {
            connection.disconnect();
        }
    }
}
