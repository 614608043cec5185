/*
 * Turns a paged pet list response into the ListResult fields: status, code and message strings, an
 * optional PageInfo and a list of Pet entries holding age, rank, name, id and portrait. One
 * streaming parser reads the text in a single pass. Each nested loop stops on its own closing
 * token so that the enclosing loop resumes at the next key. Parse errors are not thrown but stored
 * as the error message.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

public class PetListResult extends ListResult {
    /**
     * A fresh parser is created on each call; only this factory is shared between instances.
     */
    private static JsonFactory factory = new JsonFactory();

    public PetListResult(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser parser = factory.createParser(json);
            // Steps past the top-level START_OBJECT.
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
                } else if ("pageInfo".equals(fieldName) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // A null pageInfo skips this branch. Keys not read here keep the PageInfo
                    // defaults; for example, {"pageSize":20} sets only pageSize to 20.
                    PageInfo pageInfo = new PageInfo();
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        String pageInfoField = parser.getCurrentName();
                        parser.nextToken();
                        if ("pageSize".equals(pageInfoField))
                            pageInfo.setPageSize(parser.getIntValue());
                        else if ("nowPage".equals(pageInfoField))
                            pageInfo.setNowPage(parser.getIntValue());
                        else if ("totalResult".equals(pageInfoField))
                            pageInfo.setTotalResult(parser.getIntValue());
                        else if ("orderField".equals(pageInfoField))
                            pageInfo.setOrderField(parser.getValueAsString());
                        else if ("orderType".equals(pageInfoField))
                            pageInfo.setOrderType(parser.getIntValue());
                    }
                    setPageInfo(pageInfo);
                } else if ("result".equals(fieldName) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // The list is filled completely before setResult, so a failure inside the
                    // array leaves the result unset.
                    List<Pet> result = new ArrayList<Pet>();
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        // A new Pet is made for each element; keys absent from an element keep the
                        // Pet defaults.
                        Pet pet = new Pet();
                        while (parser.nextToken() != JsonToken.END_OBJECT) {
                            String resultField = parser.getCurrentName();
                            parser.nextToken();
                            // age and rank use getIntValue, which throws on non-numeric values
                            // such as a quoted number and ends the parse in the catch block.
                            if ("age".equals(resultField))
                                pet.setAge(parser.getIntValue());
                            else if ("rank".equals(resultField))
                                pet.setRank(parser.getIntValue());
                            else if ("name".equals(resultField))
                                pet.setName(parser.getValueAsString());
                            else if ("petId".equals(resultField))
                                pet.setPetId(parser.getLongValue());
                            else if ("portrait".equals(resultField))
                                pet.setPortrait(parser.getValueAsString());
                        }
                        result.add(pet);
                    }
                    setResult(result);
                }
            }
            parser.close();
        } catch (Exception e) {
            // The stack trace is printed and the message is kept; values set before the failure
            // stay set.
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
