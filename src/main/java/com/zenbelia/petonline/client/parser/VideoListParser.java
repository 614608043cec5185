/*
 * Reads a JSON response for a list of videos with a Jackson streaming parser into the inherited
 * status, code, message, page info and Video list. It walks tokens the same way as the user list
 * parser: step onto a field name, advance to its value, dispatch on the name. Each video element
 * keeps only its id, picture, video, description and a pet.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

public class VideoListParser extends ListResult  {
	private static JsonFactory jsonFactory = new JsonFactory();
	
	public VideoListParser(String json) {
		parseJson(json);
	}	
	
	private void parseJson(String json)  {
		try {
			// 创建Json字符解析器
			JsonParser jsonParser = jsonFactory.createParser(json);
			// Consumes the root's opening brace so the loop begins on a field name.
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
				}	else if("pageInfo".equals(fieldname) && jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) { 
					PageInfo pageInfo = new PageInfo();
					while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
						String fieldN = jsonParser.getCurrentName();
						jsonParser.nextToken();
						if("pageSize".equals(fieldN)) { 
							pageInfo.setPageSize(jsonParser.getIntValue());
						}	else if("nowPage".equals(fieldN)) { 
							pageInfo.setNowPage(jsonParser.getIntValue());
						}	else if("totalResult".equals(fieldN)) { 
							pageInfo.setTotalResult(jsonParser.getIntValue());
						}	else if("orderField".equals(fieldN)) { 
							pageInfo.setOrderField(jsonParser.getValueAsString());
						}	else if("orderType".equals(fieldN)) { 
							pageInfo.setOrderType(jsonParser.getIntValue());
						}	
					}
					setPageInfo(pageInfo);
				}	else if("result".equals(fieldname)) { 
					// 当前类型为开始数组
					if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
						List<Video> list = new ArrayList<Video>();
						// 一直到数组的结束
						while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
						// Each array element must be an object; its fields fill a new Video until
						// the element's closing brace.
						Video video = new Video();
						while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
						String fieldN = jsonParser.getCurrentName();
						jsonParser.nextToken();
							if("videoId".equals(fieldN)) { 
								video.setVideoId(jsonParser.getLongValue());
							}else if("pic".equals(fieldN)) { 
								video.setPic(jsonParser.getValueAsString());
							}else if("video".equals(fieldN)) { 
								video.setVideo(jsonParser.getValueAsString());
							}else if("descr".equals(fieldN)) { 
								video.setDescr(jsonParser.getValueAsString());
							}else if("pet".equals(fieldN)) { 
								// pet has no null test, so its value must be an object; only petId
								// and portrait are kept from it.
								Pet pet = new Pet();
								while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
								String fieldNa = jsonParser.getCurrentName();
								jsonParser.nextToken();
									if("petId".equals(fieldNa)) { 
										pet.setPetId(jsonParser.getLongValue());
									}else if("portrait".equals(fieldNa)) { 
										pet.setPortrait(jsonParser.getValueAsString());
									}
								}
								video.setPet(pet);
							}
						}
						list.add(video);
						}
						// Set only once the closing bracket is reached, so an empty array yields
						// an empty list and a null result leaves none.
						setResult(list);
					}	
				}	
			}
			jsonParser.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception ends parsing; fields read before it stay set and its message is
			// stored.
			setErrorMessage(e.getMessage());
		}
	}
}
