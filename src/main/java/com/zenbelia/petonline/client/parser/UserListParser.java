/*
 * Reads a JSON response for a list of users with a Jackson streaming parser, filling the inherited
 * status, code, message, page info and User list. The constructor runs the whole parse, so an
 * instance is complete once built. Each loop pass moves onto a field name, reads it, then advances
 * onto its value before dispatching on the name.
 */
package com.zenbelia.petonline.client.parser;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.ArrayList;
import java.util.List;

public class UserListParser extends ListResult  {
	private static JsonFactory jsonFactory = new JsonFactory();
	
	public UserListParser(String json) {
		parseJson(json);
	}	
	
	private void parseJson(String json)  {
		try {
			// 创建Json字符解析器
			JsonParser jsonParser = jsonFactory.createParser(json);
			// Consumes the root's opening brace, so the loop starts on the first field name and
			// stops at the matching closing brace.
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
							// getIntValue needs a numeric token; a null or string here throws into
							// the catch below.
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
						if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
							List<User> list = new ArrayList<User>();
							// 一直到数组的结束
							while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
							// Each element must be an object, read to its closing brace and added
							// in array order: [{"id":"7","rank":2}] gives one User with id 7 and
							// rank 2.
							User user = new User();
							while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
							String fieldN = jsonParser.getCurrentName();
							jsonParser.nextToken();
								if("id".equals(fieldN)) { 
									user.setId(jsonParser.getValueAsString());
								}else if("nickname".equals(fieldN)) { 
									user.setNickname(jsonParser.getValueAsString());
								}else if("portrait".equals(fieldN)) { 
									user.setPortrait(jsonParser.getValueAsString());
								}else if("rank".equals(fieldN)) { 
									user.setRank(jsonParser.getIntValue());
								}else if("sex".equals(fieldN)) { 
									user.setSex(jsonParser.getIntValue());
								}else if("userId".equals(fieldN)) { 
									user.setUserId(jsonParser.getLongValue());
								}
							}
							list.add(user);
							}
							setResult(list);
						}
					}	
				}	
			}
			jsonParser.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Values set before a failure stay; the exception message is stored beside them.
			setErrorMessage(e.getMessage());
		}
	}
}
