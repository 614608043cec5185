/*
 * Parses a JSON response whose result is one track object into a Track bean on this ObjectResult,
 * alongside the status, code and message strings. It reads Jackson tokens in a single forward
 * pass, and any exception is printed and its message stored with setErrorMessage.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Track;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class TrackParser extends ObjectResult {

	private static JsonFactory jsonFactory = new JsonFactory();
	
	public TrackParser(String jsonString) {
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
	            } else if ("result".equals(fname)&&jp.getCurrentToken()!=JsonToken.VALUE_NULL) {
	            	// A JSON null result fails the test above and leaves the result unset.
	            	// Otherwise fields are read up to the track's END_OBJECT, and setResult runs
	            	// only if that point is reached.
	            	Track result = new Track();
	                while (jp.nextToken() != JsonToken.END_OBJECT) {
	    	            String name = jp.getCurrentName();
	    	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	    	            if ("address".equals(name)) {
	    	            	result.setAddress(jp.getValueAsString());
	    	            } else if ("locateTime".equals(name)) {
	    	            	result.setLocateTime(jp.getLongValue());
	    	            } else if ("location".equals(name)) {
	    	            	// getText keeps the raw token text, so a string or numeric location
	    	            	// both arrive as text.
	    	            	result.setLocation(jp.getText());
	    	            } else if ("radius".equals(name)) {
	    	            	// A null or non-numeric radius becomes 0 here instead of throwing.
	    	            	result.setRadius(jp.getValueAsInt());
	    	            } else if ("trackId".equals(name)) {
	    	            	result.setTrackId(jp.getLongValue());
	    	            } else if ("type".equals(name)) {
	    	            	result.setType(jp.getIntValue());
	    	            }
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
