/*
 * Parses a JSON response text into this ListResult in a single forward pass of Jackson tokens.
 * Status, code and message go to the inherited setters, and a non-null result array becomes a List
 * of Region beans in array order. Unmatched fields with scalar values are passed over. Any
 * exception is printed and its message stored with setErrorMessage.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Region;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class RegionListParser extends ListResult {

	/**
	 * Shared by all instances; each parse call creates its own parser from it.
	 */
	private static JsonFactory jsonFactory = new JsonFactory();
	
	public RegionListParser(String jsonString) {
		parse(jsonString);
	}
	
	private void parse(String jsonString) {
		try {
			JsonParser jp = jsonFactory.createParser(jsonString);
	        // Consumes the root START_OBJECT so each loop pass starts on a field name and the loop
	        // ends at the root END_OBJECT.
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
	            	// The list is handed to setResult only after the whole array is read, so a
	            	// failure midway leaves the result unset, while an empty array yields an empty
	            	// list.
	            	List result = new ArrayList();
	                while (jp.nextToken() != JsonToken.END_ARRAY) {
	                	Region item = new Region();
	                    while (jp.nextToken() != JsonToken.END_OBJECT) {
	        	            String name = jp.getCurrentName();
	        	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	        	            if ("name".equals(name)) {
	        	            	item.setName(jp.getValueAsString());
	        	            } else if ("namePath".equals(name)) {
	        	            	item.setNamePath(jp.getValueAsString());
	        	            } else if ("parentId".equals(name)) {
	        	            	// parentId, regionId and type must be numeric tokens; a JSON null
	        	            	// there makes getLongValue or getIntValue throw and ends the parse
	        	            	// in the catch.
	        	            	item.setParentId(jp.getLongValue());
	        	            } else if ("regionId".equals(name)) {
	        	            	item.setRegionId(jp.getLongValue());
	        	            } else if ("type".equals(name)) {
	        	            	item.setType(jp.getIntValue());
	        	            }
	                    }
	                    result.add(item);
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
