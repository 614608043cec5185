/*
 * Reads a response whose result is an object of named token entries. Each key maps to a QiniuToken
 * holding expires, server and token, and the entries are stored together as a map. Status, code
 * and message are copied as strings, a null result is skipped, and any failure is stored as the
 * error message.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.coustom.QiniuToken;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;

public class QiniuTokenMapResult extends ObjectResult {
    private static JsonFactory factory = new JsonFactory();

    public QiniuTokenMapResult(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser parser = factory.createParser(json);
            parser.nextToken();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                parser.nextToken();
                if ("status".equals(fieldName))
                    setStatus(parser.getValueAsString());
                else if ("code".equals(fieldName)) {
                    setCode(parser.getValueAsString());
                } else if ("message".equals(fieldName)) {
                    setMessage(parser.getValueAsString());
                } else if ("result".equals(fieldName) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // A HashMap, so a repeated key replaces the earlier entry and key order is not
                    // kept; an empty object gives an empty map.
                    Map<String, QiniuToken> result = new HashMap<String, QiniuToken>();
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        String resultField = parser.getCurrentName();
                        parser.nextToken();
                        QiniuToken token = new QiniuToken();
                        // The token is put into the map before its fields are read and is filled
                        // in place through the same reference. For example,
                        // {"a":{"expires":3600,"token":"t"}} maps a to a token with expires 3600
                        // and token t.
                        result.put(resultField, token);

                        while (parser.nextToken() != JsonToken.END_OBJECT) {
                            String tokenField = parser.getCurrentName();
                            parser.nextToken();
                            if ("expires".equals(tokenField))
                                token.setExpires(parser.getLongValue());
                            else if ("server".equals(tokenField))
                                token.setServer(parser.getText());
                            else if ("token".equals(tokenField))
                                token.setToken(parser.getText());
                        }
                    }
                    setResult(result);
                }
            }
            parser.close();
        } catch (Exception e) {
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
