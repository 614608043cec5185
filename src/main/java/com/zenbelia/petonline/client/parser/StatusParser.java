/*
 * Parses a JSON response that carries only status, code and message strings into this
 * StatusResult, passing over other scalar fields. Any exception is printed and its message stored
 * with setErrorMessage.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class StatusParser extends StatusResult {

	private static JsonFactory jsonFactory = new JsonFactory();
	
	public StatusParser(String jsonString) {
		parse(jsonString);
	}
	
	private void parse(String jsonString) {
		try {
			JsonParser jp = jsonFactory.createParser(jsonString);
	        // Skips the root START_OBJECT so each loop pass starts on a field name and the loop
	        // stops at the root END_OBJECT.
	        jp.nextToken();
	        while (jp.nextToken() != JsonToken.END_OBJECT) {
	            String name = jp.getCurrentName();
	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	            if ("status".equals(name)) {
	            	this.setStatus(jp.getValueAsString());
	            } else if ("code".equals(name)) {
	            	this.setCode(jp.getValueAsString());
	            } else if ("message".equals(name)) {
	            	this.setMessage(jp.getValueAsString());
	            }
	        }
	        jp.close();
		} catch(Exception e) {
			e.printStackTrace();
			this.setErrorMessage(e.getMessage());
		}
	}
	
}
