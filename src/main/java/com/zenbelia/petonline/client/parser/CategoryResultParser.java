/*
 * Parses a response JSON object into this ObjectResult, building a Category from its result field.
 * The Jackson streaming walk copies status, code and message as strings. A non-null result is read
 * as one Category, and its categories array becomes a set of child Categories read only for id,
 * name, deep and pic. Errors are printed and their message stored via setErrorMessage. setResult
 * runs only after the whole result object is read, so a failure inside it leaves no result.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

import java.util.HashSet;
import java.util.Set;

public class CategoryResultParser extends ObjectResult {
    private static JsonFactory jsonFactory = new JsonFactory();

    public CategoryResultParser(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser jsonParser = jsonFactory.createParser(json);
            // Consumes the opening brace so the loop starts at the first field name.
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
                    // A null result is skipped, and setResult is not called.
                    if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                        Category nfj = new Category();
                        // fieldName is reused for the result's own fields; the outer loop
                        // reassigns it on its next turn, so nothing is lost.
                        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                            fieldName = jsonParser.getCurrentName();
                            jsonParser.nextToken();
                            if ("categoryId".equals(fieldName)) {
                                nfj.setCategoryId(jsonParser.getValueAsLong());
                            } else if ("name".equals(fieldName)) {
                                nfj.setName(jsonParser.getValueAsString());
                            } else if ("deep".equals(fieldName)) {
                                nfj.setDeep(jsonParser.getValueAsInt());
                            } else if ("pic".equals(fieldName)) {
                                nfj.setPic(jsonParser.getValueAsString());
                            } else if ("categories".equals(fieldName) && jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                                Set nfjs = new HashSet();
                                // Each turn's nextToken lands on an element's opening brace or on
                                // the closing bracket, and the inner loop then reads that
                                // element's fields. For example, [{"categoryId":4,"name":"Cats"}]
                                // yields a set holding one Category with id 4 and name Cats.
                                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                                    Category nfj_ = new Category();
                                    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                                        String fieldName_ = jsonParser.getCurrentName();
                                        jsonParser.nextToken();
                                        if ("categoryId".equals(fieldName_)) {
                                            nfj_.setCategoryId(jsonParser.getValueAsLong());
                                        } else if ("name".equals(fieldName_)) {
                                            nfj_.setName(jsonParser.getValueAsString());
                                        } else if ("deep".equals(fieldName_)) {
                                            nfj_.setDeep(jsonParser.getValueAsInt());
                                        } else if ("pic".equals(fieldName_)) {
                                            nfj_.setPic(jsonParser.getValueAsString());
                                        }
                                    }
                                    nfjs.add(nfj_);
                                }
                                nfj.setCategories(nfjs);
                            }
                        }
                        setResult(nfj);
                    }
                }
            }
            jsonParser.close();
        } catch (Exception e) {
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
