/*
 * Parses a response whose result is a single number: status, code and message are copied as
 * strings, and result is stored as a long. A null result leaves the result unset, and any parse
 * failure is stored as the error message.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class LongResult extends ObjectResult {
    private static JsonFactory factory = new JsonFactory();

    public LongResult(String json) {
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
                    // getLongValue accepts an integer token, so 42 stores 42L; a quoted value such
                    // as "42" throws and is reported through the catch block below.
                    setResult(parser.getLongValue());
                }
            }
            parser.close();
        } catch (Exception e) {
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
