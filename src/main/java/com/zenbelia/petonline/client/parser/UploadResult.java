/*
 * Reads an upload response and stores a TextPair result: persistentId goes to first and key goes
 * to second, while code and error are copied into the code and the error message. The pair is
 * created lazily by getOrCreateResult, so the two keys may arrive in either order.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.client.model.TextPair;

public class UploadResult extends ResultObjectParser {
    private static JsonFactory factory = new JsonFactory();

    public UploadResult(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser parser = factory.createParser(json);
            parser.nextToken();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                parser.nextToken();
                if ("code".equals(fieldName)) {
                    setCode(parser.getValueAsString());
                } else if ("error".equals(fieldName)) {
                    setErrorMessage(parser.getValueAsString());
                } else if ("key".equals(fieldName)) {
                    // A key marks success with the ok message "ok"; {"persistentId":"p","key":"k"}
                    // gives first p and second k.
                    setOkMessage("ok");
                    getOrCreateResult().setSecond(parser.getValueAsString());
                } else if ("persistentId".equals(fieldName)) {
                    getOrCreateResult().setFirst(parser.getValueAsString());
                }
            }

            parser.close();
        } catch (Exception e) {
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }

    /**
     * Creates and stores a TextPair only when getResult returns null, so both keys fill the same
     * pair.
     */
    private TextPair getOrCreateResult() {
        TextPair textPair = (TextPair) getResult();
        if (textPair == null) {
            textPair = new TextPair();
            setResult(textPair);
        }

        return textPair;
    }
}
