/*
 * Funnels every post overload into the single abstract doPost, which a subclass implements. A File
 * is wrapped in a FileBody, and a null file becomes a null body. So post(path, json, null) sends
 * the same request as post(path, json), and post(path, (File) null) sends no JSON and no body.
 */
package com.zenbelia.petonline.client;

import java.io.File;

import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;

public abstract class BasePoster implements Poster{

    /**
     * POST请求
     *
     * @param path 请求路径，/user/doLogon
     * @param json 请求的参数，json的字符串形式
     * @return 服务器端返回的json的字符串形式
     */
    public String post(String path, String json) {
        return doPost(path, json, null);
    }

    public String post(String path, ContentBody body) {
        return doPost(path, null, body);
    }

    @Override
    public String post(String path, String json, File file) {
        return doPost(path, json, file == null ? null : new FileBody(file));
    }

    @Override
    public String post(String path, File file) {
        return doPost(path, null, file == null ? null : new FileBody(file));
    }

    abstract public String doPost(String path, String json, ContentBody body);

}
