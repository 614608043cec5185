/*
 * Parses a response whose result is a single Pet, including its nested category and owning user,
 * into an ObjectResult. Each object level gets its own loop that reads a key, steps to its value
 * and stops at END_OBJECT, so the enclosing loop resumes on the next key. A null result or
 * category is skipped, and any failure is caught and stored as the error message.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class PetResult extends ObjectResult {
    /**
     * Used only to create a new parser on each call, so instances share no parse state.
     */
    private static JsonFactory factory = new JsonFactory();

    public PetResult(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser parser = factory.createParser(json);
            // Consumes the START_OBJECT of the response.
            parser.nextToken();
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                // Moves from the key to its value before any setter reads it.
                parser.nextToken();
                if ("status".equals(fieldName))
                    setStatus(parser.getValueAsString());
                else if ("code".equals(fieldName)) {
                    setCode(parser.getValueAsString());
                } else if ("message".equals(fieldName)) {
                    setMessage(parser.getValueAsString());
                } else if ("result".equals(fieldName) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // Keys absent from the result object keep the Pet defaults.
                    Pet pet = new Pet();
                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        String resultField = parser.getCurrentName();
                        parser.nextToken();
                        // age, rank and petId use getIntValue or getLongValue and throw on
                        // non-numeric values, while sex uses getValueAsInt, which gives 0 for such
                        // values instead.
                        if ("age".equals(resultField))
                            pet.setAge(parser.getIntValue());
                        else if ("category".equals(resultField) && parser.getCurrentToken() != JsonToken.VALUE_NULL) {
                            // A null category leaves it unset. Only categoryId and name are read,
                            // and other scalar keys are ignored.
                            Category category = new Category();
                            while (parser.nextToken() != JsonToken.END_OBJECT) {
                                String categoryField = parser.getCurrentName();
                                parser.nextToken();
                                // For example, {"categoryId":4,"name":"x"} sets categoryId 4 and
                                // name x.
                                if ("categoryId".equals(categoryField))
                                    category.setCategoryId(parser.getLongValue());
                                else if ("name".equals(categoryField))
                                    category.setName(parser.getValueAsString());
                            }
                            pet.setCategory(category);
                        } else if ("rank".equals(resultField))
                            pet.setRank(parser.getIntValue());
                        else if ("name".equals(resultField))
                            pet.setName(parser.getValueAsString());
                        else if ("petId".equals(resultField))
                            pet.setPetId(parser.getLongValue());
                        else if ("portrait".equals(resultField))
                            pet.setPortrait(parser.getValueAsString());
                        else if ("sex".equals(resultField))
                            pet.setSex(parser.getValueAsInt());
                        else if ("user".equals(resultField)) {
                            // Only nickname, portrait and userId are copied into the User, and
                            // other scalar keys are passed over.
                            User user = new User();
                            while (parser.nextToken() != JsonToken.END_OBJECT) {
                                String userField = parser.getCurrentName();
                                parser.nextToken();
                                if ("nickname".equals(userField))
                                    user.setNickname(parser.getValueAsString());
                                else if ("portrait".equals(userField))
                                    user.setPortrait(parser.getValueAsString());
                                else if ("userId".equals(userField))
                                    user.setUserId(parser.getLongValue());

                            }
                            pet.setUser(user);
                        }
                    }
                    // Set only after the whole result object has been read.
                    setResult(pet);
                }
            }
            // Reached only when the top-level object closes without an exception.
            parser.close();
        } catch (Exception e) {
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
