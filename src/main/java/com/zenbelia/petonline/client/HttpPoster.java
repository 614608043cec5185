/*
 * Sends POST requests to the configured server and returns the response text, or an error JSON
 * string when the status is not 200 or the request throws. Each doPost builds a new
 * DefaultHttpClient but gives it this instance's cookie store. Cookies set by one response
 * therefore go out with later requests from the same HttpPoster until clearCookies empties the
 * store. Server URL, charset, content type and debug flag are read from ConfigHolder on every
 * call, so a replaced config takes effect on the next request.
 */
package com.zenbelia.petonline.client;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.fasterxml.jackson.core.io.JsonStringEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpPoster extends BasePoster {

    private CookieStore cookieStore;

    public HttpPoster() {
        this.cookieStore = new BasicCookieStore();
    }

    public HttpPoster(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    /**
     * 发送请求
     *
     * @param path 请求路径
     * @param json json 字符串
     * @param body 上传的内容
     * @return 服务器端返回的json的字符串形式，出错时为错误json
     */
    @Override
    public String doPost(String path, String json, ContentBody body) {
        if (ConfigHolder.getConfig().getDebug()) {
            System.out.println(new SimpleDateFormat("HH:mm:ss,SSS").format(new Date()) + " 请求[" + ConfigHolder.getConfig().getServerUrl() + path + "] => " + json);
        }
        // A fresh client per call; only the cookie store carries state from one call to the next.
        DefaultHttpClient client = new DefaultHttpClient();
        client.setCookieStore(cookieStore);

        HttpPost post = null;
        String result;
        try {
            post = new HttpPost(ConfigHolder.getConfig().getServerUrl() + path);
            // With a body, the request is multipart: the body goes under part name "file" and the
            // JSON, if any, as a "json" part. JSON alone is sent as the raw entity, and with
            // neither the POST has no entity.
            if (body != null) {
                MultipartEntity entity = new MultipartEntity();
                entity.addPart("file", body);
                if (json != null) {
                    entity.addPart("json", new StringBody(json, ConfigHolder.getConfig().getContentType(), Charset.forName(ConfigHolder.getConfig().getCharset())));
                }
                post.setEntity(entity);
            } else if (json != null) {
                post.addHeader("Content-Type", ConfigHolder.getConfig().getContentType());
                post.setEntity(new StringEntity(json, ConfigHolder.getConfig().getCharset()));
            }

            HttpResponse response = client.execute(post);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                result = EntityUtils.toString(response.getEntity(), ConfigHolder.getConfig().getCharset());
            } else {
                // For example, a 404 with reason "Not Found" yields
                // {"status":"error","message":"Not Found","code":"404"}.
                result = errorJson(response.getStatusLine().getReasonPhrase(), "" + response.getStatusLine().getStatusCode());
            }
        } catch (HttpHostConnectException e) {
            // Code 1000 marks a failed connection to the host; 9999 covers every other exception.
            result = errorJson(e.getMessage(), "1000");
            e.printStackTrace();
        } catch (Exception e) {
            result = errorJson(e.getMessage(), "9999");
            e.printStackTrace();
        } finally {
            if (post != null) {
                // Aborting in finally releases the connection whether the call succeeded or
                // failed.
                post.abort();
            }
        }
        if (ConfigHolder.getConfig().getDebug()) {
            System.out.println(new SimpleDateFormat("HH:mm:ss,SSS").format(new Date()) + " 响应 => " + result);
        }
        return result;
    }

    @Override
    public void clearCookies() {
        this.cookieStore.clear();
    }

    /**
     * quoteAsString escapes the message for use inside a JSON string, and String.valueOf turns a
     * null message into the text null.
     */
    private String errorJson(String message, String code) {
        return "{\"status\":\"error\",\"message\":\"" + new String(JsonStringEncoder.getInstance().quoteAsString(String.valueOf(message))) + "\",\"code\":\"" + code + "\"}";
    }

}
