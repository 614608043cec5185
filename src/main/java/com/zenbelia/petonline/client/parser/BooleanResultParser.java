/*
 * Parses a response JSON object into this ObjectResult at construction, copying status, code and
 * message as strings and result as a boolean. It walks the top-level object with Jackson's
 * streaming parser: the first token is the opening brace, and each loop turn reads a field name,
 * then moves to its value. A parse failure is printed and its message stored through
 * setErrorMessage; fields read before the failure are kept.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class BooleanResultParser extends ObjectResult {
    private static JsonFactory jsonFactory = new JsonFactory();

    public BooleanResultParser(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser jsonParser = jsonFactory.createParser(json);
            jsonParser.nextToken();
            String fieldName;
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                if ("status".equals(fieldName)) {
                    setStatus(jsonParser.getValueAsString());
                } else if ("code".equals(fieldName)) {
                    setCode(jsonParser.getValueAsString());
                } else if ("message".equals(fieldName)) {
                    setMessage(jsonParser.getValueAsString());
                } else if ("result".equals(fieldName)) {
                    // A JSON null result reads as false here.
                    setResult(jsonParser.getValueAsBoolean());
                }
            }
            jsonParser.close();
        } catch (Exception e) {
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
