/*
 * Reads a JSON response for one video's detail with a Jackson streaming parser into the inherited
 * status, code, message and a VideoDetail result. The constructor runs the parse. Nesting in the
 * JSON maps to nested loops: result holds isFans, isFond and video, and video holds a pet with an
 * optional category and a user with an optional region. Each loop reads a field name, advances
 * onto its value, and returns at the closing brace of its own object.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.Region;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.server.controller.data.result.VideoDetail;

public class VideoDetailParser extends ObjectResult  {
	private static JsonFactory jsonFactory = new JsonFactory();
	
	public VideoDetailParser(String json) {
		parseJson(json);
	}	
	
	private void parseJson(String json)  {
		try {
			// 创建Json字符解析器
			JsonParser jsonParser = jsonFactory.createParser(json);
			// Consumes the root's opening brace so each loop pass begins on a field name.
			jsonParser.nextToken();
			while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
				String fieldname = jsonParser.getCurrentName();
				jsonParser.nextToken();
				if("status".equals(fieldname)) { 
					setStatus(jsonParser.getValueAsString());
				}	else if("code".equals(fieldname)) { 
					setCode(jsonParser.getValueAsString());
				}	else if("message".equals(fieldname)) { 
					setMessage(jsonParser.getValueAsString());
				}	else if("result".equals(fieldname)) { 
					// A null result leaves the result unset; any other value must be an object.
					if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
						VideoDetail videoDetail = new VideoDetail();
						while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
							String fieldN = jsonParser.getCurrentName();
							jsonParser.nextToken();
							if("isFans".equals(fieldN)) { 
								// getBooleanValue needs a true or false token; a null or other
								// token throws into the catch below.
								videoDetail.setIsFans(jsonParser.getBooleanValue());
							}	else if("isFond".equals(fieldN)) { 
								videoDetail.setIsFond(jsonParser.getBooleanValue());
							}	else if("video".equals(fieldN)) { 
								// Unlike category and region, video is not tested for null, so its
								// value must be an object.
								Video video = new Video();
								while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
									String fieldNa = jsonParser.getCurrentName();
									jsonParser.nextToken();
									if("addTime".equals(fieldNa)) { 
										video.setAddTime(jsonParser.getLongValue());
									}	else if("descr".equals(fieldNa)) { 
										video.setDescr(jsonParser.getValueAsString());
									}	else if("fond".equals(fieldNa)) { 
										video.setFond(jsonParser.getIntValue());
									}	else if("pet".equals(fieldNa)) { 
										Pet pet = new Pet();
										// pet is not checked for null, so its value must be an
										// object; a null category is skipped.
										while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
											String fieldNam = jsonParser.getCurrentName();
											jsonParser.nextToken();
											// The null test is part of the branch condition, so a
											// null category falls through to the name checks,
											// matches none, and is passed over.
											if("category".equals(fieldNam) && jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) { 
												Category category = new Category();
												while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
													String fieldName = jsonParser.getCurrentName();
													jsonParser.nextToken();
													if("name".equals(fieldName)) { 
														category.setName(jsonParser.getValueAsString());
													}
												}
												pet.setCategory(category);
											}	else if("name".equals(fieldNam)) { 
												pet.setName(jsonParser.getValueAsString());
											}	else if("petId".equals(fieldNam)) { 
												pet.setPetId(jsonParser.getLongValue());
											}	else if("portrait".equals(fieldNam)) { 
												pet.setPortrait(jsonParser.getValueAsString());
											}	else if("rank".equals(fieldNam)) { 
												pet.setRank(jsonParser.getIntValue());
											}	else if("sex".equals(fieldNam)) { 
												pet.setSex(jsonParser.getIntValue());
											}
										}
										video.setPet(pet);
									}	else if("pic".equals(fieldNa)) { 
										video.setPic(jsonParser.getValueAsString());
									}	else if("play".equals(fieldNa)) { 
										video.setPlay(jsonParser.getIntValue());
									}	else if("share".equals(fieldNa)) { 
										video.setShare(jsonParser.getIntValue());
									}	else if("timeLength".equals(fieldNa)) { 
										video.setTimeLength(jsonParser.getIntValue());
									}	else if("user".equals(fieldNa)) { 
										// user, like video, has no null test and must be an
										// object.
										User user = new User();
										while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
											String fieldNam = jsonParser.getCurrentName();
											jsonParser.nextToken();
											if("name".equals(fieldNam)) { 
												user.setName(jsonParser.getValueAsString());
											}	else if("nickname".equals(fieldNam)) { 
												user.setNickname(jsonParser.getValueAsString());
											}	else if("portrait".equals(fieldNam)) { 
												user.setPortrait(jsonParser.getValueAsString());
											}	else if("region".equals(fieldNam)) { 
												// Region is tested inside its branch, so a null
												// region is consumed here and the user's region
												// stays unset.
												if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
													Region region = new Region();
													while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
														String fieldName = jsonParser.getCurrentName();
														jsonParser.nextToken();
														if("name".equals(fieldName)) { 
															region.setName(jsonParser.getValueAsString());
														}	else if("namePath".equals(fieldName)) { 
															region.setNamePath(jsonParser.getValueAsString());
														}
													}
													user.setRegion(region);
												}	
											}	else if("userId".equals(fieldNam)) { 
												user.setUserId(jsonParser.getLongValue());
											}
										}
										video.setUser(user);
									}	else if("video".equals(fieldNa)) { 
										video.setVideo(jsonParser.getValueAsString());
									}	else if("videoId".equals(fieldNa)) { 
										video.setVideoId(jsonParser.getLongValue());
									}
								}
								videoDetail.setVideo(video);
							}
						}
						// Set only after the result object's closing brace, so an error midway
						// leaves no result.
						setResult(videoDetail);
					}	
				}	
			}
			jsonParser.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception ends parsing; earlier status, code and message stay set and the
			// exception message is stored.
			setErrorMessage(e.getMessage());
		}
	}
}
