/*
 * Parses a JSON response carrying one user profile into a User bean on this ObjectResult, along
 * with the usual status, code and message strings, in a single forward pass of Jackson tokens. The
 * user object can nest a pets array, each pet can nest a category object, and the user can also
 * nest a region object. Each nested level has its own loop that consumes up to its own closing
 * token, so the enclosing loop resumes on its next field name. Any exception is printed and its
 * message stored with setErrorMessage, keeping what was set before it.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.Region;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

import java.util.HashSet;
import java.util.Set;

public class UserParser extends ObjectResult {

	/**
	 * Shared by all instances; each parse call creates its own parser from it.
	 */
	private static JsonFactory jsonFactory = new JsonFactory();
	
	public UserParser(String jsonString) {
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
	            	User result = new User();
	                // Reads the user's fields up to its END_OBJECT. fans, focus, fond, rank, sex
	                // and userId must be numeric tokens: getIntValue and getLongValue throw on
	                // null or text, and getIntValue also throws on a number beyond int range.
	                while (jp.nextToken() != JsonToken.END_OBJECT) {
	    	            String name = jp.getCurrentName();
	    	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	    	            if ("fans".equals(name)) {
	    	            	result.setFans(jp.getIntValue());
	    	            } else if ("focus".equals(name)) {
	    	            	result.setFocus(jp.getIntValue());
	    	            } else if ("fond".equals(name)) {
	    	            	result.setFond(jp.getIntValue());
	    	            } else if ("id".equals(name)) {
	    	            	// id is kept as text even when the JSON holds a number, because
	    	            	// getValueAsString converts scalars.
	    	            	result.setId(jp.getValueAsString());
	    	            } else if ("name".equals(name)) {
	    	            	result.setName(jp.getValueAsString());
	    	            } else if ("nickname".equals(name)) {
	    	            	result.setNickname(jp.getValueAsString());
	    	            } else if ("pets".equals(name) && jp.getCurrentToken() != JsonToken.VALUE_NULL) {
	    	            	// Pets go into a HashSet, so iteration order need not follow the
	    	            	// array, and whether two pets collapse into one depends on Pet's
	    	            	// equality.
	    	            	Set pets = new HashSet();
	    	            	// Each pass moves onto the next pet's START_OBJECT; the END_ARRAY
	    	            	// stops it, so an empty array gives an empty set.
	    	            	while (jp.nextToken() != JsonToken.END_ARRAY) {
	    	            		Pet obj = new Pet();
	    	            		while (jp.nextToken() != JsonToken.END_OBJECT) {
	    	        	            String name1 = jp.getCurrentName();
	    	        	            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	    	        	            if ("age".equals(name1)) {
	    	        	            	obj.setAge(jp.getIntValue());
	    	        	            } else if ("category".equals(name1) && jp.getCurrentToken() != JsonToken.VALUE_NULL) {
	    	        	            	Category obj1 = new Category();
	    	        	            	while (jp.nextToken() != JsonToken.END_OBJECT) {
		    	        	        	        String name2 = jp.getCurrentName();
		    	        	        	        jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
		    	        	        	        if ("categoryId".equals(name2)) {
		    	        	        	        	obj1.setCategoryId(jp.getLongValue());
		    	        	        	        } else if ("name".equals(name2)) {
		    	        	        	        	obj1.setName(jp.getValueAsString());
		    	        	        	        }
	    	        	            	}
	    	        	            	obj.setCategory(obj1);
	    	        	            } else if ("name".equals(name1)) {
	    	        	            	obj.setName(jp.getValueAsString());
	    	        	            } else if ("petId".equals(name1)) {
	    	        	            	obj.setPetId(jp.getLongValue());
	    	        	            } else if ("portrait".equals(name1)) {
	    	        	            	obj.setPortrait(jp.getValueAsString());
	    	        	            } else if ("rank".equals(name1)) {
	    	        	            	obj.setRank(jp.getIntValue());
	    	        	            } else if ("sex".equals(name1)) {
	    	        	            	obj.setSex(jp.getIntValue());
	    	        	            }
	    	            		}
	    	            		pets.add(obj);
	    	            	}
	    	            	result.setPets(pets);
	    	            } else if ("portrait".equals(name)) {
	    	            	result.setPortrait(jp.getValueAsString());
	    	            } else if ("rank".equals(name)) {
	    	            	result.setRank(jp.getIntValue());
	    	            } else if ("region".equals(name)&&jp.getCurrentToken()!=JsonToken.VALUE_NULL) {
	    	            	// Only name, namePath and regionId are kept; a null region fails the
	    	            	// test above and leaves the user's region unset.
	    	            	Region obj1 = new Region();
	    	            	while (jp.nextToken() != JsonToken.END_OBJECT) {
	        	        	    String name1 = jp.getCurrentName();
	        	        	    jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
	        	        	    if ("name".equals(name1)) {
	        	        	    	obj1.setName(jp.getValueAsString());
	        	        	    } else if ("namePath".equals(name1)) {
	        	        	    	obj1.setNamePath(jp.getValueAsString());
	        	        	    } else if ("regionId".equals(name1)) {
	        	        	    	obj1.setRegionId(jp.getLongValue());
	        	        	    }
	    	            	}
	    	            	result.setRegion(obj1);
	    	            } else if ("sex".equals(name)) {
	    	            	result.setSex(jp.getIntValue());
	    	            } else if ("sign".equals(name)) {
	    	            	result.setSign(jp.getValueAsString());
	    	            } else if ("userId".equals(name)) {
	    	            	result.setUserId(jp.getLongValue());
	    	            }
	                }
	                // Runs only after the user's closing brace, so a failure anywhere inside
	                // leaves no result.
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
