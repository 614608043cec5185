/*
 * Parses a paged JSON response of reviews into this ListResult with one forward pass of Jackson
 * tokens. The top-level object supplies status, code and message strings, a pageInfo object read
 * into a PageInfo, and a result array whose objects become Review beans. Each review nests its
 * author, its receiving user and its video as User and Video beans. Every nested object is read by
 * its own loop that stops at its END_OBJECT, so control returns to the enclosing loop on the next
 * field. Any exception is printed and its message stored with setErrorMessage, keeping whatever
 * was set before it.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ReviewListParser extends ListResult {

	/**
	 * Shared by all instances; each parse call creates its own parser from it.
	 */
	private static JsonFactory jsonFactory = new JsonFactory();
	
	public ReviewListParser(String jsonString) {
		parse(jsonString);
	}
	
	private void parse(String jsonString) {
		try {
			JsonParser jp = jsonFactory.createParser(jsonString);
	        // Consumes the root START_OBJECT so the loop starts on a field name and stops at the
	        // root END_OBJECT.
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
	            	// Filled field by field and set only once its closing brace is reached.
	            	// pageSize, nowPage, totalResult and orderType need integer tokens: a null, or
	            	// a number beyond int range, makes getIntValue throw into the catch.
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
	            	// Keeps array order; an empty array still yields an empty list rather than no
	            	// result.
	            	List result = new ArrayList();
	                // Each pass moves from START_ARRAY or the previous review's END_OBJECT onto
	                // the next review's START_OBJECT, and the inner loop reads up to that review's
	                // END_OBJECT.
	                while (jp.nextToken() != JsonToken.END_ARRAY) {
	                	Review item = new Review();
	                    while (jp.nextToken() != JsonToken.END_OBJECT) {
	        	            String name = jp.getCurrentName();
	        	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	        	            if ("addTime".equals(name)) {
	        	            	// addTime and reviewId are read as longs straight from the token,
	        	            	// so they must be JSON numbers.
	        	            	item.setAddTime(jp.getLongValue());
	        	            } else if ("content".equals(name)) {
	        	            	item.setContent(jp.getValueAsString());
	        	            } else if ("reviewId".equals(name)) {
	        	            	item.setReviewId(jp.getLongValue());
	        	            } else if ("userByUserId".equals(name)) {
	        	            	// Only nickname, portrait, sex and userId are kept from the
	        	            	// author; sex and userId must be numeric.
	        	            	User obj = new User();
	        	            	while (jp.nextToken() != JsonToken.END_OBJECT) {
	        	        	        String name1 = jp.getCurrentName();
	        	        	        jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	        	        	        if ("nickname".equals(name1)) {
	        	        	        	obj.setNickname(jp.getValueAsString());
	        	        	        } else if ("portrait".equals(name1)) {
	        	        	        	obj.setPortrait(jp.getValueAsString());
	        	        	        } else if ("sex".equals(name1)) {
	        	        	        	obj.setSex(jp.getIntValue());
	        	        	        } else if ("userId".equals(name1)) {
	        	        	        	obj.setUserId(jp.getLongValue());
	        	        	        }
	        	            	}
	        	            	item.setUserByUserId(obj);
	        	            } else if ("userByToUserId".equals(name)&&jp.getCurrentToken()!=JsonToken.VALUE_NULL) {
	        	            	User obj = new User();
	        	            	while (jp.nextToken() != JsonToken.END_OBJECT) {
	        	        	        String name1 = jp.getCurrentName();
	        	        	        jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	        	        	        if ("nickname".equals(name1)) {
	        	        	        	obj.setNickname(jp.getValueAsString());
	        	        	        } else if ("portrait".equals(name1)) {
	        	        	        	obj.setPortrait(jp.getValueAsString());
	        	        	        } else if ("sex".equals(name1)) {
	        	        	        	obj.setSex(jp.getIntValue());
	        	        	        } else if ("userId".equals(name1)) {
	        	        	        	obj.setUserId(jp.getLongValue());
	        	        	        }
	        	            	}
	        	            	item.setUserByToUserId(obj);
	        	            } else if ("video".equals(name)) {
	        	            	// Only pic and videoId are kept from the nested video.
	        	            	Video obj = new Video();
	        	            	while (jp.nextToken() != JsonToken.END_OBJECT) {
	        	        	        String name1 = jp.getCurrentName();
	        	        	        jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	        	        	        if ("pic".equals(name1)) {
	        	        	        	obj.setPic(jp.getValueAsString());
	        	        	        } else if ("videoId".equals(name1)) {
	        	        	        	obj.setVideoId(jp.getLongValue());
	        	        	        }
	        	            	}
	        	            	item.setVideo(obj);
	        	            }
	                    }
	                    result.add(item);
	                }
	                // Reached only after the whole array is read, so a failure in any element
	                // leaves the result unset.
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
