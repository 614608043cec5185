/*
 * Uploads files to Qiniu storage with upload tokens chosen by file extension. setTokens must
 * supply a map from scope name to QiniuToken before findToken can return anything. findToken maps
 * the file name's extension to an image or video scope, picks that scope's token or the test
 * scope's, and rejects it if expired. upload then posts the body and the token string as a
 * multipart form to the token's server. It uses one static HttpClient shared by all calls and
 * returns the response text or an error JSON.
 */
package com.zenbelia.petonline.client;

import com.zenbelia.petonline.common.entity.coustom.QiniuToken;
import com.zenbelia.petonline.common.entity.enums.QiniuScope;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class QiniuUploader {
    /**
     * Set by setTokens and null until then, which makes findToken return null; keys are QiniuScope
     * names.
     */
    private static Map tokens;
    /**
     * Maps lower-case extensions, with their leading dot, to a scope; an extension not listed here
     * gets no scope.
     */
    private static Map scopeByExtension;
    private static DefaultHttpClient httpClient;

    static {
        httpClient = new DefaultHttpClient();
        scopeByExtension = new HashMap();
        scopeByExtension.put(".jpeg", QiniuScope.image);
        scopeByExtension.put(".jpg", QiniuScope.image);
        scopeByExtension.put(".png", QiniuScope.image);
        scopeByExtension.put(".gif", QiniuScope.image);
        scopeByExtension.put(".bmp", QiniuScope.image);
        scopeByExtension.put(".3gp", QiniuScope.video);
        scopeByExtension.put(".mp4", QiniuScope.video);
        scopeByExtension.put(".mov", QiniuScope.video);
        scopeByExtension.put(".avi", QiniuScope.video);
    }

    public static QiniuToken findToken(ContentBody body) {
        if (tokens == null) {
            return null;
        }
        // Takes the extension including the dot, so "Photo.JPG" gives ".JPG", which is looked up
        // as ".jpg". A name with no dot has no extension.
        int dot = body.getFilename().lastIndexOf(".");
        String s = dot < 0 ? "" : body.getFilename().substring(dot);
        QiniuScope scope = (QiniuScope) scopeByExtension.get(s.toLowerCase());
        // Tokens are keyed by scope name. When the extension has no scope or none exists for this
        // scope, the test scope's token is used instead.
        QiniuToken token = scope == null ? null : (QiniuToken) tokens.get(scope.name());
        if (token == null) {
            token = (QiniuToken) tokens.get(QiniuScope.test.name());
        }
        // Expiry is checked after the fallback, so an expired token yields null rather than a try
        // with the test token. getExpires is compared with the current time in epoch milliseconds.
        if (token != null && token.getExpires() < new Date().getTime()) {
            return null;
        }
        return token;
    }

    /**
     * token must not be null, since its server URL and token string build the request.
     */
    public static String upload(ContentBody body, QiniuToken token) {
        if (ConfigHolder.getConfig().getDebug()) {
            System.out.println(new SimpleDateFormat("HH:mm:ss,SSS").format(new Date()) + " 请求[" + token.getServer() + "] => " + body.getFilename());
        }

        HttpPost post = null;
        String result;
        try {
            post = new HttpPost(token.getServer());
            // The Host header is fixed to up.qiniu.com whatever server URL the token names.
            post.addHeader("Host", "up.qiniu.com");

            MultipartEntity entity = new MultipartEntity();
            entity.addPart("file", body);
            entity.addPart("token", new StringBody(token.getToken()));
            post.setEntity(entity);

            HttpResponse response = httpClient.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                result = EntityUtils.toString(response.getEntity(), ConfigHolder.getConfig().getCharset());
            } else {
                // Errors here take the shape {"code":...,"error":...}, not the status/message form
                // HttpPoster uses. 1000 marks a failed host connection and 9999 any other
                // exception.
                result = errorJson(response.getStatusLine().getReasonPhrase(), "" + response.getStatusLine().getStatusCode());
            }
        } catch (HttpHostConnectException e) {
            result = errorJson(e.getMessage(), "1000");
            e.printStackTrace();
        } catch (Exception e) {
            result = errorJson(e.getMessage(), "9999");
            e.printStackTrace();
        } finally {
            if (post != null) {
                // Aborting in finally frees the shared client's connection for the next upload.
                post.abort();
            }
        }
        if (ConfigHolder.getConfig().getDebug()) {
            System.out.println(new SimpleDateFormat("HH:mm:ss,SSS").format(new Date()) + " 响应 => " + result);
        }
        return result;
    }

    private static String errorJson(String message, String code) {
        return "{\"code\":\"" + code + "\",\"error\":\"" + message + "\"}";
    }

    /**
     * Replaces the whole token map; the reference is kept as given, so later changes to that map
     * are seen by findToken.
     */
    public static void setTokens(Map tokens) {
        QiniuUploader.tokens = tokens;
    }
}
