/*
 * Parses a JSON response whose result is a single scalar, storing it as text in the second slot of
 * a TextPair beside the status, code and message strings.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.client.model.TextPair;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

@SuppressWarnings("unchecked")
public class ResultObjectParser extends ObjectResult {

	private static JsonFactory jsonFactory = new JsonFactory();
	
	/**
	 * Leaves every field at its default, since parse is private and only the String constructor
	 * calls it.
	 */
	public ResultObjectParser() {}
	
	public ResultObjectParser(String jsonString) {
		parse(jsonString);
	}
	
	private void parse(String jsonString) {
		try {
			JsonParser jp = jsonFactory.createParser(jsonString);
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
	            	TextPair result = new TextPair();
	            	// getValueAsString turns a number or boolean into its text; only the second
	            	// slot of the pair is filled.
	            	result.setSecond(jp.getValueAsString());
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
