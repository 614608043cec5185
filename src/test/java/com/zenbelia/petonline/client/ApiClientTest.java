/*
 * Tests of ApiClient's requests, session handling and JSON parsers against an ApiServer run in the
 * same process. Each test builds a fresh server, points the shared ConfigHolder config at its URL
 * and logs out, so no session or data carries over between tests. login goes through the SMS flow,
 * taking the code from the server's record of the last SMS sent. Most checks read back what the
 * server stored, through further ApiClient calls.
 */
package com.zenbelia.petonline.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenbelia.petonline.apiserver.ApiServer;
import com.zenbelia.petonline.common.entity.beans.Notice;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** The data layer's rules, through ApiClient against the replacement server. */
public class ApiClientTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, so the data seeded earlier by other tests is gone.
        server = new ApiServer();
        ConfigHolder.getConfig().setServerUrl(server.url());
        // The logout runs after the URL is set and before any call, so a session left by another
        // test cannot act on this server.
        ApiClient.logout();
    }

    @After
    public void tearDown() {
        // The logout runs before the server stops, so ApiClient holds no session when the next
        // test starts.
        ApiClient.logout();
        server.stop();
    }

    private long login(String mobile) {
        assertEquals("ok", ApiClient.sendSmsCode(mobile).getStatus());
        // lastSms gives the code the server sent to this mobile, so the login uses the real code.
        ObjectResult result = ApiClient.loginSms(mobile, server.lastSms(mobile));
        assertEquals("ok", result.getStatus());
        // On success the result is the user's id, which the cast turns into a Long.
        return (Long) result.getResult();
    }

    /**
     * Parsing must finish within 5000 ms.
     */
    @Test(timeout = 5000)
    public void parsersSkipNullMembersAndReadTheRest() {
        // "pets" is null before "nickname", so the check proves that members after a null one are
        // still read.
        User user = (User) new com.zenbelia.petonline.client.parser.UserParser("{\"result\":{\"userId\":7,\"pets\":null,"
                + "\"nickname\":\"小明\"},\"status\":\"ok\"}").getResult();
        assertEquals("小明", user.getNickname());
        // A null nested inside a list element (a pet's category) must not stop the pet's name or
        // the user's nickname from being read.
        user = (User) new com.zenbelia.petonline.client.parser.UserParser("{\"result\":{\"userId\":7,\"pets\":[{\"category\":null,"
                + "\"name\":\"旺财\"}],\"nickname\":\"小明\"},\"status\":\"ok\"}").getResult();
        assertEquals("旺财", ((Pet) user.getPets().iterator().next()).getName());
        assertEquals("小明", user.getNickname());
        // A "fail" status with a null pageInfo must still parse, and keep its status.
        ListResult fonds = new com.zenbelia.petonline.client.parser.FondListResult("{\"status\":\"fail\",\"pageInfo\":null}");
        assertEquals("fail", fonds.getStatus());
        ObjectResult leaf = new com.zenbelia.petonline.client.parser.CategoryResultParser("{\"result\":{\"categoryId\":3,"
                + "\"categories\":null,\"name\":\"金毛\"},\"status\":\"ok\"}");
        assertEquals("金毛", ((com.zenbelia.petonline.common.entity.beans.Category) leaf.getResult()).getName());
        assertEquals("ok", leaf.getStatus());
    }

    @Test
    public void smsLoginTakesTheSentCodeOnly() {
        ApiClient.sendSmsCode("13812345678");
        String code = server.lastSms("13812345678");
        // The wrong code is always unlike the sent one: 111111 when the sent code is 000000, and
        // 000000 otherwise.
        ObjectResult wrong = ApiClient.loginSms("13812345678", code.equals("000000") ? "111111" : "000000");
        assertEquals("fail", wrong.getStatus());
        assertEquals("验证码错误", wrong.getMessage());

        ObjectResult ok = ApiClient.loginSms("13812345678", code);
        assertEquals("ok", ok.getStatus());
        // The login result is the id that ApiClient then reports as the current user.
        assertEquals(ok.getResult(), Long.valueOf(ApiClient.getCurrentUserId()));
        assertTrue(ApiClient.checkLoggedIn());
    }

    @Test
    public void callsNeedingASessionFailWithoutOne() {
        // Without a session the call fails with "请先登录".
        assertEquals("请先登录", ApiClient.addFond(1).getMessage());
        login("13900000001");
        // After logout, the session from the login above no longer counts.
        ApiClient.logout();
        assertEquals("fail", ApiClient.addOrDelFans(1).getStatus());
    }

    @Test
    public void listsComeInPagesNewestFirst() {
        // The server holds 3 notices: with a page size of 2, page 1 holds 2, totalPage is 2, and
        // page 2 holds the one that is left.
        ListResult first = ApiClient.listNotices(1, 2);
        assertEquals(2, first.getResult().size());
        assertEquals(2, first.getPageInfo().getTotalPage());
        assertEquals("addTime", first.getPageInfo().getOrderField());
        List<Notice> notices = first.getResult();
        // The order is by addTime, newest first.
        assertTrue(notices.get(0).getAddTime() > notices.get(1).getAddTime());

        ListResult last = ApiClient.listNotices(2, 2);
        assertEquals(1, last.getResult().size());
        assertEquals(2, last.getPageInfo().getNowPage());
    }

    @Test
    public void aCommentAndItsReplyReadBack() throws Exception {
        long me = login("13900000002");
        Pet pet = new Pet();
        pet.setName("旺财");
        long petId = ((Pet) ApiClient.savePet(pet).getResult()).getPetId();
        Pet owner = new Pet();
        // The video refers to the pet by its id alone.
        owner.setPetId(petId);
        Video video = new Video();
        video.setDescr("散步");
        video.setPet(owner);
        video.setPic("cover");
        video.setVideo("movie");
        assertEquals("ok", ApiClient.addVideo(video).getStatus());
        // The pet has one video, so the first entry of page 1 is the one just posted.
        Video posted = (Video) ApiClient.listVideosByPet(petId, 1, 21).getResult().get(0);

        Review comment = new Review();
        comment.setContent("真可爱");
        comment.setVideo(posted);
        long commentId = (Long) ApiClient.addReview(comment).getResult();
        Thread.sleep(2); // the reply is newer: newest first needs a later addTime
        Review reply = new Review();
        reply.setContent("谢谢");
        reply.setVideo(posted);
        Review parent = new Review();
        parent.setReviewId(commentId);
        // A reply points to the comment it answers by the id alone, and names the user it answers
        // in userByToUserId.
        reply.setReview(parent);
        User to = new User();
        to.setUserId(me);
        reply.setUserByToUserId(to);
        assertEquals("ok", ApiClient.addReview(reply).getStatus());

        List<Review> reviews = ApiClient.listVideoReviews(posted.getVideoId(), 1).getResult();
        assertEquals(2, reviews.size());
        // Newest first, the reply comes before the comment and carries the current user as its
        // target. The plain comment has no target.
        assertEquals("谢谢", reviews.get(0).getContent());
        assertEquals(Long.valueOf(me), reviews.get(0).getUserByToUserId().getUserId());
        assertEquals("真可爱", reviews.get(1).getContent());
        assertNull(reviews.get(1).getUserByToUserId());
    }
}
