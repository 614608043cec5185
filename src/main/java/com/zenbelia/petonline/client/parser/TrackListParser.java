/*
 * Parses a paged JSON response of tracks into this ListResult in one forward pass of Jackson
 * tokens. It reads the status, code and message strings, a pageInfo object into a PageInfo, and a
 * result array whose objects become Track beans in array order. Each nested loop stops at its own
 * closing token, so the outer loop resumes on the next top-level field. Any exception is printed
 * and its message stored with setErrorMessage.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Track;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TrackListParser extends ListResult {

	private static JsonFactory jsonFactory = new JsonFactory();
	
	public TrackListParser(String jsonString) {
		parse(jsonString);
	}
	
	private void parse(String jsonString) {
		try {
			JsonParser jp = jsonFactory.createParser(jsonString);
	        // Consumes the root START_OBJECT so the loop starts on a field name.
	        jp.nextToken();
	        while (jp.nextToken() != JsonToken.END_OBJECT) {
	            String fname = jp.getCurrentName();
	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	            if ("status".equals(fname)) {
	            	this.setStatus(jp.getValueAsString());
	            } else if ("code".equals(fname)) {
	            	this.setCode(jp.getValueAsString());
	            } else if ("message".equals(fname)) {
	            	this.setMessage(jp.getValueAsString());
	            } else if ("pageInfo".equals(fname) && jp.getCurrentToken() != JsonToken.VALUE_NULL) {
	            	// Set only after its closing brace. Its integer fields need numeric tokens,
	            	// since getIntValue throws on null or on a value beyond int range.
	            	PageInfo pageInfo = new PageInfo();
                    while (jp.nextToken() != JsonToken.END_OBJECT) {
        	            String name = jp.getCurrentName();
        	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
        	            if ("pageSize".equals(name)) {
        	            	pageInfo.setPageSize(jp.getIntValue());
        	            } else if ("nowPage".equals(name)) {
        	            	pageInfo.setNowPage(jp.getIntValue());
        	            } else if ("totalResult".equals(name)) {
        	            	pageInfo.setTotalResult(jp.getIntValue());
        	            } else if ("orderField".equals(name)) {
        	            	pageInfo.setOrderField(jp.getValueAsString());
        	            } else if ("orderType".equals(name)) {
        	            	pageInfo.setOrderType(jp.getIntValue());
        	            }
                    }
                    this.setPageInfo(pageInfo);
                } else if ("result".equals(fname)&&jp.getCurrentToken()!=JsonToken.VALUE_NULL) {
	            	List result = new ArrayList();
	                // Each pass lands on the next track's START_OBJECT; the END_ARRAY ends it, so
	                // an empty array gives an empty list.
	                while (jp.nextToken() != JsonToken.END_ARRAY) {
	                	Track item = new Track();
	                    while (jp.nextToken() != JsonToken.END_OBJECT) {
	        	            String name = jp.getCurrentName();
	        	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	        	            if ("address".equals(name)) {
	        	            	item.setAddress(jp.getValueAsString());
	        	            } else if ("locateTime".equals(name)) {
	        	            	item.setLocateTime(jp.getLongValue());
	        	            } else if ("location".equals(name)) {
	        	            	// getText returns the current token's raw text, so a string
	        	            	// location is stored as-is and a numeric one as its digits.
	        	            	item.setLocation(jp.getText());
	        	            } else if ("radius".equals(name)) {
	        	            	// getValueAsInt turns a null or non-numeric radius into 0 and a
	        	            	// numeric string such as "30" into 30, unlike the getLongValue and
	        	            	// getIntValue reads beside it, which throw on such input.
	        	            	item.setRadius(jp.getValueAsInt());
	        	            } else if ("trackId".equals(name)) {
	        	            	item.setTrackId(jp.getLongValue());
	        	            } else if ("type".equals(name)) {
	        	            	item.setType(jp.getIntValue());
	        	            }
	                    }
	                    result.add(item);
	                }
	                // Reached only after the whole array, so a mid-array failure leaves no result.
	                this.setResult(result);
	            }
	        }
	        jp.close();
		} catch(Exception e) {
			e.printStackTrace();
			this.setErrorMessage(e.getMessage());
		}
	}
	
}
