/*
 * Reads a response whose result holds unread counts for fonds, notices and reviews plus the most
 * recent Notice, and stores them as a NewMsgCount. The top level and each nested object are walked
 * with the same key-then-value loop, each one ending on its own END_OBJECT. A null result or
 * latestNotice is skipped, and failures are caught and stored as the error message.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Notice;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.server.controller.data.result.NewMsgCount;

public class NewMsgCountResult extends ObjectResult {
    private static JsonFactory factory = new JsonFactory();

    public NewMsgCountResult(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser parser = factory.createParser(json);
            // Consumes the opening START_OBJECT so that the loop starts at the first key.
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
                    // Keys missing from the result object leave the NewMsgCount defaults.
                    NewMsgCount newMsgCount = new NewMsgCount();
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        String resultField = parser.getCurrentName();
                        parser.nextToken();
                        // The counts use getValueAsInt, which turns values it cannot read as a
                        // number, such as null, into 0 instead of throwing;
                        // {"fond":3,"notice":null} gives fond 3 and notice 0.
                        if ("fond".equals(resultField))
                            newMsgCount.setFond(parser.getValueAsInt());
                        else if ("notice".equals(resultField))
                            newMsgCount.setNotice(parser.getValueAsInt());
                        else if ("review".equals(resultField))
                            newMsgCount.setReview(parser.getValueAsInt());
                        else if ("latestNotice".equals(resultField) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                            // Built only when latestNotice is an object; a null value leaves it
                            // unset.
                            Notice notice = new Notice();
                            while (parser.nextToken() != JsonToken.END_OBJECT) {
                                String noticeField = parser.getCurrentName();
                                parser.nextToken();
                                // addTime and noticeId use getLongValue, which throws on
                                // non-numeric values and sends the parse to the catch block.
                                if ("addTime".equals(noticeField))
                                    notice.setAddTime(parser.getLongValue());
                                else if ("content".equals(noticeField))
                                    notice.setContent(parser.getText());
                                else if ("noticeId".equals(noticeField))
                                    notice.setNoticeId(parser.getLongValue());
                            }
                            newMsgCount.setLatestNotice(notice);
                        }
                    }
                    // Set only after the whole result object is read, so a failure partway through
                    // leaves no result.
                    setResult(newMsgCount);
                }
            }
            parser.close();
        } catch (Exception e) {
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
