/*
 * Exercises the messages tab against the inherited test server. Users are created and switched
 * with AppDriver.loginAs, and data is seeded through ApiClient as whichever user is logged in at
 * that moment. The screens are then opened from a freshly launched main screen. Assertions read
 * adapter rows built on demand and the intents the screens start, so no real navigation takes
 * place. Lists and badges fill asynchronously, which is why many steps wait with AppDriver.await.
 */
package com.zenbelia.petonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbelia.petonline.AppDriver;
import com.zenbelia.petonline.AppTest;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.common.entity.beans.Video;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;


/** The messages tab and the lists it opens: follows, find users, notices, comments and likes. */
public class MessagesTest extends AppTest {


    /**
     * Casting assumes the view with this id is a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds row i fresh with no recycled view, so each call reflects the adapter's current data.
     * A view from an earlier call does not pick up later changes, which is why the assertions call
     * row again.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * Waits up to 3000 ms for an adapter with at least one row. The await result is ignored, so a
     * list that never fills is caught by the caller's own count assertions.
     */
    private static ListView list(Activity a, int id) throws Exception {
        ListView list = (ListView) a.findViewById(id);
        AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 3000);
        return list;
    }

    /** Opens a screen from the messages tab of a freshly launched main screen. */
    private Activity fromMessages(int id) throws Exception {
        Activity main = AppDriver.launch();
        // The third tab holds the messages page. The id passed in is the control on that page, or
        // on its title bar, that opens the target screen.
        AppDriver.click(main, R.id.third_tab);
        AppDriver.click(main, id);
        return AppDriver.next(main, 500);
    }

    @Test
    public void followingListTogglesAndOpensProfiles() throws Exception {
        // The friend is created first. The second login makes the viewer the current user, so the
        // follow below is made by the viewer.
        long friend = AppDriver.loginAs(server, "13600000001");
        AppDriver.loginAs(server, "13600000002");
        // The follow toggles: this first call adds the follow, and the row's button later removes
        // it.
        ApiClient.addOrDelFans(friend);
        Activity friends = fromMessages(R.id.titlebar_tv_left);
        ListView list = list(friends, R.id.friend_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("用户0001", text(row(list, 0), R.id.item_friend_nickname));
        assertEquals("ID:100001", text(row(list, 0), R.id.item_friend_id));
        assertEquals("新手铲屎官", text(row(list, 0), R.id.item_friend_rank));

        // Clicking the button on a user who is already followed removes the follow, as the server
        // check after the wait confirms.
        row(list, 0).findViewById(R.id.item_friend_btn_attention).performClick();
        assertTrue(AppDriver.await(() -> "未关注".equals(text(row(list, 0), R.id.item_friend_btn_attention)), 3000));
        assertFalse((Boolean) ApiClient.existsFans(ApiClient.getCurrentUserId(), friend).getResult());

        list.performItemClick(row(list, 0), 0, 0);
        Intent profile = shadowOf(friends).getNextStartedActivityForResult().intent;
        assertEquals(friend, profile.getLongExtra("user_id", 0));
        // Simulates the profile screen reporting that the user is followed again. The list updates
        // that row's label from the result extras.
        shadowOf(friends).receiveResult(profile, Activity.RESULT_OK, new Intent().putExtra("user_id", friend).putExtra("has_attention", true));
        assertEquals("关注", text(row(list, 0), R.id.item_friend_btn_attention));
    }

    @Test
    public void findUsersListsMatchesIFollowNotAndFollows() throws Exception {
        // Three users exist so that searching 0003 must narrow the results down to one. The last
        // login makes the fifth user the searcher.
        long cat = AppDriver.loginAs(server, "13600000003");
        AppDriver.loginAs(server, "13600000004");
        AppDriver.loginAs(server, "13600000005");
        Activity find = fromMessages(R.id.titlebar_tv_right);
        // A search with an empty box must leave the list empty, whether or not an adapter has been
        // set.
        AppDriver.click(find, R.id.add_friend_search_btn);
        ListView list = (ListView) find.findViewById(R.id.add_friend_listview);
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);

        ((EditText) find.findViewById(R.id.firend_searchEdit)).setText("0003");
        AppDriver.click(find, R.id.add_friend_search_btn);
        list(find, R.id.add_friend_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("用户0003", text(row(list, 0), R.id.friends_name));
        assertEquals("LV0", text(row(list, 0), R.id.friends_level));
        // Here the same kind of button follows rather than unfollows, because the searcher did not
        // follow this user.
        row(list, 0).findViewById(R.id.friends_followed).performClick();
        assertTrue(AppDriver.await(() -> "已关注".equals(text(row(list, 0), R.id.friends_followed)), 3000));
        assertTrue((Boolean) ApiClient.existsFans(ApiClient.getCurrentUserId(), cat).getResult());

        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(cat, shadowOf(find).getNextStartedActivityForResult().intent.getLongExtra("user_id", 0));
    }

    @Test
    public void badgesCountWhatIsNewAndRowsClearThem() throws Exception {
        // postVideo leaves the owner logged in, so me is captured before switching to the second
        // user.
        Video mine = AppDriver.postVideo(server, "13600000006", "旺财", "散步");
        long me = ApiClient.getCurrentUserId();
        AppDriver.loginAs(server, "13600000007");
        // The second user adds one like and one comment on the owner's video, which become the
        // single new like and the single new comment on the badges.
        ApiClient.addFond(mine.getVideoId());
        Review review = new Review();
        review.setContent("好看");
        review.setVideo(mine);
        ApiClient.addReview(review);
        // Logs back in with the SMS code the test server recorded, making the owner current again
        // before the main screen launches.
        ApiClient.sendSmsCode("13600000006");
        ApiClient.loginSms("13600000006", server.lastSms("13600000006"));
        assertEquals(me, ApiClient.getCurrentUserId());

        Activity main = AppDriver.launch();
        AppDriver.click(main, R.id.third_tab);
        // The official badge counts the same three notices that the official list shows to a fresh
        // user in the notices test.
        assertTrue(AppDriver.await(() -> "3".equals(text(main.getWindow().getDecorView(), R.id.official_badge)), 3000));
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.love_badge));
        assertEquals("1", text(main.getWindow().getDecorView(), R.id.comment_badge));
        assertEquals("本周热门视频评选开始啦。", text(main.getWindow().getDecorView(), R.id.notice_text));
        assertEquals("1小时前", text(main.getWindow().getDecorView(), R.id.notice_time));

        // A third user adds one more like while the owner's main screen is still open.
        ApiClient.sendSmsCode("13600000008");
        ApiClient.loginSms("13600000008", server.lastSms("13600000008"));
        ApiClient.addFond(mine.getVideoId());
        ApiClient.sendSmsCode("13600000006");
        ApiClient.loginSms("13600000006", server.lastSms("13600000006"));
        // Running 30 seconds of queued main-looper work lets the open screen pick up the new like
        // without a relaunch, after which the like badge must read 2.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(AppDriver.await(() -> "2".equals(text(main.getWindow().getDecorView(), R.id.love_badge)), 3000));

        // Opening the likes list marks the likes as seen, so the badge is hidden. INVISIBLE keeps
        // its space in the layout, unlike GONE.
        AppDriver.click(main, R.id.love_layout);
        assertTrue(AppDriver.next(main, 500) instanceof LoveActivity);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.love_badge).getVisibility());
    }

    @Test
    public void officialNoticesNewestFirstWithTimeAgo() throws Exception {
        AppDriver.loginAs(server, "13600000009");
        Activity official = fromMessages(R.id.official_layout);
        ListView list = list(official, R.id.moa_lv);
        // The newest notice comes first: row 0 is an hour old and row 2 is three days old. The
        // title field carries the relative time.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("本周热门视频评选开始啦。", text(row(list, 0), R.id.content));
        assertEquals("1小时前", text(row(list, 0), R.id.title));
        assertEquals("3天前", text(row(list, 2), R.id.title));
        // A further pull must leave the three rows unchanged, with no duplicates added.
        AppDriver.pull(official.findViewById(R.id.moa_prfv), false);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void commentsOnMyVideosOpenTheCommenterAndTheVideo() throws Exception {
        Video mine = AppDriver.postVideo(server, "13600000010", "旺财", "散步");
        // The commenter id is kept to check the profile intent. Logging back in as the owner then
        // lists comments on the owner's own videos.
        long commenter = AppDriver.loginAs(server, "13600000011");
        Review review = new Review();
        review.setContent("真乖");
        review.setVideo(mine);
        ApiClient.addReview(review);
        AppDriver.loginAs(server, "13600000010");
        Activity comments = fromMessages(R.id.comment_layout);
        ListView list = list(comments, R.id.listView_comment);
        View row = row(list, 0);
        assertEquals("用户0011", text(row, R.id.comment_nickname));
        assertEquals("真乖", text(row, R.id.comment_content));
        // Only the shape is checked, two-digit month-day then hour:minute, because the value
        // depends on the clock.
        assertTrue(text(row, R.id.comment_time).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Clicking the row opens the commenter's profile, while clicking the cover inside the row
        // opens the video. Both are read from the most recently started intent.
        list.performItemClick(row, 0, 0);
        assertEquals(commenter, shadowOf(comments).getNextStartedActivity().getLongExtra("user_id", 0));
        row.findViewById(R.id.comment_cover).performClick();
        assertEquals(mine.getVideoId().longValue(), shadowOf(comments).getNextStartedActivity().getLongExtra("video_id", 0));
    }

    @Test
    public void likesOfMyVideosOpenTheLikerAndTheVideo() throws Exception {
        Video mine = AppDriver.postVideo(server, "13600000012", "旺财", "散步");
        // The liker is captured before switching back, so the profile intent opened from the
        // owner's likes list can be matched to them.
        long liker = AppDriver.loginAs(server, "13600000013");
        ApiClient.addFond(mine.getVideoId());
        AppDriver.loginAs(server, "13600000012");
        Activity loves = fromMessages(R.id.love_layout);
        ListView list = list(loves, R.id.love_list);
        View row = row(list, 0);
        assertEquals("用户0013", text(row, R.id.nickname));
        list.performItemClick(row, 0, 0);
        assertEquals(liker, shadowOf(loves).getNextStartedActivity().getLongExtra("user_id", 0));
        // The cover inside the row opens the liked video rather than the liker's profile.
        row.findViewById(R.id.cover).performClick();
        assertEquals(mine.getVideoId().longValue(), shadowOf(loves).getNextStartedActivity().getLongExtra("video_id", 0));
    }
}
