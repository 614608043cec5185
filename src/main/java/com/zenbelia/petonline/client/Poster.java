/*
 * Contract for POSTing to the server with a JSON string, an upload body or file, or a file with
 * JSON, each returning the response text, plus emptying stored cookies.
 */
package com.zenbelia.petonline.client;

import java.io.File;

import org.apache.http.entity.mime.content.ContentBody;

public interface Poster {
    /**
     * POST请求
     *
     * @param path 请求路径，/user/doLogon
     * @param json 请求的参数，json的字符串形式
     * @return 服务器端返回的json的字符串形式
     */
    public String post(String path, String json);

    public String post(String path, ContentBody body);

    public String post(String path, String json, File file);

    public String post(String path, File file);

    public void clearCookies();
}
