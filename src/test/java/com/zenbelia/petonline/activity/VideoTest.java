/*
 * Robolectric tests that drive the app's main tabs, the video feed grid and the video page the way
 * a user would, against the `server` inherited from AppTest. Each test first seeds users, videos,
 * likes and reviews with AppDriver.loginAs, AppDriver.postVideo and ApiClient. It then launches
 * the main activity and waits with AppDriver.await, which takes a condition and a limit, for data
 * that the app loads in the background. The checks read view texts and visibility, toasts, the
 * intents started and what ApiClient reads back from the server. ApiClient keeps one session, so
 * the order of logins decides who likes, follows or comments. openFirstVideo is the shared route
 * from launch to a loaded video page.
 */
package com.zenbelia.petonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.zenbelia.petonline.AppDriver;
import com.zenbelia.petonline.AppTest;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.client.ConfigHolder;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.common.entity.beans.Review;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The main tabs, the video feed and the video page. */
public class VideoTest extends AppTest {


    /** Opens the video page of the feed's first video, from the app's start. */
    private PetVideoActivity openFirstVideo(Activity main) throws Exception {
        // The follow_tab list holds every posted video: in feedTabsLoadTheirListsAndPageByPulling
        // all 22 appear there, 20 per page. The grid shown at launch held only one video, so a
        // first video posted by someone else is reached through this tab.
        AppDriver.click(main, R.id.follow_tab);
        GridView grid = (GridView) main.findViewById(R.id.grid_view);
        // The adapter is set and filled after a load in the background, so the test waits for it;
        // assertTrue fails the test when await reports that the condition never held.
        assertTrue(AppDriver.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 3000));
        // The row view passed to the item click is built from the adapter for position 0, and the
        // position and id are both 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        // The cast fails the test with a ClassCastException if the item click starts any activity
        // other than PetVideoActivity.
        PetVideoActivity page = (PetVideoActivity) AppDriver.next(main, 500);
        // videoDetail is filled in the background; the callers read the detail views only after
        // this wait.
        assertTrue(AppDriver.await(() -> page.videoDetail != null, 3000));
        return page;
    }

    @Test
    public void tabsShowTheirFragmentsAndTheCameraPicksAVideo() throws Exception {
        AppDriver.loginAs(server, "13800000001");
        MainActivity main = (MainActivity) AppDriver.launch();
        AppDriver.click(main, R.id.second_tab);
        // Each tab is checked by a text that only its fragment shows.
        assertTrue(AppDriver.texts(main).contains("还没有绑定项圈"));
        // The second tab's label turns spring_green while that tab is selected and goes back to
        // text_golden once another tab is chosen, as checked after the fourth tab.
        assertEquals(main.getResources().getColor(R.color.spring_green), main.secondLabel.getCurrentTextColor());
        AppDriver.click(main, R.id.third_tab);
        assertTrue(AppDriver.texts(main).contains("官方消息"));
        AppDriver.click(main, R.id.fourth_tab);
        assertTrue(AppDriver.texts(main).contains("个人主页"));
        assertEquals(main.getResources().getColor(R.color.text_golden), main.secondLabel.getCurrentTextColor());
        AppDriver.click(main, R.id.first_tab);
        assertTrue(AppDriver.texts(main).contains("推荐"));

        AppDriver.click(main, R.id.button_camera);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the camera chooser is the entry that starts a picker for a result.
        shadowOf(chooser).clickOnItem(1);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Robolectric also queues an intent started for a result among the plainly started ones,
        // so clearing is needed here. Without it, the checks below would read the pick intent
        // instead of what the result handling starts.
        shadowOf(main).clearNextStartedActivities();

        File small = new File(RuntimeEnvironment.getApplication().getCacheDir(), "small.mp4");
        // A 1024-byte file is well under the limit, so the result goes on to PublishVideoActivity
        // with the URI as a string extra.
        new FileOutputStream(small).write(new byte[1024]);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(small)));
        Intent publish = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(Uri.fromFile(small).toString(), publish.getStringExtra("video_uri"));

        File big = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.mp4");
        FileOutputStream out = new FileOutputStream(big);
        // 31 × 1024 × 1024 = 32,505,856 bytes, which is over the limit named in the toast. The
        // result must therefore be refused, with no activity started.
        out.write(new byte[31 * 1024 * 1024]);
        out.close();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(big)));
        assertEquals("请选择小于30M的视频文件", AppDriver.toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedTabsLoadTheirListsAndPageByPulling() throws Exception {
        // loginAs returns the new user's id, which is kept so that the fourth user can follow this
        // uploader.
        long followed = AppDriver.loginAs(server, "13800000002");
        Video liked = AppDriver.postVideo(server, "13800000002", "旺财", "第一个");
        // With these, 22 videos exist in all, two more than one page of 20, so that paging can be
        // seen.
        for (int i = 0; i < 21; i++) {
            AppDriver.postVideo(server, "13800000003", "咪咪" + i, "视频" + i);
        }
        // The like and the follow below are made as this fourth user.
        AppDriver.loginAs(server, "13800000004");
        ApiClient.addFond(liked.getVideoId());
        ApiClient.addOrDelFans(followed);
        MainActivity main = (MainActivity) AppDriver.launch();
        GridView grid = (GridView) AppDriver.find(main, R.id.grid_view);
        // At launch the grid holds exactly one of the 22 videos. `liked` is the only video tied to
        // the fourth user, both through the like and through the follow of its uploader.
        assertTrue(AppDriver.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 3000));

        AppDriver.click(main, R.id.follow_tab);
        assertTrue(AppDriver.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 20, 3000));
        android.widget.ListAdapter firstPage = grid.getAdapter();
        // A pull with false adds the next page: the count goes from 20 to 22, and it is added to
        // the same adapter, not to a new one.
        AppDriver.pull(AppDriver.find(main, R.id.pull_refresh_view), false);
        assertTrue(AppDriver.await(() -> grid.getAdapter().getCount() == 22, 3000));
        assertSame(firstPage, grid.getAdapter());
        // A pull with true reloads from the first page, so the count falls back to 20.
        AppDriver.pull(AppDriver.find(main, R.id.pull_refresh_view), true);
        assertTrue(AppDriver.await(() -> grid.getAdapter().getCount() == 20, 3000));

        AppDriver.find(main, R.id.follow_tab).performClick();
        AppDriver.click(main, R.id.hot_tab);
        // Only `liked` has a like, so the hot_tab list holds exactly one video.
        assertTrue(AppDriver.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1, 3000));
        // The test sleeps and then idles so that any late load has run. The count must still be 1,
        // with no duplicate added.
        Thread.sleep(300);
        AppDriver.idle();
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity page = AppDriver.next(main, 500);
        // The video page gets the video's id as the long extra "video_id".
        assertEquals(liked.getVideoId().longValue(), page.getIntent().getExtras().getLong("video_id"));
    }

    @Test
    public void videoPageShowsTheDetailLikersAndComments() throws Exception {
        Video video = AppDriver.postVideo(server, "13800000005", "旺财", "");
        // The final count of 2 shows that this like, made before any loginAs here, counts as well
        // as the sixth user's like.
        ApiClient.addFond(video.getVideoId());
        // Twenty-one reviews are one more than the page of 20 that is loaded first, so exactly one
        // review is left for the load-more pull.
        for (int i = 0; i < 21; i++) {
            Review r = new Review();
            r.setContent("评论" + i);
            r.setVideo(video);
            ApiClient.addReview(r);
        }
        AppDriver.loginAs(server, "13800000006");
        ApiClient.addFond(video.getVideoId());
        PetVideoActivity page = openFirstVideo(AppDriver.launch());
        assertEquals("2", text(page, R.id.fond_count));
        assertEquals("刚刚", text(page, R.id.add_time));
        assertEquals("旺财", text(page, R.id.home_username));
        assertEquals("金毛", text(page, R.id.tv_petcategory));
        // The uploader's name reads 用户0005, which matches the last four digits of mobile
        // 13800000005.
        assertEquals("用户0005", text(page, R.id.user_name));
        // The description is empty, so its view is hidden entirely (GONE).
        assertEquals(View.GONE, page.findViewById(R.id.descr).getVisibility());
        // The button text keeps its surrounding spaces. It reads as liked because the sixth user
        // liked the video before opening it.
        assertEquals("  已喜欢 ", ((Button) page.findViewById(R.id.collection)).getText().toString());
        assertTrue(AppDriver.await(() -> page.fonds != null && page.fonds.size() == 2, 3000));
        assertTrue(AppDriver.await(() -> page.comments.size() == 20, 3000));
        ViewGroup refresh = (ViewGroup) page.findViewById(R.id.pull_to_refresh);
        // The first child of the refresh view is scrolled 100000 pixels down, so its content is at
        // its end before the load-more pull.
        refresh.getChildAt(0).scrollTo(0, 100000);
        String url = ConfigHolder.getConfig().getServerUrl();
        // Pointing the config at a path under "/gone" makes the next load fail. The toast must
        // start with "未知接口".
        ConfigHolder.getConfig().setServerUrl(url + "/gone");
        AppDriver.pull(refresh, false);
        assertTrue(AppDriver.await(() -> AppDriver.toast() != null && AppDriver.toast().startsWith("未知接口"), 3000));
        ConfigHolder.getConfig().setServerUrl(url);
        // Once the URL is restored, the same pull loads the 21st review, so a failed load still
        // leaves paging able to retry.
        AppDriver.pull(refresh, false);
        assertTrue(AppDriver.await(() -> page.comments.size() == 21, 3000));
    }

    @Test
    public void playPausesResumesAndGoesFullScreenAtThePosition() throws Exception {
        Video video = AppDriver.postVideo(server, "13800000007", "旺财", "散步");
        AppDriver.loginAs(server, "13800000008");
        PetVideoActivity page = openFirstVideo(AppDriver.launch());
        VideoView view = (VideoView) page.findViewById(R.id.video);
        ShadowVideoView player = shadowOf(view);
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network makes the play button ask before playing instead of starting
        // at once.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AppDriver.click(page, R.id.play);
        AlertDialog mobile = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前为移动网络是否继续播放", shadowOf(mobile).getMessage().toString());
        mobile.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // Only the positive button of that dialog starts playback of the video's own URI.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals(video.getVideo(), player.getVideoURIString());
        player.setDuration(83000);
        view.seekTo(65000);
        SeekBar bar = (SeekBar) page.findViewById(R.id.seekBar);
        // The seek bar counts seconds: 65000 ms gives progress 65 and a duration of 83000 ms gives
        // max 83. It moves after playback updates, so the test waits.
        assertTrue(AppDriver.await(() -> bar.getProgress() == 65, 3000));
        assertEquals(83, bar.getMax());
        // The time is shown as mm:ss, so 65 s reads "01:05".
        assertEquals("01:05", text(page, R.id.posttime));

        // The cycle button toggles between pause and start.
        AppDriver.click(page, R.id.cycle);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        AppDriver.click(page, R.id.cycle);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        AppDriver.click(page, R.id.right);
        Intent full = shadowOf(page).getNextStartedActivity();
        assertEquals(video.getVideo(), full.getStringExtra("URL"));
        // Full screen gets the URI as "URL" and the current position in milliseconds (65000) as
        // "TIME", so it can resume at the same point.
        assertEquals(65000, full.getIntExtra("TIME", 0));

        view.stopPlayback();
        // After playback stops and completion is reported with a null player, cycle starts
        // playback again instead of staying stopped.
        player.getOnCompletionListener().onCompletion(null);
        AppDriver.click(page, R.id.cycle);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void fullScreenPlaysFromTheTimeAndItsButtonsWork() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenPlayActivity.class)
                .putExtra("URL", server.url() + "/files/movie.mp4").putExtra("TIME", 4000);
        FullScreenPlayActivity full = AppDriver.start(FullScreenPlayActivity.class, intent);
        VideoView view = (VideoView) full.findViewById(R.id.video_view);
        ShadowVideoView player = shadowOf(view);
        assertEquals(4000, view.getCurrentPosition());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        player.setDuration(10000);
        // Firing onPrepared after the duration is set lets the activity read it. Unlike the video
        // page, this seek bar counts milliseconds: max 10000, progress 4000.
        player.getOnPreparedListener().onPrepared(null);
        SeekBar bar = (SeekBar) full.findViewById(R.id.seekbar_time);
        assertTrue(AppDriver.await(() -> bar.getMax() == 10000 && bar.getProgress() == 4000, 3000));
        view.seekTo(6000);
        assertTrue(AppDriver.await(() -> bar.getProgress() == 6000, 3000));

        AppDriver.click(full, R.id.button_play);
        assertEquals(ShadowVideoView.PAUSE, player.getCurrentVideoState());
        AppDriver.click(full, R.id.button_play);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // An IO error reported by the player must leave the position at 6000, where it was.
        player.getOnErrorListener().onError(null, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
        assertEquals(6000, view.getCurrentPosition());
        AppDriver.click(full, R.id.close);
        // close finishes the activity.
        assertTrue(full.isFinishing());
    }

    @Test
    public void likeTurnsTheButtonCountsUpAndShowsMeAmongTheLikers() throws Exception {
        Video video = AppDriver.postVideo(server, "13800000009", "旺财", "散步");
        AppDriver.loginAs(server, "13800000010");
        PetVideoActivity page = openFirstVideo(AppDriver.launch());
        // The like button text also keeps its spaces, and reads "  喜欢 " before any like.
        assertEquals("  喜欢 ", ((Button) page.findViewById(R.id.collection)).getText().toString());
        AppDriver.click(page, R.id.collection);
        assertTrue(AppDriver.await(() -> "  已喜欢 ".equals(((Button) page.findViewById(R.id.collection)).getText().toString()), 3000));
        assertEquals("1", text(page, R.id.fond_count));
        assertEquals(View.VISIBLE, page.findViewById(R.id.fond_container).getVisibility());
        // The like is stored on the server, not only shown: a list of up to 100 likers holds
        // exactly one entry.
        assertEquals(1, ApiClient.listVideoFonds(video.getVideoId(), 1, 100).getResult().size());
    }

    @Test
    public void commentReplyDeleteAndOpenTheCommentersProfile() throws Exception {
        // Being logged in as the commenter, the video and the comment "好可爱" below are both theirs.
        long commenter = AppDriver.loginAs(server, "13800000011");
        Video video = AppDriver.postVideo(server, "13800000011", "旺财", "散步");
        Review other = new Review();
        other.setContent("好可爱");
        other.setVideo(video);
        ApiClient.addReview(other);
        AppDriver.loginAs(server, "13800000012");
        PetVideoActivity page = openFirstVideo(AppDriver.launch());
        assertTrue(AppDriver.await(() -> page.comments.size() == 1, 3000));

        AppDriver.click(page, R.id.send);
        // An empty input is refused with a toast before anything is sent.
        assertEquals("评论不能为空", AppDriver.toast());
        ((EditText) page.findViewById(R.id.come_input)).setText("我也喜欢");
        AppDriver.click(page, R.id.send);
        assertTrue(AppDriver.await(() -> page.comments.size() == 2, 3000));
        // The newest comment is placed first, at index 0.
        assertEquals("我也喜欢", page.comments.get(0).getContent());

        ListView list = (ListView) page.findViewById(R.id.list);
        // Row 1 is the older comment by the commenter; quoting it turns on replyMode.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.quote).performClick();
        AppDriver.idle();
        assertTrue(page.replyMode);
        ((EditText) page.findViewById(R.id.come_input)).setText("谢谢");
        AppDriver.click(page, R.id.send);
        assertTrue(AppDriver.await(() -> page.comments.size() == 3, 3000));
        View reply = list.getAdapter().getView(0, null, list);
        // A reply is shown as "回复" followed by the target's nickname, a colon and the text.
        assertEquals("回复用户0011:谢谢", ((TextView) reply.findViewById(R.id.content)).getText().toString());
        List<Review> stored = ApiClient.listVideoReviews(video.getVideoId(), 1).getResult();
        assertEquals(3, stored.size());

        // Row 0 is the fourth user's reply. Its deletion must remove it both from the page and
        // from the server, taking the count from 3 to 2.
        list.getAdapter().getView(0, null, list).findViewById(R.id.delete_button).performClick();
        assertTrue(AppDriver.await(() -> page.comments.size() == 2, 3000));
        assertEquals(2, ApiClient.listVideoReviews(video.getVideoId(), 1).getResult().size());

        // After the deletion, row 1 is again the commenter's comment. Its avatar opens
        // UserActivity with "user_id".
        list.getAdapter().getView(1, null, list).findViewById(R.id.message_avatar).performClick();
        Activity profile = AppDriver.next(page, 500);
        assertTrue(profile instanceof UserActivity);
        assertEquals(commenter, profile.getIntent().getLongExtra("user_id", 0));
    }

    @Test
    public void followTheUploaderAndOpenTheirProfileAndPet() throws Exception {
        Video video = AppDriver.postVideo(server, "13800000013", "旺财", "散步");
        long me = AppDriver.loginAs(server, "13800000014");
        PetVideoActivity page = openFirstVideo(AppDriver.launch());
        // owner is loaded in the background after the detail, so the test waits for it before
        // reading the follow button.
        assertTrue(AppDriver.await(() -> page.owner != null, 3000));
        assertEquals("关注", text(page, R.id.attention_count));
        AppDriver.click(page, R.id.attention_count);
        assertTrue(AppDriver.await(() -> "取消关注".equals(text(page, R.id.attention_count)), 3000));
        // The follow is stored on the server, not only shown on the button.
        assertTrue((Boolean) ApiClient.existsFans(me, page.owner.getUserId()).getResult());

        AppDriver.click(page, R.id.lin_user);
        Intent profile = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(page.owner.getUserId(), profile.getLongExtra("user_id", 0));
        // A result carrying has_attention false from the profile resets the button to "关注"; the
        // test checks the text only.
        shadowOf(page).receiveResult(profile, Activity.RESULT_OK, new Intent().putExtra("has_attention", false));
        assertEquals("关注", text(page, R.id.attention_count));

        AppDriver.click(page, R.id.iv_lotlthebum);
        // iv_lotlthebum opens a page for the video's pet, passed as the long extra "pet_id".
        assertEquals(video.getPet().getPetId().longValue(), shadowOf(page).getNextStartedActivity().getLongExtra("pet_id", 0));
    }

    @Test
    public void followOnMyOwnVideoOpensProfileEditing() throws Exception {
        AppDriver.postVideo(server, "13800000015", "旺财", "散步");
        // No loginAs is called here, so the app runs as the uploader who has just posted, and the
        // video is the viewer's own.
        PetVideoActivity page = openFirstVideo(AppDriver.launch());
        assertTrue(AppDriver.await(() -> page.owner != null, 3000));
        // On one's own video the follow button is INVISIBLE. A click on it, done here directly,
        // still opens UserEditActivity.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.attention_count).getVisibility());
        page.findViewById(R.id.attention_count).performClick();
        assertEquals(UserEditActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
