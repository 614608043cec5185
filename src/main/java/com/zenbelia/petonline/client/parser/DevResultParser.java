/*
 * Parses a response JSON object into this ObjectResult, building a Dev from its result field along
 * with an optional nested Pet. Status, code and message are copied as strings. The result object's
 * numeric and boolean fields go through Jackson's strict getters, and the pet object is read for
 * name, petId and portrait. A failure anywhere is printed and its message stored via
 * setErrorMessage, and setResult is reached only after the whole result object is read.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class DevResultParser extends ObjectResult {
    private static JsonFactory jsonFactory = new JsonFactory();

    public DevResultParser(String json) {
        parse(json);
    }

    private void parse(String json) {
        try {
            JsonParser jsonParser = jsonFactory.createParser(json);
            // Consumes the opening brace of the top-level object.
            jsonParser.nextToken();
            String fieldName;
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                if ("status".equals(fieldName)) {
                    setStatus(jsonParser.getValueAsString());
                } else if ("code".equals(fieldName)) {
                    setCode(jsonParser.getValueAsString());
                } else if ("message".equals(fieldName)) {
                    setMessage(jsonParser.getValueAsString());
                } else if ("result".equals(fieldName)) {
                    // A null result skips building a Dev, so no result is set.
                    if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                        Dev dev = new Dev();
                        // Field names inside result reuse fieldName; the outer loop reads a fresh
                        // name on each turn.
                        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                            fieldName = jsonParser.getCurrentName();
                            jsonParser.nextToken();
                            if ("devId".equals(fieldName)) {
                                // getLongValue and getIntValue throw when the value is not a
                                // number, JSON null included. The exception reaches the catch
                                // below, and no Dev is set.
                                dev.setDevId(jsonParser.getLongValue());
                            } else if ("electric".equals(fieldName)) {
                                dev.setElectric(jsonParser.getIntValue());
                            } else if ("imsi".equals(fieldName)) {
                                // A JSON null stores no imsi.
                                dev.setImsi(jsonParser.getValueAsString());
                            } else if ("isBluetoothWarnOn".equals(fieldName)) {
                                // getBooleanValue accepts only true or false tokens; anything else
                                // throws the same way.
                                dev.setIsBluetoothWarnOn(jsonParser.getBooleanValue());
                            } else if ("isLivenessOn".equals(fieldName)) {
                                dev.setIsLivenessOn(jsonParser.getBooleanValue());
                            } else if ("isLocatOn".equals(fieldName)) {
                                dev.setIsLocatOn(jsonParser.getBooleanValue());
                            } else if ("light".equals(fieldName)) {
                                dev.setLight(jsonParser.getIntValue());
                            } else if ("liveness".equals(fieldName)) {
                                dev.setLiveness(jsonParser.getIntValue());
                            } else if ("locatPeriod".equals(fieldName)) {
                                dev.setLocatPeriod(jsonParser.getIntValue());
                            } else if ("pace".equals(fieldName)) {
                                dev.setPace(jsonParser.getIntValue());
                            } else if ("pet".equals(fieldName)) {
                                // A null pet leaves the Dev without a pet.
                                if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                                    Pet pet = new Pet();
                                    // Pet fields other than the three handled here are passed over
                                    // when their values are scalars.
                                    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                                        String fieldName_ = jsonParser.getCurrentName();
                                        jsonParser.nextToken();
                                        if ("name".equals(fieldName_)) {
                                            pet.setName(jsonParser.getValueAsString());
                                        } else if ("petId".equals(fieldName_)) {
                                            // petId also uses the strict getter, so a null id ends
                                            // the whole parse.
                                            pet.setPetId(jsonParser.getLongValue());
                                        } else if ("portrait".equals(fieldName_)) {
                                            pet.setPortrait(jsonParser.getValueAsString());
                                        }
                                    }
                                    dev.setPet(pet);
                                }
                            }
                        }
                        // Reached only after the result object's closing brace, so a partly read
                        // Dev is never set.
                        setResult(dev);
                    }
                }
            }
            jsonParser.close();
        } catch (Exception e) {
            e.printStackTrace();
            setErrorMessage(e.getMessage());
        }
    }
}
