/*
 * Turns a JSON list response into the fields of a ListResult: status, code and message strings, a
 * PageInfo for paging, and a list of Fond entries. Each Fond carries a composite id, a user and an
 * optional video. One streaming parser reads the text in a single pass, and each nested object
 * gets its own loop that reads keys until its END_OBJECT. Every loop must stop exactly on its
 * closing token so that the enclosing loop resumes at the next key. Any failure is caught and
 * stored as the error message instead of being thrown.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Fond;
import com.zenbelia.petonline.common.entity.beans.FondId;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

public class FondListResult extends ListResult {
    /**
     * Shared by all instances but used only to create parsers; each parse call gets its own
     * parser, so no parse state is carried between instances.
     */
    private static JsonFactory factory = new JsonFactory();

    public FondListResult(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser parser = factory.createParser(json);
            // Consumes the top-level START_OBJECT so that the loop below starts on the first key.
            parser.nextToken();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // Moves from the FIELD_NAME to its value. A scalar is read in place, while for an
                // object or array the current token becomes its start marker and a nested loop
                // reads on from there.
                parser.nextToken();
                if ("status".equals(fieldName))
                    setStatus(parser.getValueAsString());
                else if ("code".equals(fieldName)) {
                    setCode(parser.getValueAsString());
                } else if ("message".equals(fieldName)) {
                    setMessage(parser.getValueAsString());
                } else if ("pageInfo".equals(fieldName) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // Keys not listed below keep the PageInfo defaults; for example
                    // {"pageSize":10,"nowPage":2} sets only pageSize 10 and nowPage 2.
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
                    // Each pass of the loop below lands on an element's START_OBJECT or on
                    // END_ARRAY, which ends the list. An empty array gives an empty list, and a
                    // null result skips this branch and leaves the result unset.
                    List<Fond> result = new ArrayList<Fond>();
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        Fond fond = new Fond();
                        // Reads the keys of one Fond. Unknown keys with scalar values fall
                        // through, because the next nextToken moves past them.
                        while (parser.nextToken() != JsonToken.END_OBJECT) {
                            String resultField = parser.getCurrentName();
                            parser.nextToken();
                            if ("addTime".equals(resultField))
                                fond.setAddTime(parser.getLongValue());
                            else if ("id".equals(resultField)) {
                                // The composite id is a nested object; {"userId":5,"videoId":9}
                                // yields a FondId with userId 5 and videoId 9.
                                FondId id = new FondId();
                                while (parser.nextToken() != JsonToken.END_OBJECT) {
                                    String idField = parser.getCurrentName();
                                    parser.nextToken();
                                    if ("userId".equals(idField))
                                        id.setUserId(parser.getLongValue());
                                    else if ("videoId".equals(idField))
                                        id.setVideoId(parser.getLongValue());
                                }
                                fond.setId(id);
                            } else if ("toUserId".equals(resultField))
                                fond.setToUserId(parser.getLongValue());
                            else if ("user".equals(resultField)) {
                                // Only name, nickname, portrait, sex and userId are copied into
                                // the User, and other scalar keys are passed over.
                                User user = new User();
                                while (parser.nextToken() != JsonToken.END_OBJECT) {
                                    String userField = parser.getCurrentName();
                                    parser.nextToken();
                                    if ("name".equals(userField))
                                        user.setName(parser.getValueAsString());
                                    else if ("nickname".equals(userField))
                                        user.setNickname(parser.getValueAsString());
                                    else if ("portrait".equals(userField))
                                        user.setPortrait(parser.getValueAsString());
                                    else if ("sex".equals(userField))
                                        user.setSex(parser.getIntValue());
                                    else if ("userId".equals(userField))
                                        user.setUserId(parser.getLongValue());
                                }
                                fond.setUser(user);
                            } else if ("video".equals(resultField) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                                // Reached only when video is an object; a null video leaves it
                                // unset on the Fond.
                                Video video = new Video();
                                while (parser.nextToken() != JsonToken.END_OBJECT) {
                                    String videoField = parser.getCurrentName();
                                    parser.nextToken();
                                    if ("descr".equals(videoField))
                                        video.setDescr(parser.getValueAsString());
                                    else if ("pic".equals(videoField))
                                        video.setPic(parser.getValueAsString());
                                    else if ("videoId".equals(videoField))
                                        video.setVideoId(parser.getLongValue());
                                }
                                fond.setVideo(video);
                            }
                        }
                        // Added only after the element's END_OBJECT, so each stored Fond holds
                        // every key that element had.
                        result.add(fond);
                    }
                    setResult(result);
                }
            }
            parser.close();
        } catch (Exception e) {
            // getIntValue and getLongValue throw on non-numeric values, so a wrong value type also
            // ends up here. Values set before the failure stay set, and the error message is the
            // exception's message.
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
