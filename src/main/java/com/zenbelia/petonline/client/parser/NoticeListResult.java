/*
 * Parses a paged notice list response into the ListResult fields: status, code and message
 * strings, an optional PageInfo and a list of Notice entries. A single streaming parser reads the
 * text once. Nested loops handle the paging object, the result array and each notice, and every
 * loop ends on its own closing token. Errors are caught and stored as the error message.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Notice;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

public class NoticeListResult extends ListResult {
    private static JsonFactory factory = new JsonFactory();

    public NoticeListResult(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser parser = factory.createParser(json);
            // Moves past the opening START_OBJECT so that the loop begins at the first key.
            parser.nextToken();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // Advances from the key to its value, which is where each setter below reads.
                parser.nextToken();
                if ("status".equals(fieldName))
                    setStatus(parser.getValueAsString());
                else if ("code".equals(fieldName)) {
                    setCode(parser.getValueAsString());
                } else if ("message".equals(fieldName)) {
                    setMessage(parser.getValueAsString());
                } else if ("pageInfo".equals(fieldName) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // A null pageInfo is skipped. Keys it does not list leave the
                    // PageInfo defaults.
                    PageInfo pageInfo = new PageInfo();
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        String pageInfoField = parser.getCurrentName();
                        parser.nextToken();
                        // pageSize, nowPage, totalResult and orderType use getIntValue and throw
                        // on non-numeric values; {"nowPage":3,"totalResult":41} sets only those
                        // two.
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
                    // An empty array gives an empty list, and a null result skips this branch and
                    // leaves the result unset.
                    List<Notice> result = new ArrayList<Notice>();
                    // Each pass starts on an element's START_OBJECT, and END_ARRAY ends the list.
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        Notice notice = new Notice();
                        // Reads the keys of one notice; other scalar keys are passed over without
                        // being stored.
                        while (parser.nextToken() != JsonToken.END_OBJECT) {
                            String resultField = parser.getCurrentName();
                            parser.nextToken();
                            if ("addTime".equals(resultField))
                                notice.setAddTime(parser.getLongValue());
                            else if ("content".equals(resultField))
                                notice.setContent(parser.getValueAsString());
                            else if ("noticeId".equals(resultField))
                                notice.setNoticeId(parser.getLongValue());
                        }
                        result.add(notice);
                    }
                    setResult(result);
                }
            }
            parser.close();
        } catch (Exception e) {
            // Values set before the failure stay set, and the error message is the exception's
            // message.
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
