/*
 * Static client for the server's JSON API. Most public methods build a small JSON request body
 * with the shared Jackson factory, post it through the replaceable poster to an endpoint path, and
 * wrap the reply text in a parser object chosen for that endpoint. That object, or null when any
 * step threw, goes through resultChecker.checkStatus, and the value it returns is cast to the
 * caller's result type. Convenience overloads only fill in filter beans and a PageInfo, then
 * delegate to the general list and get methods. The one piece of shared mutable state is
 * currentUserId: login calls and the login checks fill it, and logout resets it and clears the
 * poster's cookies.
 */
package com.zenbelia.petonline.client;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.zenbelia.petonline.client.parser.BooleanResultParser;
import com.zenbelia.petonline.client.parser.CategoryResultParser;
import com.zenbelia.petonline.client.parser.DevResultParser;
import com.zenbelia.petonline.client.parser.FansListResultParser;
import com.zenbelia.petonline.client.parser.FondListResult;
import com.zenbelia.petonline.client.parser.LongResult;
import com.zenbelia.petonline.client.parser.NewMsgCountResult;
import com.zenbelia.petonline.client.parser.NoticeListResult;
import com.zenbelia.petonline.client.parser.PetListResult;
import com.zenbelia.petonline.client.parser.PetResult;
import com.zenbelia.petonline.client.parser.QiniuTokenMapResult;
import com.zenbelia.petonline.client.parser.RankMapParser;
import com.zenbelia.petonline.client.parser.RegionListParser;
import com.zenbelia.petonline.client.parser.ResultObjectParser;
import com.zenbelia.petonline.client.parser.ReviewListParser;
import com.zenbelia.petonline.client.parser.StatusParser;
import com.zenbelia.petonline.client.parser.TrackListParser;
import com.zenbelia.petonline.client.parser.TrackParser;
import com.zenbelia.petonline.client.parser.UploadResult;
import com.zenbelia.petonline.client.parser.UserListParser;
import com.zenbelia.petonline.client.parser.UserParser;
import com.zenbelia.petonline.client.parser.VideoDetailParser;
import com.zenbelia.petonline.client.parser.VideoListParser;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.common.entity.beans.Fans;
import com.zenbelia.petonline.common.entity.beans.Feedback;
import com.zenbelia.petonline.common.entity.beans.Fond;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.Region;
import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.common.entity.coustom.QiniuToken;
import com.zenbelia.petonline.common.entity.coustom.Track4Search;
import com.zenbelia.petonline.framework.hibernate.OrderType;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;
import com.zenbelia.petonline.server.controller.data.form.CusNewMsgCountForm;

import java.io.File;
import java.io.StringWriter;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;

/**
 * 服务器端接口客户端Java实现
 *
 */
public class ApiClient {
	
	/**
	 * One factory serves every request builder below. Each call creates its own short-lived
	 * generator from it, so the factory's configuration is the only thing the methods share when
	 * writing JSON.
	 */
	private static JsonFactory jsonFactory = new JsonFactory();
	
	static {
		jsonFactory.enable(JsonGenerator.Feature.ESCAPE_NON_ASCII);
	}
	
	/**
	 * Transport used by every request in this class. setPoster swaps it for all later calls, and
	 * logout relies on its clearCookies.
	 */
	private static Poster poster = new HttpPoster();
	
	/**
	 * Every request method passes its parser object, or null after a failure, to checkStatus and
	 * returns what comes back. No setter for it is shown, so it keeps this instance.
	 */
	private static Proccess resultChecker = new PassThroughProcess();
	
	/**
	 * Page size used by the overloads that take no pageSize argument; for example,
	 * listFansOfUser(7, 1) asks for page 1 with 20 items.
	 */
	private static int defaultPageSize = 20;
	
	/**
	 * Cached id of the logged-in user, where 0 means not yet known. It is static, so there is one
	 * value for the whole class, shared by every caller.
	 */
	private static long currentUserId = 0;

