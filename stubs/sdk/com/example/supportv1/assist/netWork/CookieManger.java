// Stand-in for the private module com.example.supportv1 (never published): the cookie store of
// the takeaway OkHttp client, kept in memory per host for the life of the process.
package com.example.supportv1.assist.netWork;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieManger implements CookieJar {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieManger(Context context) {
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> stored = cookies.get(url.host());
        if (stored == null) {
            stored = new ArrayList<>();
            cookies.put(url.host(), stored);
        }
        for (Cookie cookie : received) {
            // A new cookie replaces the one of the same name and path.
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (stored.get(i).name().equals(cookie.name()) && stored.get(i).path().equals(cookie.path())) {
                    stored.remove(i);
                }
            }
            stored.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        List<Cookie> stored = cookies.get(url.host());
        if (stored != null) {
            long now = System.currentTimeMillis();
            for (int i = stored.size() - 1; i >= 0; i--) {
                if (stored.get(i).expiresAt() < now) {
                    stored.remove(i);
                } else if (stored.get(i).matches(url)) {
                    result.add(stored.get(i));
                }
            }
        }
        return result;
    }
}
