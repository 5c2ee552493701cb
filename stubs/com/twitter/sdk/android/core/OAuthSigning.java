// Stand-in for Twitter Kit for Android (not on Maven Central), written from the app's callers:
// builds the OAuth 1.0a (RFC 5849) Authorization header of a request, signed with HMAC-SHA1 by the consumer
// secret and the user's token secret.
package com.twitter.sdk.android.core;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import android.util.Base64;

/**
 * Signs url exactly as it is given, query string included, and puts only postParams beside the
 * oauth values. Twitter Kit's signer instead moves the url's query parameters into the sorted
 * parameter list and signs the url without its query, so the two give the same signature only for
 * urls that have no query.
 */
public class OAuthSigning {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final TwitterAuthConfig authConfig;
    private final TwitterAuthToken authToken;

    public OAuthSigning(TwitterAuthConfig authConfig, TwitterAuthToken authToken) {
        this.authConfig = authConfig;
        this.authToken = authToken;
    }

    public String getAuthorizationHeader(String method, String url, Map<String, String> postParams) {
        String nonce = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        String timestamp = Long.toString(System.currentTimeMillis() / 1000L);

        TreeMap<String, String> oauth = new TreeMap<>();
        oauth.put("oauth_consumer_key", authConfig.getConsumerKey());
        oauth.put("oauth_nonce", nonce);
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        oauth.put("oauth_timestamp", timestamp);
        oauth.put("oauth_token", authToken.token);
        oauth.put("oauth_version", "1.0");

        TreeMap<String, String> all = new TreeMap<>();
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            all.put(encode(e.getKey()), encode(e.getValue()));
        }
        if (postParams != null) {
            for (Map.Entry<String, String> e : postParams.entrySet()) {
                all.put(encode(e.getKey()), encode(e.getValue()));
            }
        }
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (params.length() > 0) params.append('&');
            params.append(e.getKey()).append('=').append(e.getValue());
        }
        String base = method.toUpperCase() + '&' + encode(url) + '&' + encode(params.toString());
        String key = encode(authConfig.getConsumerSecret()) + '&' + encode(authToken.secret);
        oauth.put("oauth_signature", sign(key, base));

        StringBuilder header = new StringBuilder("OAuth ");
        boolean first = true;
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            if (!first) header.append(", ");
            first = false;
            header.append(encode(e.getKey())).append("=\"").append(encode(e.getValue())).append('"');
        }
        return header.toString();
    }

    private static String sign(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(raw, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** RFC 3986 percent-encoding. */
    static String encode(String s) {
        if (s == null) return "";
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
