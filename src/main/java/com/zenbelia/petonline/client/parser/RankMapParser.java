/*
 * Turns a JSON response text into this ObjectResult by walking Jackson streaming tokens once. The
 * top-level status, code and message strings go to the inherited setters, and a non-null result
 * array of rank objects becomes a map of Rank beans. Any exception stops the walk, is printed, and
 * has its message stored through setErrorMessage; fields already set stay in place.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Rank;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class RankMapParser extends ObjectResult {

	/**
	 * Shared by all instances; each parse call creates its own parser from it.
	 */
	private static JsonFactory jsonFactory = new JsonFactory();
	
	public RankMapParser(String jsonString) {
		parse(jsonString);
	}
	
	private void parse(String jsonString) {
		try {
			JsonParser jp = jsonFactory.createParser(jsonString);
	        // Consumes the root START_OBJECT so the loop below starts on the first field name and
	        // stops at the matching root END_OBJECT.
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
	            } else if ("result".equals(fname)&&jp.getCurrentToken()!=JsonToken.VALUE_NULL) {
	            	// ranks keyed by "<type>_<rank>"
	            	Map result = new HashMap();
	                // Each pass steps from START_ARRAY or from the previous element's END_OBJECT
	                // onto the next element's START_OBJECT, and the inner loop reads fields up to
	                // that object's END_OBJECT.
	                while (jp.nextToken() != JsonToken.END_ARRAY) {
	                	Rank item = new Rank();
	                    while (jp.nextToken() != JsonToken.END_OBJECT) {
	        	            String name = jp.getCurrentName();
	        	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	        	            if ("badge".equals(name)) {
	        	            	item.setBadge(jp.getValueAsString());
	        	            } else if ("name".equals(name)) {
	        	            	item.setName(jp.getValueAsString());
	        	            } else if ("point".equals(name)) {
	        	            	// getValueAsInt gives 0 for a null or non-numeric point, while the
	        	            	// getLongValue and getIntValue reads below need a numeric token
	        	            	// and otherwise throw into the catch.
	        	            	item.setPoint(jp.getValueAsInt());
	        	            } else if ("rank".equals(name)) {
	        	            	item.setRank(jp.getValueAsInt());
	        	            } else if ("rankId".equals(name)) {
	        	            	item.setRankId(jp.getLongValue());
	        	            } else if ("type".equals(name)) {
	        	            	item.setType(jp.getIntValue());
	        	            }
	                    }
	                    // For type 2 and rank 5 the key is "2_5"; a later item with the same pair
	                    // replaces the earlier one.
	                    result.put(item.getType()+"_"+item.getRank(), item);
	                }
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
