/*
 * Parses a paged list response into this ListResult: status, code and message as strings, pageInfo
 * as a PageInfo, and result as a list of Fans. Each Fans element is read for addTime, an id object
 * holding userId and fansId, and a userByUserId object describing a User. The walk uses Jackson's
 * streaming parser, with one nested loop per object or array level, each loop running until its
 * own closing token. A failure is printed and its message stored via setErrorMessage; pageInfo and
 * the list are set only once fully read.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Fans;
import com.zenbelia.petonline.common.entity.beans.FansId;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

public class FansListResultParser extends ListResult {
    private static JsonFactory jsonFactory = new JsonFactory();

    public FansListResultParser(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser jsonParser = jsonFactory.createParser(json);
            // Consumes the top-level opening brace so each loop turn starts on a field name.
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
                } else if ("pageInfo".equals(fieldName) && jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    PageInfo pageInfo = new PageInfo();
                    // For example, {"pageSize":20,"nowPage":2,"totalResult":45} gives a PageInfo
                    // of 20, 2 and 45, with orderField and orderType untouched. A null in any int
                    // field throws from getIntValue and ends the parse.
                    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                        fieldName = jsonParser.getCurrentName();
                        jsonParser.nextToken();
                        if ("pageSize".equals(fieldName)) {
                            pageInfo.setPageSize(jsonParser.getIntValue());
                        } else if ("nowPage".equals(fieldName)) {
                            pageInfo.setNowPage(jsonParser.getIntValue());
                        } else if ("totalResult".equals(fieldName)) {
                            pageInfo.setTotalResult(jsonParser.getIntValue());
                        } else if ("orderField".equals(fieldName)) {
                            pageInfo.setOrderField(jsonParser.getValueAsString());
                        } else if ("orderType".equals(fieldName)) {
                            pageInfo.setOrderType(jsonParser.getIntValue());
                        }
                    }
                    setPageInfo(pageInfo);
                } else if ("result".equals(fieldName)) {
                    // A null result skips the list, so setResult is not called; an empty array
                    // sets an empty list.
                    if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                        List<Fans> fs = new ArrayList<Fans>();
                        // Each turn's nextToken is an element's opening brace or the closing
                        // bracket that ends the list; elements keep the array's order.
                        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                            Fans fans = new Fans();
                            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                                String fieldName_ = jsonParser.getCurrentName();
                                jsonParser.nextToken();
                                if ("addTime".equals(fieldName_)) {
                                    // addTime uses the strict getter, so it must be a number.
                                    fans.setAddTime(jsonParser.getLongValue());
                                } else if ("id".equals(fieldName_)) {
                                    // Both ids are read with getLongValue; an id object with
                                    // neither field leaves both unset.
                                    FansId fansId = new FansId();
                                    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                                        String fieldName__ = jsonParser.getCurrentName();
                                        jsonParser.nextToken();
                                        if ("userId".equals(fieldName__)) {
                                            fansId.setUserId(jsonParser.getLongValue());
                                        } else if ("fansId".equals(fieldName__)) {
                                            fansId.setFansId(jsonParser.getLongValue());
                                        }
                                    }
                                    fans.setId(fansId);
                                } else if ("userByUserId".equals(fieldName_)) {
                                    // The User's id is read as a string while userId is a long;
                                    // rank and sex must be numbers.
                                    User user = new User();
                                    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                                        String fieldName__ = jsonParser.getCurrentName();
                                        jsonParser.nextToken();
                                        if ("id".equals(fieldName__)) {
                                            user.setId(jsonParser.getValueAsString());
                                        } else if ("name".equals(fieldName__)) {
                                            user.setName(jsonParser.getValueAsString());
                                        } else if ("nickname".equals(fieldName__)) {
                                            user.setNickname(jsonParser.getValueAsString());
                                        } else if ("portrait".equals(fieldName__)) {
                                            user.setPortrait(jsonParser.getValueAsString());
                                        } else if ("rank".equals(fieldName__)) {
                                            user.setRank(jsonParser.getIntValue());
                                        } else if ("sex".equals(fieldName__)) {
                                            user.setSex(jsonParser.getIntValue());
                                        } else if ("userId".equals(fieldName__)) {
                                            user.setUserId(jsonParser.getLongValue());
                                        }
                                    }
                                    fans.setUserByUserId(user);
                                }
                            }
                            // Added after the element's closing brace, so each Fans holds
                            // everything its object supplied.
                            fs.add(fans);
                        }
                        // The list is set only after the closing bracket, so a failure midway
                        // leaves no result.
                        setResult(fs);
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