	/**
	 * Posts an empty body. Any exception, whether from the transport or from the parser
	 * constructor, is printed and turned into a null result before the status check.
	 */
	public static ObjectResult getCategoryRoot() {
		CategoryResultParser result;
		try {
			String json = poster.post("/category/listRoot/json", "");
			result = new CategoryResultParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		// The cast succeeds only if checkStatus hands back an ObjectResult or null; a null result
		// casts without error.
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * Sends {"categoryId":n}; for example, categoryId 3 produces the body {"categoryId":3}.
	 */
	public static ObjectResult getSubCategories(long categoryId) {
		CategoryResultParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("categoryId", categoryId);
			jgen.writeEndObject();
			// close must come before the output is read, because it flushes the generator's
			// buffered text into the StringWriter. Reading it earlier could yield incomplete JSON.
			jgen.close();
			// getOutputTarget returns the StringWriter passed to createGenerator, and
			// String.valueOf turns it into the written JSON text through its toString.
			String json = poster.post("/category/listSon/json", String.valueOf(jgen.getOutputTarget()));
			result = new CategoryResultParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * 检验账号是否已登录
	 */
	@Deprecated
	public static boolean checkLoggedIn() {
		// Any positive cached id counts as logged in, so after a successful login or check this
		// returns without a network call.
		if (currentUserId > 0)
			return true;

		try {
			String json = poster.post("/user/checkLogin/json", "");
			ObjectResult  result = new LongResult(json);
			// Only status "ok" stores the id; any other status falls through to false. A result
			// that is not a Long throws ClassCastException, which the catch below absorbs, so the
			// method also returns false.
			if (result.getStatus().equals("ok")) {
				currentUserId = (Long) result.getResult();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

    /**
     * 监测新消息数量
     *
     * @param cusNewMsgCountForm 包含各种消息的最后一条信息的时间
     * @return 超过相应时间的消息数量
     */
    public static ObjectResult getNewMsgCount(CusNewMsgCountForm cusNewMsgCountForm) {
        // Each of the three timestamps is optional and left out of the body when null; with all
        // three null the body is just {}. A null form makes the first getter throw, which ends in
        // a null result.
        NewMsgCountResult result;
        try {
            StringWriter out = new StringWriter();
            JsonGenerator jgen;
            jgen = jsonFactory.createGenerator(out);
            jgen.writeStartObject();
            if (cusNewMsgCountForm.getFondTime() != null) {
                jgen.writeNumberField("fondTime", cusNewMsgCountForm.getFondTime());
            }
            if (cusNewMsgCountForm.getNoticeTime() != null) {
                jgen.writeNumberField("noticeTime", cusNewMsgCountForm.getNoticeTime());
            }
            if (cusNewMsgCountForm.getReviewTime() != null) {
                jgen.writeNumberField("reviewTime", cusNewMsgCountForm.getReviewTime());
            }
            jgen.writeEndObject();
            jgen.close();
            String json = poster.post("/newMsgCount/json", String.valueOf(jgen.getOutputTarget()));
            result = new NewMsgCountResult(json);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return (ObjectResult) resultChecker.checkStatus(result);
    }

    /**
     * Builds a nested body: bindDev(5, "abc") posts {"imsi":"abc","pet":{"petId":5}}. The string
     * device id is sent as "imsi", while getDev and unbindDev send a numeric devId.
     */
    public static ObjectResult bindDev(long petId, String devId) {
		DevResultParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeStringField("imsi", devId);
			jgen.writeObjectFieldStart("pet");
			jgen.writeNumberField("petId", petId);
			jgen.writeEndObject();
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/dev/bind/json", String.valueOf(jgen.getOutputTarget()));
			result = new DevResultParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * Looks a device up by its numeric id; the type value travels in the query string, not in the
	 * body.
	 */
	public static ObjectResult getDev(long devId) {
		DevResultParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("devId", devId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/dev/one/json?type=0", String.valueOf(jgen.getOutputTarget()));
			result = new DevResultParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * Writes all six device settings on every call, not only changed ones, so the caller should
	 * load the current device first and change only the fields it means to.
	 */
	public static StatusResult editDev(Dev dev) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("devId", dev.getDevId());
			jgen.writeBooleanField("isBluetoothWarnOn", dev.getIsBluetoothWarnOn());
			jgen.writeBooleanField("isLivenessOn", dev.getIsLivenessOn());
			jgen.writeBooleanField("isLocatOn", dev.getIsLocatOn());
			jgen.writeNumberField("light", dev.getLight());
			jgen.writeNumberField("locatPeriod", dev.getLocatPeriod());
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/dev/edit/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		// StatusResult methods return the checker's value without a cast.
		return resultChecker.checkStatus(result);
	}
	
	public static StatusResult unbindDev(long devId) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("devId", devId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/dev/unbind/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}

	/**
	 * Sends only the target userId; the body carries no flag saying whether to add or remove.
	 */
	public static StatusResult addOrDelFans(long userId) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("userId", userId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/fans/addOrDel/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}
	
	/**
	 * Sends both ids in one flat object; the reply is wrapped by the boolean result parser.
	 */
	public static ObjectResult existsFans(long fansId, long userId) {
		BooleanResultParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("fansId", fansId);
			jgen.writeNumberField("userId", userId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/fans/exists/json", String.valueOf(jgen.getOutputTarget()));
			result = new BooleanResultParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * General fans query: the pageInfo and object parts are each omitted when null, and of the
	 * condition only userByFansId.userId is written.
	 */
	public static ListResult listFans(Fans objectCondition, PageInfo pageInfo) {
		FansListResultParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (pageInfo != null) {
				jgen.writeObjectFieldStart("pageInfo");
				jgen.writeNumberField("pageSize", pageInfo.getPageSize());
				jgen.writeNumberField("nowPage", pageInfo.getNowPage());
				jgen.writeStringField("orderField", pageInfo.getOrderField());
				// The order type is sent as its enum ordinal, not its name. A PageInfo with no
				// order type makes ordinal() throw inside the try, which ends in a null result.
				jgen.writeNumberField("orderType", pageInfo.getOrderType().ordinal());
				jgen.writeEndObject();
			}
			if (objectCondition != null) {
				jgen.writeObjectFieldStart("object");
				if (objectCondition.getUserByFansId() != null) {
					jgen.writeObjectFieldStart("userByFansId");
					if (objectCondition.getUserByFansId().getUserId() != null) {
						jgen.writeNumberField("userId", objectCondition.getUserByFansId().getUserId());
					}
					jgen.writeEndObject();
				}
				jgen.writeEndObject();
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/fans/list/json?type=0", String.valueOf(jgen.getOutputTarget()));
			result = new FansListResultParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ListResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * 获取某用户的粉丝列表
	 * @param nowPage 当前页
	 */
	public static ListResult listFansOfUser(long userId, int nowPage) {
	    // Uses defaultPageSize, so page n covers items 20(n-1)+1 to 20n.
	    return listFansOfUser(userId, nowPage, defaultPageSize);
    }

    /**
     * 获取某用户的粉丝列表
     * @param nowPage 当前页
     * @param pageSize 每页项目数
     */
    public static ListResult listFansOfUser(long userId, int nowPage, int pageSize) {
	    // Filters on the user in the userByFansId role and orders by addTime descending, so the
	    // newest rows come first.
	    Fans objectCondition = new Fans();
	    User userByFansId = new User();
	    userByFansId.setUserId(userId);
	    objectCondition.setUserByFansId(userByFansId);
	    PageInfo pageInfo = new PageInfo();
	    pageInfo.setPageSize(pageSize);
	    pageInfo.setNowPage(nowPage);
	    pageInfo.setOrderField("addTime");
	    pageInfo.setOrderType(OrderType.DESC);
	    return listFans(objectCondition, pageInfo);
    }
	
	/**
	 * Each feedback string is written only when non-null, so an empty Feedback bean yields {}.
	 */
	public static StatusResult addFeedback(Feedback feedback) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (feedback.getApp() != null) {
				jgen.writeStringField("app", feedback.getApp());
			}
			if (feedback.getContent() != null) {
				jgen.writeStringField("content", feedback.getContent());
			}
			if (feedback.getDev() != null) {
				jgen.writeStringField("dev", feedback.getDev());
			}
			if (feedback.getOs() != null) {
				jgen.writeStringField("os", feedback.getOs());
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/feedback/add/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}
	
	/**
	 * Sends only the video id; the reply is parsed as a plain status.
	 */
	public static StatusResult addFond(long videoId) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("videoId", videoId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/fond/add/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}

	/**
	 * General fond query; the type argument is appended to the path as ?type=n. The condition can
	 * filter by toUserId, video.videoId and user.userId, and a nested object is still opened when
	 * its id is null, which produces an empty {} for it.
	 */
	public static ListResult listFond(Fond objectCondition, PageInfo pageInfo, String searchWord, int type) {
		FondListResult result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (pageInfo != null) {
				jgen.writeObjectFieldStart("pageInfo");
				jgen.writeNumberField("pageSize", pageInfo.getPageSize());
				jgen.writeNumberField("nowPage", pageInfo.getNowPage());
				jgen.writeStringField("orderField", pageInfo.getOrderField());
				jgen.writeNumberField("orderType", pageInfo.getOrderType().ordinal());
				jgen.writeEndObject();
			}
			if (objectCondition != null) {
				jgen.writeObjectFieldStart("object");
				if (objectCondition.getToUserId() != null) {
					jgen.writeNumberField("toUserId", objectCondition.getToUserId());
				}
				if (objectCondition.getVideo() != null) {
					jgen.writeObjectFieldStart("video");
					if (objectCondition.getVideo().getVideoId() != null) {
						jgen.writeNumberField("videoId", objectCondition.getVideo().getVideoId());
					}
					jgen.writeEndObject();
				}
				if (objectCondition.getUser() != null) {
					jgen.writeObjectFieldStart("user");
					if (objectCondition.getUser().getUserId() != null) {
						jgen.writeNumberField("userId", objectCondition.getUser().getUserId());
					}
					jgen.writeEndObject();
				}
				jgen.writeEndObject();
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/fond/list/json?type=" + type, String.valueOf(jgen.getOutputTarget()));
			result = new FondListResult(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ListResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * 列出赞过某视频的所有人
	 * @param videoId 视频Id
	 * @param nowPage 当前页
	 * @param pageSize 每页项目数
	 */
	public static ListResult listVideoFonds(long videoId, int nowPage, int pageSize) {
		// Filters on the video and sends type 1; listUserFonds filters on toUserId and sends type
		// 2.
		Fond objectCondition = new Fond();
		Video video = new Video();
		video.setVideoId(videoId);
		objectCondition.setVideo(video);
		PageInfo pageInfo = new PageInfo();
		pageInfo.setPageSize(pageSize);
		pageInfo.setNowPage(nowPage);
		pageInfo.setOrderField("addTime");
		pageInfo.setOrderType(OrderType.DESC);
		return listFond(objectCondition, pageInfo, null, 1);
	}

    /**
     * 列出某用户收到的所有赞
     * @param userId 用户Id
     * @param nowPage 当前页
     */
    public static ListResult listUserFonds(long userId, int nowPage) {
        // Uses defaultPageSize for the page length.
        return listUserFonds(userId, nowPage, defaultPageSize);
    }

    /**
	 * 列出某用户收到的所有赞
	 * @param userId 用户Id
	 * @param nowPage 当前页
	 * @param pageSize 每页项目数
	 */
	public static ListResult listUserFonds(long userId, int nowPage, int pageSize) {
		// Only toUserId is set, so the condition body is {"toUserId":userId}, ordered by addTime
		// descending.
		Fond objectCondition = new Fond();
		objectCondition.setToUserId(userId);
		PageInfo pageInfo = new PageInfo();
		pageInfo.setPageSize(pageSize);
		pageInfo.setNowPage(nowPage);
		pageInfo.setOrderField("addTime");
		pageInfo.setOrderType(OrderType.DESC);
		return listFond(objectCondition, pageInfo, null, 2);
	}

	/**
	 * Queries the server only while the cache holds 0. A failed or non-"ok" reply leaves 0 in
	 * place, so the next call asks again, and 0 is returned meanwhile.
	 */
	public static long getCurrentUserId() {
		if (currentUserId == 0) {
			try {
				String json = poster.post("/user/checkLogin/json", "");
				ObjectResult result = new LongResult(json);
				if (result.getStatus().equals("ok")) {
					currentUserId = (Long) result.getResult();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return currentUserId;
	}
	
	/**
	 * Posts an empty body; uploadContent uses the result's map to seed QiniuUploader when it has
	 * no usable token.
	 */
	public static ObjectResult getQiniuToken() {
		QiniuTokenMapResult result;
		try {
			String json = poster.post("/qiniu/token/json", "");
			result = new QiniuTokenMapResult(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * result starts null and the catch blocks do not reset it. If the reply was parsed but a later
	 * step threw, the parsed reply still reaches the checker; if the post itself failed, null
	 * does.
	 */
	public static ObjectResult loginQq(String openId, String token, Long expires) {
		LongResult result = null;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeStringField("openId", openId);
			jgen.writeStringField("token", token);
			// expires is a Long that is unboxed here, so a null value throws before anything is
			// posted.
			jgen.writeNumberField("expires", expires);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/user/qqLogin/json", String.valueOf(jgen.getOutputTarget()));
			result = new LongResult(json);
			// A successful login caches the returned id, which getCurrentUserId, checkLoggedIn and
			// listMyPets then use without another request.
			if (result.getStatus().equals("ok")) {
				currentUserId = (Long) result.getResult();
			}
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * Sends mobile and captcha together; sendSmsCode posts the same mobile to a separate endpoint.
	 */
	public static ObjectResult loginSms(String mobile, String captcha) {
		LongResult result = null;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeStringField("mobile", mobile);
			jgen.writeStringField("captcha", captcha);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/user/smsLogin/json", String.valueOf(jgen.getOutputTarget()));
			result = new LongResult(json);
			if (result.getStatus().equals("ok")) {
				currentUserId = (Long) result.getResult();
			}
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * Sends only the token; on "ok" the returned id replaces the cached one, exactly as in the
	 * other login methods.
	 */
	public static ObjectResult loginWeibo(String token) {
		LongResult result = null;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeStringField("token", token);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/user/weiboLogin/json", String.valueOf(jgen.getOutputTarget()));
			result = new LongResult(json);
			if (result.getStatus().equals("ok")) {
				currentUserId = (Long) result.getResult();
			}
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * Same flow as loginQq with an extra refreshToken field; a null expires throws during
	 * unboxing, before the post.
	 */
	public static ObjectResult loginWeixin(String openId, String token, Long expires, String refreshToken) {
		LongResult result = null;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeStringField("openId", openId);
			jgen.writeStringField("token", token);
			jgen.writeNumberField("expires", expires);
			jgen.writeStringField("refreshToken", refreshToken);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/user/weixinLogin/json", String.valueOf(jgen.getOutputTarget()));
			result = new LongResult(json);
			if (result.getStatus().equals("ok")) {
				currentUserId = (Long) result.getResult();
			}
		} catch (HttpHostConnectException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * Resets the cached id so the next getCurrentUserId or checkLoggedIn asks the server again,
	 * and clears the poster's cookies so that later requests go out without them.
	 */
	public static void logout() {
		currentUserId = 0;
		poster.clearCookies();
	}

	/**
	 * Delegates with userId 0, so the body's "object" is the number 0.
	 */
	public static ListResult listNotices(int nowPage, int pageSize) {
		return listNoticesOfUser(0, nowPage, pageSize);
	}

	/**
	 * Paging is always sent here, ordered by addTime descending, unlike the other list methods
	 * that take a PageInfo.
	 */
	public static ListResult listNoticesOfUser(long userId, int nowPage, int pageSize) {
		NoticeListResult result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeObjectFieldStart("pageInfo");
			jgen.writeNumberField("pageSize", pageSize);
			jgen.writeNumberField("nowPage", nowPage);
			jgen.writeStringField("orderField", "addTime");
			jgen.writeNumberField("orderType", OrderType.DESC.ordinal());
			jgen.writeEndObject();
			// "object" is a bare number here rather than a nested object as in the other list
			// requests.
			jgen.writeNumberField("object", userId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/notice/list/json", String.valueOf(jgen.getOutputTarget()));
			result = new NoticeListResult(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ListResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * Writes only non-null pet fields. The category is sent as {"categoryId":n} and only when both
	 * the category and its id are present.
	 */
	public static ObjectResult savePet(Pet pet) {
		PetResult result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (pet.getAge() != null) {
				jgen.writeNumberField("age", pet.getAge());
			}
			if (pet.getCategory() != null && pet.getCategory().getCategoryId() != null) {
				jgen.writeObjectFieldStart("category");
				jgen.writeNumberField("categoryId", pet.getCategory().getCategoryId());
				jgen.writeEndObject();
			}
			if (pet.getName() != null) {
				jgen.writeStringField("name", pet.getName());
			}
			if (pet.getPetId() != null) {
				jgen.writeNumberField("petId", pet.getPetId());
			}
			if (pet.getPortrait() != null) {
				jgen.writeStringField("portrait", pet.getPortrait());
			}
			if (pet.getSex() != null) {
				jgen.writeNumberField("sex", pet.getSex());
			}
			jgen.writeEndObject();
			jgen.close();
			// The presence of petId picks the endpoint: a pet with id 5 goes to /pet/edit/json
			// with "petId":5 in the body, while a pet without an id goes to /pet/add/json and
			// carries no petId.
			String json = poster.post((pet.getPetId() != null ? "/pet/edit/json" : "/pet/add/json"), String.valueOf(jgen.getOutputTarget()));
			result = new PetResult(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * Sends only the id; the reply is a plain status.
	 */
	public static StatusResult deletePet(long petId) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("petId", petId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/pet/del/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}
	
	/**
	 * Fetches one pet with type=1 in the query string.
	 */
	public static ObjectResult getPet(long petId) {
		PetResult result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("petId", petId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/pet/one/json?type=1", String.valueOf(jgen.getOutputTarget()));
			result = new PetResult(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * General pet query; only user.userId is written as a filter, and the type argument is
	 * appended to the path. searchWord is not written into the body.
	 */
	public static ListResult listPets(Pet objectCondition, PageInfo pageInfo, String searchWord, int type) {
		PetListResult result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (pageInfo != null) {
				jgen.writeObjectFieldStart("pageInfo");
				jgen.writeNumberField("pageSize", pageInfo.getPageSize());
				jgen.writeNumberField("nowPage", pageInfo.getNowPage());
				jgen.writeStringField("orderField", pageInfo.getOrderField());
				jgen.writeNumberField("orderType", pageInfo.getOrderType().ordinal());
				jgen.writeEndObject();
			}
			if (objectCondition != null) {
				jgen.writeObjectFieldStart("object");
				if (objectCondition.getUser() != null) {
					jgen.writeObjectFieldStart("user");
					if (objectCondition.getUser().getUserId() != null) {
						jgen.writeNumberField("userId", objectCondition.getUser().getUserId());
					}
					jgen.writeEndObject();
				}
				jgen.writeEndObject();
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/pet/list/json?type=" + type, String.valueOf(jgen.getOutputTarget()));
			result = new PetListResult(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ListResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * Reads the cached field directly instead of calling getCurrentUserId, so it reflects only a
	 * login or check already made; with nothing cached it asks for the pets of userId 0.
	 */
	public static ListResult listMyPets() {
		return listPetsOfUser(currentUserId);
	}
	
	public static ListResult listPetsOfUser(long userId) {
		Pet objectCondition = new Pet();
		User user = new User();
		user.setUserId(userId);
		objectCondition.setUser(user);
		// Passes no PageInfo, so the body carries no paging part at all, and uses type 0.
		return listPets(objectCondition, null, null, 0);
	}
	
	/**
	 * Posts an empty body; the reply is parsed into a map by the rank parser.
	 */
	public static ObjectResult getRankList() {
		RankMapParser result;
		try {
			String json = poster.post("/rank/list/json", "");
			result = new RankMapParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * Unlike the other list methods, the filters go at the top level and not under "object". A
	 * null condition, or one with both fields null, sends {}.
	 */
	public static ListResult listRegions(Region objectCondition) {
		RegionListParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (objectCondition != null) {
				if (objectCondition.getParentId() != null) {
					jgen.writeNumberField("parentId", objectCondition.getParentId());
				}
				if (objectCondition.getType() != null) {
					jgen.writeNumberField("type", objectCondition.getType());
				}
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/region/list/json", String.valueOf(jgen.getOutputTarget()));
			result = new RegionListParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ListResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * Sends {"parentId":n} to list the regions under the given parent.
	 */
	public static ListResult listRegionsByParent(long parentId) {
		Region objectCondition = new Region();
		objectCondition.setParentId(parentId);
		return listRegions(objectCondition);
	}
	
	/**
	 * Sends {"type":0} as the only filter.
	 */
	public static ListResult listTopRegions() {
		Region objectCondition = new Region();
		objectCondition.setType(0);
		return listRegions(objectCondition);
	}

	/**
	 * content and video.videoId are always written, so a Review without a video throws inside the
	 * try and ends in a null result. The parent review and the addressed user are added only when
	 * present with ids.
	 */
	public static ObjectResult addReview(Review review) {
		LongResult result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeStringField("content", review.getContent());
			jgen.writeObjectFieldStart("video");
			jgen.writeNumberField("videoId", review.getVideo().getVideoId());
			jgen.writeEndObject();
			// A parent review is sent only when both it and its id are set, which makes this
			// review a reply to it.
			if (review.getReview() != null && review.getReview().getReviewId() != null) {
				jgen.writeObjectFieldStart("review");
				jgen.writeNumberField("reviewId", review.getReview().getReviewId());
				jgen.writeEndObject();
			}
			if (review.getUserByToUserId() != null && review.getUserByToUserId().getUserId() != null) {
				jgen.writeObjectFieldStart("userByToUserId");
				jgen.writeNumberField("userId", review.getUserByToUserId().getUserId());
				jgen.writeEndObject();
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/review/add/json", String.valueOf(jgen.getOutputTarget()));
			result = new LongResult(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * Sends only the review id; the reply is a plain status.
	 */
	public static StatusResult deleteReview(long reviewId) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("reviewId", reviewId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/review/del/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}

	/**
	 * General review query: each of the four filters is written only when its id is non-null, and
	 * the type argument is appended to the path.
	 */
	public static ListResult listReviews(Review objectCondition, PageInfo pageInfo, int type) {
		ReviewListParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (pageInfo != null) {
				jgen.writeObjectFieldStart("pageInfo");
				jgen.writeNumberField("pageSize", pageInfo.getPageSize());
				jgen.writeNumberField("nowPage", pageInfo.getNowPage());
				jgen.writeStringField("orderField", pageInfo.getOrderField());
				jgen.writeNumberField("orderType", pageInfo.getOrderType().ordinal());
				jgen.writeEndObject();
			}
			if (objectCondition != null) {
				jgen.writeObjectFieldStart("object");
				if (objectCondition.getUserByToUserId() != null && objectCondition.getUserByToUserId().getUserId() != null) {
					jgen.writeObjectFieldStart("userByToUserId");
					jgen.writeNumberField("userId", objectCondition.getUserByToUserId().getUserId());
					jgen.writeEndObject();
				}
				if (objectCondition.getUserByUserId() != null && objectCondition.getUserByUserId().getUserId() != null) {
					jgen.writeObjectFieldStart("userByUserId");
					jgen.writeNumberField("userId", objectCondition.getUserByUserId().getUserId());
					jgen.writeEndObject();
				}
				if (objectCondition.getVideo() != null && objectCondition.getVideo().getVideoId() != null) {
					jgen.writeObjectFieldStart("video");
					jgen.writeNumberField("videoId", objectCondition.getVideo().getVideoId());
					jgen.writeEndObject();
				}
				if (objectCondition.getVideoUserId() != null) {
					jgen.writeNumberField("videoUserId", objectCondition.getVideoUserId());
				}
				jgen.writeEndObject();
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/review/list/json?type=" + type, String.valueOf(jgen.getOutputTarget()));
			result = new ReviewListParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ListResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * 获取视频的所有评论
	 * @param videoId 视频Id
	 * @param nowPage 当前页
	 * @param pageSize 每页项目数
	 */
	public static ListResult listVideoReviews(long videoId, int nowPage, int pageSize) {
		// Filters on the video and sends type 1, ordered by addTime descending.
		Review objectCondition = new Review();
		Video video = new Video();
		video.setVideoId(videoId);
		objectCondition.setVideo(video);
		PageInfo pageInfo = new PageInfo();
		pageInfo.setPageSize(pageSize);
		pageInfo.setNowPage(nowPage);
		pageInfo.setOrderField("addTime");
		pageInfo.setOrderType(OrderType.DESC);
		return listReviews(objectCondition, pageInfo, 1);
	}

    /**
     * 获取视频的所有评论
     * @param videoId 视频Id
     * @param nowPage 当前页
     */
    public static ListResult listVideoReviews(long videoId, int nowPage) {
        // Uses defaultPageSize.
        return listVideoReviews(videoId, nowPage, defaultPageSize);
    }

    /**
	 * 获取某人视频下的所有评论
	 * @param userId 用户Id
	 * @param nowPage 当前页
	 * @param pageSize 每页项目数
	 */
	public static ListResult listUserReviews(long userId, int nowPage, int pageSize) {
		// Filters on videoUserId, which matches the owner of the reviewed video, not the reviewer,
		// and sends type 2.
		Review objectCondition = new Review();
		objectCondition.setVideoUserId(userId);
		PageInfo pageInfo = new PageInfo();
		pageInfo.setPageSize(pageSize);
		pageInfo.setNowPage(nowPage);
		pageInfo.setOrderField("addTime");
		pageInfo.setOrderType(OrderType.DESC);
		return listReviews(objectCondition, pageInfo, 2);
	}

	/**
	 * 获取某人视频下的所有评论
	 * @param userId 用户Id
	 * @param nowPage 当前页
	 */
	public static ListResult listUserReviews(long userId, int nowPage) {
		// Uses defaultPageSize.
		return listUserReviews(userId, nowPage, defaultPageSize);
	}

	/**
	 * Replaces the transport for every later call from any caller; the cached user id is left as
	 * it is.
	 */
	public static void setPoster(Poster poster) {
		ApiClient.poster = poster;
	}

	/**
	 * Posts {"mobile":...}; the reply is a plain status.
	 */
	public static StatusResult sendSmsCode(String mobile) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeStringField("mobile", mobile);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/user/smsSend/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}
	
	/**
	 * The device id is nested under "dev", and type=0 goes in the query string.
	 */
	public static ObjectResult getVideoTrackLatest(long devId) {
		TrackParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeObjectFieldStart("dev");
			jgen.writeNumberField("devId", devId);
			jgen.writeEndObject();
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/track/latest/json?type=0", String.valueOf(jgen.getOutputTarget()));
			result = new TrackParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * 获取某设备的轨迹
	 * @param devId 设备Id
	 * @param nowPage 当前页
	 */
	public static ListResult listTracks(long devId, int nowPage) {
		// Passes null for both times, so neither startTime nor endTime appears in the body and no
		// time bound is sent.
		return listTracksByDev(devId, null, null, nowPage);
	}
    /**
     * 查找某设备指定时间段的轨迹
     *
     * @param devId 设备Id
     * @param startTime 时间段开始时间，null表示不限
     * @param endTime 时间段结束时间，null表示不限
     */
    public static ListResult listTracksByDev(long devId, Long startTime, Long endTime, int nowPage) {
        // A null startTime or endTime stays null on the search bean, and listTracks then leaves
        // that key out of the body.
        Track4Search objectCondition = new Track4Search();
        Dev dev = new Dev();
        dev.setDevId(devId);
        objectCondition.setDev(dev);
        objectCondition.setStartTime(startTime);
        objectCondition.setEndTime(endTime);
        PageInfo pageInfo = new PageInfo();
        pageInfo.setNowPage(nowPage);
        // Uses a fixed page size of 1000 ordered by locateTime descending, so the first page holds
        // the newest 1000 points.
        pageInfo.setPageSize(1000);
        pageInfo.setOrderField("locateTime");
        pageInfo.setOrderType(OrderType.DESC);
        return listTracks(objectCondition, pageInfo);
    }

    /**
     * 查找指定时间段的轨迹
     *
     */
    public static ListResult listTracks(Track4Search objectCondition, PageInfo pageInfo) {
        // General track query: dev, pet and the two times are each written only when set, and the
        // path always carries type=0.
        TrackListParser result;
        try {
            StringWriter out = new StringWriter();
            JsonGenerator jgen = jsonFactory.createGenerator(out);
            jgen.writeStartObject();
            if (pageInfo != null) {
                jgen.writeObjectFieldStart("pageInfo");
                jgen.writeNumberField("pageSize", pageInfo.getPageSize());
                jgen.writeNumberField("nowPage", pageInfo.getNowPage());
                jgen.writeStringField("orderField", pageInfo.getOrderField());
                jgen.writeNumberField("orderType", pageInfo.getOrderType().ordinal());
                jgen.writeEndObject();
            }
            if (objectCondition != null) {
                jgen.writeObjectFieldStart("object");
                if (objectCondition.getDev() != null && objectCondition.getDev().getDevId() != null) {
                    jgen.writeObjectFieldStart("dev");
                    jgen.writeNumberField("devId", objectCondition.getDev().getDevId());
                    jgen.writeEndObject();
                }
                if (objectCondition.getPet() != null && objectCondition.getPet().getPetId() != null) {
                    jgen.writeObjectFieldStart("pet");
                    jgen.writeNumberField("petId", objectCondition.getPet().getPetId());
                    jgen.writeEndObject();
                }
                if (objectCondition.getEndTime() != null) {
                    jgen.writeNumberField("endTime", objectCondition.getEndTime());
                }
                if (objectCondition.getStartTime() != null) {
                    jgen.writeNumberField("startTime", objectCondition.getStartTime());
                }
                jgen.writeEndObject();
            }
            jgen.writeEndObject();
            jgen.close();
            String json = poster.post("/track/list/json?type=0", String.valueOf(jgen.getOutputTarget()));
            result = new TrackListParser(json);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return (ListResult) resultChecker.checkStatus(result);
    }

	/**
	 * 上传文件到服务器
	 * 
	 * @param contentBody 文件体
	 */
	public static ObjectResult uploadContent(ContentBody contentBody) {
		ResultObjectParser result;
		try {
			// Looks for a token matching this content among the tokens QiniuUploader already
			// holds.
			QiniuToken token = QiniuUploader.findToken(contentBody);
			// With no match, tokens are fetched once from the server, handed to QiniuUploader, and
			// the lookup is repeated. A null result from getQiniuToken would throw on getResult
			// and end in a null upload result.
			if (token == null) {
				ObjectResult  qiniuTokenResult = getQiniuToken();
				QiniuUploader.setTokens((Map) qiniuTokenResult.getResult());
				token = QiniuUploader.findToken(contentBody);
			}
			// Content with a token goes straight to Qiniu, and the returned key is wrapped in an
			// UploadResult.
			if (token != null) { // 有令牌时上传到七牛
				String key = QiniuUploader.upload(contentBody, token);
				result = new UploadResult(key);
			} else { // 否则上传到服务器端
				// The fallback posts the ContentBody itself to the server rather than a JSON
				// string.
				String json = poster.post("/upload/json", contentBody);
				result = new ResultObjectParser(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

    /**
	 * 上传文件到服务器
	 * 
	 * @param file 文件
	 */
	public static ObjectResult uploadFile(File file) {
		// Wraps the file in a FileBody and takes the same token or server path as uploadContent.
		return uploadContent(new FileBody(file));
	}

	/**
	 * Shared by the two public lookups; type 1 asks for the full user record and type 2 for the
	 * brief one.
	 */
	private static ObjectResult getUser(long userId, int type) {
		UserParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("userId", userId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/user/one/json?type=" + type, String.valueOf(jgen.getOutputTarget()));
			result = new UserParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * 查询用户(简要信息)
	 * @param userId 用户Id
	 */
	public static ObjectResult getUserBrief(long userId) {
		return getUser(userId, 2);
	}

	/**
	 * 查询用户(完整信息)
	 * @param userId 用户Id
	 */
	public static ObjectResult getUserFull(long userId) {
		return getUser(userId, 1);
	}

	/**
	 * 编辑用户信息
	 */
	public static ObjectResult editUser(User user) {
		// Writes only the non-null profile fields. The region is sent as {"regionId":n} only when
		// both the region and its id are set; the reply is parsed as a user.
		UserParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (user.getSex() != null) {
				jgen.writeNumberField("sex", user.getSex());
			}
			if (user.getNickname() != null) {
				jgen.writeStringField("nickname", user.getNickname());
			}
			if (user.getPortrait() != null) {
				jgen.writeStringField("portrait", user.getPortrait());
			}
			if (user.getRegion() != null && user.getRegion().getRegionId() != null) {
				jgen.writeObjectFieldStart("region");
				jgen.writeNumberField("regionId", user.getRegion().getRegionId());
				jgen.writeEndObject();
			}
			if (user.getSign() != null) {
				jgen.writeStringField("sign", user.getSign());
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/user/edit/json", String.valueOf(jgen.getOutputTarget()));
			result = new UserParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}

	/**
	 * Lists users through the listNotFocus endpoint. searchWord goes at the top level and is
	 * omitted when null, and no object condition is sent.
	 */
	public static ListResult listUnfocusedUsers(PageInfo pageInfo, String searchWord) {
		UserListParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (pageInfo != null) {
				jgen.writeObjectFieldStart("pageInfo");
				jgen.writeNumberField("pageSize", pageInfo.getPageSize());
				jgen.writeNumberField("nowPage", pageInfo.getNowPage());
				jgen.writeStringField("orderField", pageInfo.getOrderField());
				jgen.writeNumberField("orderType", pageInfo.getOrderType().ordinal());
				jgen.writeEndObject();
			}
			if (searchWord != null) {
				jgen.writeStringField("searchWord", searchWord);
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/user/listNotFocus/json?type=0", String.valueOf(jgen.getOutputTarget()));
			result = new UserListParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ListResult) resultChecker.checkStatus(result);
	}

    public static ListResult listUnfocusedUsers(String searchWord, int nowPage) {
        // Uses defaultPageSize.
        return listUnfocusedUsers(searchWord, nowPage, defaultPageSize);
    }

    /**
     * Sets only the page number and size on the PageInfo; order field and type are left as
     * PageInfo's defaults.
     */
    public static ListResult listUnfocusedUsers(String searchWord, int nowPage, int pageSize) {
		PageInfo pageInfo = new PageInfo();
		pageInfo.setNowPage(nowPage);
		pageInfo.setPageSize(pageSize);
		return listUnfocusedUsers(pageInfo, searchWord);
	}

	/**
	 * Every video field is optional and written only when non-null, including videoId, while the
	 * path is always the add endpoint.
	 */
	public static StatusResult addVideo(Video video) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (video.getDescr() != null) {
				jgen.writeStringField("descr", video.getDescr());
			}
			if (video.getPet() != null && video.getPet().getPetId() != null) {
				jgen.writeObjectFieldStart("pet");
				jgen.writeNumberField("petId", video.getPet().getPetId());
				jgen.writeEndObject();
			}
			if (video.getSize() != null) {
				jgen.writeNumberField("size", video.getSize());
			}
			if (video.getTimeLength() != null) {
				jgen.writeNumberField("timeLength", video.getTimeLength());
			}
			if (video.getVideoId() != null) {
				jgen.writeNumberField("videoId", video.getVideoId());
			}
			if (video.getPic() != null) {
				jgen.writeStringField("pic", video.getPic());
			}
			if (video.getVideo() != null) {
				jgen.writeStringField("video", video.getVideo());
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/video/add/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}
	
	/**
	 * Sends only the video id; the reply is a plain status.
	 */
	public static StatusResult deleteVideo(long videoId) {
		StatusParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("videoId", videoId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/video/del/json", String.valueOf(jgen.getOutputTarget()));
			result = new StatusParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return resultChecker.checkStatus(result);
	}
	
	/**
	 * Fetches one video by id; the reply is parsed by the video detail parser.
	 */
	public static ObjectResult getVideoDetail(long videoId) {
		VideoDetailParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			jgen.writeNumberField("videoId", videoId);
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/video/detail/json", String.valueOf(jgen.getOutputTarget()));
			result = new VideoDetailParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ObjectResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * General video query: the condition can filter by isRecommend, pet.petId and user.userId. A
	 * pet or user object is opened even when its id is null, producing an empty {} for it.
	 */
	public static ListResult listVideos(Video objectCondition, PageInfo pageInfo, String searchWord, int type) {
		VideoListParser result;
		try {
			StringWriter out = new StringWriter();
			JsonGenerator jgen = jsonFactory.createGenerator(out);
			jgen.writeStartObject();
			if (pageInfo != null) {
				jgen.writeObjectFieldStart("pageInfo");
				jgen.writeNumberField("pageSize", pageInfo.getPageSize());
				jgen.writeNumberField("nowPage", pageInfo.getNowPage());
				jgen.writeStringField("orderField", pageInfo.getOrderField());
				jgen.writeNumberField("orderType", pageInfo.getOrderType().ordinal());
				jgen.writeEndObject();
			}
			if (objectCondition != null) {
				jgen.writeObjectFieldStart("object");
				if (objectCondition.getIsRecommend() != null) {
					jgen.writeBooleanField("isRecommend", objectCondition.getIsRecommend());
				}
				if (objectCondition.getPet() != null) {
					jgen.writeObjectFieldStart("pet");
					if (objectCondition.getPet().getPetId() != null) {
						jgen.writeNumberField("petId", objectCondition.getPet().getPetId());
					}
					jgen.writeEndObject();
				}
				if (objectCondition.getUser() != null) {
					jgen.writeObjectFieldStart("user");
					if (objectCondition.getUser().getUserId() != null) {
						jgen.writeNumberField("userId", objectCondition.getUser().getUserId());
					}
					jgen.writeEndObject();
				}
				jgen.writeEndObject();
			}
			jgen.writeEndObject();
			jgen.close();
			String json = poster.post("/video/list/json?type=" + type, String.valueOf(jgen.getOutputTarget()));
			result = new VideoListParser(json);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return (ListResult) resultChecker.checkStatus(result);
	}
	
	/**
	 * 获取所有某宠物的所有视频
	 * @param petId 宠物Id
	 * @param nowPage 当前页
	 * @param pageSize 每页项目数
	 */
	public static ListResult listVideosByPet(long petId, int nowPage, int pageSize) {
		// Filters on the pet with type 0; no order field or type is set on the PageInfo, so paging
		// takes PageInfo's defaults.
		Video objectCondition = new Video();
		Pet pet = new Pet();
		pet.setPetId(petId);
		objectCondition.setPet(pet);
		PageInfo pageInfo = new PageInfo();
		pageInfo.setPageSize(pageSize);
		pageInfo.setNowPage(nowPage);
		return listVideos(objectCondition, pageInfo, null, 0);
	}

	/**
	 * 获取所有某人的所有视频
	 * @param userId 用户Id
	 * @param nowPage 当前页
	 * @param pageSize 每页项目数
	 */
	public static ListResult listVideosByUser(long userId, int nowPage, int pageSize) {
		// Same as listVideosByPet, but filters on the owning user.
		Video objectCondition = new Video();
		User user = new User();
		user.setUserId(userId);
		objectCondition.setUser(user);
		PageInfo pageInfo = new PageInfo();
		pageInfo.setPageSize(pageSize);
		pageInfo.setNowPage(nowPage);
		return listVideos(objectCondition, pageInfo, null, 0);
	}
	
    /**
     * 获取所有关注用户的所有视频
     *
     * @param nowPage 当前页
     */
    public static ListResult listFansVideos(int nowPage) {
        // Uses defaultPageSize.
        return listFansVideos(nowPage, defaultPageSize);
    }

    /**
     * 获取所有关注用户的所有视频
     *
     * @param nowPage 当前页
     * @param pageSize 每页项目数
     */
    public static ListResult listFansVideos(int nowPage, int pageSize) {
        // Sends paging only, with no condition object. The server decides whose videos to return,
        // which leaves the logged-in session as the only thing that identifies the user.
        VideoListParser result;
        try {
            StringWriter out = new StringWriter();
            JsonGenerator jgen = jsonFactory.createGenerator(out);
            jgen.writeStartObject();
            jgen.writeObjectFieldStart("pageInfo");
            jgen.writeNumberField("pageSize", pageSize);
            jgen.writeNumberField("nowPage", nowPage);
            jgen.writeStringField("orderField", "addTime");
            // Unlike every other request, the order type goes out as a string holding the
            // ordinal's digits rather than as a JSON number.
            jgen.writeStringField("orderType", "" + OrderType.DESC.ordinal());
            jgen.writeEndObject();
            jgen.writeEndObject();
            jgen.close();
            String json = poster.post("/video/listByFansId/json", String.valueOf(jgen.getOutputTarget()));
            result = new VideoListParser(json);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return (ListResult) resultChecker.checkStatus(result);
    }

    /**
	 * 获取所有视频(按时间降序)
	 * @param nowPage 当前页
	 */
	public static ListResult listAllVideos(int nowPage) {
		return listAllVideos(nowPage, defaultPageSize);
	}

	/**
	 * 获取所有视频(按时间降序)
	 * @param nowPage 当前页
	 * @param pageSize 每页项目数
	 */
	public static ListResult listAllVideos(int nowPage, int pageSize) {
		// Orders by addTime descending and sends type 1 with no condition object.
		PageInfo pageInfo = new PageInfo();
		pageInfo.setPageSize(pageSize);
		pageInfo.setNowPage(nowPage);
		pageInfo.setOrderField("addTime");
		pageInfo.setOrderType(OrderType.DESC);
		// listVideos has a single four-argument signature, so these casts do not change which
		// method is called.
		return listVideos((Video) null, pageInfo, (String) null, 1);
	}

	/**
	 * 获取推荐视频(按被赞数降序)
	 * @param nowPage 当前页
	 */
	public static ListResult listRecommendedVideos(int nowPage) {
		return listRecommendedVideos(nowPage, defaultPageSize);
	}

    /**
     * 获取推荐视频(按被赞数降序)
     * @param nowPage 当前页
     * @param pageSize 每页项目数
     */
    public static ListResult listRecommendedVideos(int nowPage, int pageSize) {
        // Filters on isRecommend true, orders by the "fond" field descending and sends type 1, the
        // same type as listAllVideos.
        Video objectCondition = new Video();
        objectCondition.setIsRecommend(true);
        PageInfo pageInfo = new PageInfo();
        pageInfo.setPageSize(pageSize);
        pageInfo.setNowPage(nowPage);
        pageInfo.setOrderField("fond");
        pageInfo.setOrderType(OrderType.DESC);
        return listVideos(objectCondition, pageInfo, null, 1);
    }
}
