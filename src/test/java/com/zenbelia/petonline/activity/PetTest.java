/*
 * Covers the pet screens end to end against the test server: a pet page seen by its owner and by a
 * visitor, adding, editing and deleting pets, and turning a recorded or picked video into a
 * publish request. Helpers act as a user would, answering dialogs and returning results to the
 * gallery, crop and picker activities the screens start. ApiClient then reads back what the server
 * stored. Video tests create real files with the ffmpeg command-line tool and register matching
 * duration, size and frames with Robolectric's metadata shadow, so any code that probes or clips
 * the video sees consistent data.
 */
package com.zenbelia.petonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenbelia.petonline.AppDriver;
import com.zenbelia.petonline.AppTest;
import com.zenbelia.petonline.ImagePicker;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.widget.MovieRecorderView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The pet page, adding, editing and deleting pets, and recording, picking and publishing videos. */
public class PetTest extends AppTest {


    /**
     * Presses OK on the current dialog, then idles so its handler finishes before the next step.
     */
    private static void confirm() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** The pet page of the first pet on my profile tab. */
    private PetActivity petPage(Activity main) throws Exception {
        // The fourth tab is my profile. Its list has one row per pet plus a final add cell, so
        // more than one row means at least one pet has loaded.
        AppDriver.click(main, R.id.fourth_tab);
        ListView pets = (ListView) AppDriver.find(main, R.id.video_list);
        assertTrue(AppDriver.await(() -> pets.getAdapter().getCount() > 1, 3000));
        pets.performItemClick(null, 0, 0);
        return (PetActivity) AppDriver.next(main, 500);
    }

    /** Gives the add screen a portrait and the category 猫 / 布偶猫, as a user picks them. */
    private static void pickPortraitAndCategory(PetEditActivity add) throws Exception {
        // The portrait row opens a dialog whose neutral button goes to the gallery. The returned
        // content URI is then sent on for cropping.
        AppDriver.click(add, R.id.pea_lla);
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppDriver.idle();
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/2")));
        Intent crop = shadowOf(add).getNextStartedActivityForResult().intent;
        // The crop result is read from the fixed file at ImagePicker.cropPath, so a 200 by 200
        // JPEG is written there before the crop activity reports success.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(ImagePicker.cropPath));
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppDriver.click(add, R.id.pea_llv);
        // Category choice has two levels: a three-item list of kinds, then a two-item list of
        // breeds under the chosen kind. Items are picked by their text so order does not matter.
        // Each list appears asynchronously, hence the waits.
        assertTrue(AppDriver.await(() -> dialog().isShowing() && shadowOf(dialog()).getItems().length == 3, 3000));
        shadowOf(dialog()).clickOnItem(java.util.Arrays.asList(shadowOf(dialog()).getItems()).indexOf("猫"));
        assertTrue(AppDriver.await(() -> dialog().isShowing() && shadowOf(dialog()).getItems().length == 2, 3000));
        shadowOf(dialog()).clickOnItem(java.util.Arrays.asList(shadowOf(dialog()).getItems()).indexOf("布偶猫"));
        assertTrue(AppDriver.await(() -> "布偶猫".equals(text(add, R.id.pea_va)), 3000));
    }

    /** The add screen, opened from the add cell of my profile tab, which lists the pets given. */
    private static PetEditActivity addScreen(Activity main, int pets) throws Exception {
        AppDriver.click(main, R.id.fourth_tab);
        ListView list = (ListView) AppDriver.find(main, R.id.video_list);
        // Waits for pets + 1 rows, the last being the add cell. With no pets the add cell is at
        // position 0.
        assertTrue(AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == pets + 1, 3000));
        list.performItemClick(null, pets, pets);
        return (PetEditActivity) AppDriver.next(main, 500);
    }

    /** A real video file made by ffmpeg, with the metadata the device would read from it. */
    private static File realVideo(File file, int seconds) throws Exception {
        // Creates the parent folder first, so ffmpeg can write to a path the recorder has only
        // named.
        file.getParentFile().mkdirs();
        // Generates a test-pattern clip of the given length at 160 by 120 and ten frames a second.
        // -y overwrites a file the app may already have created at that path.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=160x120:rate=10",
                "-pix_fmt", "yuv420p", file.getPath()).redirectErrorStream(true).start();
        // Draining the merged output keeps the process from blocking on a full pipe. Exit code 0
        // confirms the file was written.
        ffmpeg.getInputStream().readAllBytes();
        assertEquals(0, ffmpeg.waitFor());
        // Robolectric does not decode media, so the duration in ms and the frame size are
        // registered for this path. For example, 2 seconds is stored as "2000".
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
        // Registers a blank frame every half second, in microseconds, with both ends included. A
        // 2-second clip gets frames at 0, 0.5, 1, 1.5 and 2 s, five in all.
        for (long t = 0; t <= seconds * 1000000L; t += 500000) {
            ShadowMediaMetadataRetriever.addFrame(file.getPath(), t, Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        }
        return file;
    }

    @Test
    public void ownerAndVisitorSeeThePetPage() throws Exception {
        // postVideo creates the pet and its first video. The id is cleared before each of the 21
        // re-adds so each one is stored as a new video, 22 in total.
        Video first = AppDriver.postVideo(server, "13500000001", "旺财", "散步");
        for (int i = 0; i < 21; i++) {
            first.setVideoId(null);
            ApiClient.addVideo(first);
        }
        PetActivity page = petPage(AppDriver.launch());
        GridView grid = (GridView) page.findViewById(R.id.pea_vg);
        // The grid holds one page of 21 videos plus an add cell at the end, which makes 22. The
        // title counts all 22 videos.
        assertTrue(AppDriver.await(() -> grid.getAdapter().getCount() == 22, 3000));
        assertTrue(grid.getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals("旺财", text(page, R.id.pea_nat));
        assertEquals("金毛", text(page, R.id.pea_cat));
        assertEquals("保密", text(page, R.id.pea_sex));
        assertEquals("0岁", text(page, R.id.pea_age));
        assertEquals("小可爱", text(page, R.id.pea_rank));
        assertEquals("宠物视频(22)", text(page, R.id.pea_vct));
        assertEquals(View.VISIBLE, page.findViewById(R.id.pea_etl).getVisibility());
        // Scrolling to the bottom and pulling loads the next page, which holds the 22nd video,
        // making 23 cells.
        page.findViewById(R.id.pea_scl).scrollTo(0, 100000);
        AppDriver.pull(page.findViewById(R.id.pea_prfv), false);
        assertTrue(AppDriver.await(() -> grid.getAdapter().getCount() == 23, 3000));

        AppDriver.click(page, R.id.pea_pet);
        assertEquals(PortraitAcitivy.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        AppDriver.click(page, R.id.pea_etl);
        // The edit link starts the editor with pet_action 0. The default of -1 would show that the
        // extra was missing.
        assertEquals(0, shadowOf(page).getNextStartedActivity().getIntExtra("pet_action", -1));
        // After paging, position 22 is the add cell. Its dialog offers the two choices that later
        // tests use: item 0 to record and item 1 to pick.
        grid.performItemClick(null, 22, 22);
        assertEquals(2, shadowOf(dialog()).getItems().length);
        dialog().dismiss();

        // Long-pressing a video dims the window to half alpha and shows a popup. Its delete button
        // removes the video, dropping the title count to 21.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        assertEquals(0.5f, page.getWindow().getAttributes().alpha, 0.01);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.delete_button).performClick();
        assertTrue(AppDriver.await(() -> "宠物视频(21)".equals(text(page, R.id.pea_vct)), 3000));

        AppDriver.settle(true);
        long visitorId = AppDriver.loginAs(server, "13500000002");
        Activity main = AppDriver.launch();
        AppDriver.click(main, R.id.fourth_tab);
        // Waits until AUser.getMe reports the visitor, so the page decides owner or visitor from
        // the new user.
        assertTrue(AppDriver.await(() -> com.zenbelia.petonline.mode.AUser.getMe().getUserId() == visitorId, 3000));
        PetActivity visitor = AppDriver.start(PetActivity.class, new Intent(page, PetActivity.class).putExtra("pet_id", first.getPet().getPetId()));
        assertTrue(AppDriver.await(() -> "旺财".equals(text(visitor, R.id.pea_nat)), 3000));
        // A visitor gets no edit link but does see pea_ptr, and long-press deletion is not wired
        // up.
        assertEquals(View.INVISIBLE, visitor.findViewById(R.id.pea_etl).getVisibility());
        assertEquals(View.VISIBLE, visitor.findViewById(R.id.pea_ptr).getVisibility());
        GridView theirs = (GridView) visitor.findViewById(R.id.pea_vg);
        // The visitor sees the first page of 21 remaining videos with no add cell.
        assertTrue(AppDriver.await(() -> theirs.getAdapter().getCount() == 21, 3000));
        assertNull(theirs.getOnItemLongClickListener());
    }

    @Test
    public void addingAPetChecksItsFieldsThenShowsOnMyProfile() throws Exception {
        AppDriver.loginAs(server, "13500000003");
        Activity main = AppDriver.launch();
        PetEditActivity add = addScreen(main, 0);
        ListView pets = (ListView) AppDriver.find(main, R.id.video_list);

        // Saving with no name shows the name prompt first. The name is checked before the
        // portrait, as the next prompt shows.
        AppDriver.click(add, R.id.titlebar_tv_right);
        assertEquals("请输入宠物名称", AppDriver.toast());
        AppDriver.click(add, R.id.pea_llf);
        EditText name = (EditText) shadowOf(dialog()).getView();
        // The name box keeps only seven characters, so the eighth is dropped.
        name.setText("豆豆豆豆豆豆豆豆");
        assertEquals("豆豆豆豆豆豆豆", name.getText().toString());
        confirm();
        AppDriver.click(add, R.id.titlebar_tv_right);
        assertEquals("请选择宠物头像", AppDriver.toast());

        AppDriver.click(add, R.id.pea_lly);
        EditText age = (EditText) shadowOf(dialog()).getView();
        // Age is capped at three digits: 1234 becomes 123.
        age.setText("1234");
        assertEquals("123", age.getText().toString());
        age.setText("3");
        confirm();
        AppDriver.click(add, R.id.pea_lls);
        // Sex item 1 is chosen, and the check below shows it is stored as 1.
        shadowOf(dialog()).clickOnItem(1);
        confirm();
        pickPortraitAndCategory(add);

        AppDriver.click(add, R.id.titlebar_tv_right);
        // Saving also uploads the portrait, hence the longer wait. The screen finishing marks
        // success.
        assertTrue(AppDriver.await(add::isFinishing, 5000));
        assertEquals("宠物添加成功", AppDriver.toast());
        assertTrue(AppDriver.await(() -> pets.getAdapter().getCount() == 2, 3000));
        // The adapter item is an APet, and its id fetches the stored Pet. The portrait is kept as
        // a file URL on the test server.
        Pet saved = (Pet) ApiClient.getPet(((com.zenbelia.petonline.mode.APet) pets.getAdapter().getItem(0)).getId()).getResult();
        assertEquals("豆豆豆豆豆豆豆", saved.getName());
        assertEquals(Integer.valueOf(3), saved.getAge());
        assertEquals(Integer.valueOf(1), saved.getSex());
        assertEquals("布偶猫", saved.getCategory().getName());
        assertTrue(saved.getPortrait().startsWith(server.url() + "/files/"));
    }

    @Test
    public void editingAPetSavesEachChangeAndThePageShowsIt() throws Exception {
        Video video = AppDriver.postVideo(server, "13500000004", "旺财", "散步");
        PetActivity page = petPage(AppDriver.launch());
        AppDriver.click(page, R.id.pea_etl);
        PetEditActivity edit = (PetEditActivity) AppDriver.next(page, 500);
        // Confirming the dialog saves at once with no separate save step. Both the server and the
        // pet page still open behind the editor show the new name.
        AppDriver.click(edit, R.id.pea_llf);
        ((EditText) shadowOf(dialog()).getView()).setText("来福");
        confirm();
        assertTrue(AppDriver.await(() -> "来福".equals(((Pet) ApiClient.getPet(video.getPet().getPetId()).getResult()).getName()), 3000));
        assertTrue(AppDriver.await(() -> "来福".equals(text(page, R.id.pea_nat)), 3000));
    }

    @Test
    public void deletingAPetClosesItsScreensAndLeavesMyProfile() throws Exception {
        AppDriver.loginAs(server, "13500000005");
        Activity main = AppDriver.launch();
        PetEditActivity add = addScreen(main, 0);
        AppDriver.click(add, R.id.pea_llf);
        ((EditText) shadowOf(dialog()).getView()).setText("芝麻");
        confirm();
        pickPortraitAndCategory(add);
        AppDriver.click(add, R.id.titlebar_tv_right);
        assertTrue(AppDriver.await(add::isFinishing, 5000));
        AppDriver.settle(false);
        PetActivity page = petPage(main);
        // The id is kept before deletion so the server can be queried for it afterwards.
        long petId = page.petId;
        AppDriver.click(page, R.id.pea_etl);
        PetEditActivity edit = (PetEditActivity) AppDriver.next(page, 500);
        // Delete asks for confirmation. After it both the editor and the pet page close while main
        // stays open, and fetching the pet reports the status fail.
        AppDriver.click(edit, R.id.pea_sbt);
        confirm();
        assertTrue(AppDriver.await(() -> edit.isFinishing() && page.isFinishing(), 3000));
        assertFalse(main.isFinishing());
        assertEquals("宠物已删除", AppDriver.toast());
        assertEquals("fail", ApiClient.getPet(petId).getStatus());
        ListView pets = (ListView) AppDriver.find(main, R.id.video_list);
        // Only the add cell remains on the profile list.
        assertTrue(AppDriver.await(() -> pets.getAdapter().getCount() == 1, 3000));
    }

    @Test
    public void recordingClipsTheVideoAndOpensPublishing() throws Exception {
        AppDriver.postVideo(server, "13500000006", "旺财", "散步");
        PetActivity page = petPage(AppDriver.launch());
        GridView grid = (GridView) page.findViewById(R.id.pea_vg);
        assertTrue(AppDriver.await(() -> grid.getAdapter().getCount() == 2, 3000));
        grid.performItemClick(null, 1, 1);
        shadowOf(dialog()).clickOnItem(0);
        MoveRecorderActivity recorder = (MoveRecorderActivity) AppDriver.next(page, 500);
        // The recorder receives the pet id as publish_pet_id, passing it on to the publish step.
        assertEquals(page.petId, recorder.getIntent().getExtras().getLong("publish_pet_id"));
        View button = recorder.findViewById(R.id.ma_record_start);
        MovieRecorderView view = (MovieRecorderView) recorder.findViewById(R.id.mvr_view);

        // Pressing starts recording into the file the view exposes. The test fills that file with
        // a 1-second clip before release, so the recorder rejects it as too short with a toast and
        // deletes the file.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        File shortClip = view.getmVecordFile();
        realVideo(shortClip, 1);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("视频录制时间太短", AppDriver.toast());
        assertFalse(shortClip.exists());

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The second take writes a 10-second clip and holds the press until the view's counter
        // reaches 5. Release then shows the submit button.
        realVideo(view.getmVecordFile(), 10);
        assertTrue(AppDriver.await(() -> view.getTimeCount() >= 5, 7000));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
        AppDriver.idle();
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.ma_submit).getVisibility());
        AppDriver.click(recorder, R.id.ma_submit);
        // Submitting converts the clip before publishing opens, and the 30000 wait covers that
        // conversion.
        Activity publish = AppDriver.next(recorder, 30000);
        assertTrue(publish instanceof PublishVideoActivity);
        File clip = new File(Uri.parse(publish.getIntent().getStringExtra("video_uri")).getPath());
        // The converted clip is written to a fixed folder under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "zenbelia"), clip.getParentFile());
        assertTrue(clip.length() > 0);
        // The last progress message ends in a percentage. Removing the completion text and the
        // percent sign leaves a number, which must lie between 95 and 100.
        String progress = shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
        int percent = Integer.parseInt(progress.replace("视频转换完成", "").replace("%", ""));
        assertTrue(progress, percent >= 95 && percent <= 100);
    }

    @Test
    public void aPickedVideoOpensPublishingForThePet() throws Exception {
        AppDriver.postVideo(server, "13500000007", "旺财", "散步");
        PetActivity page = petPage(AppDriver.launch());
        GridView grid = (GridView) page.findViewById(R.id.pea_vg);
        assertTrue(AppDriver.await(() -> grid.getAdapter().getCount() == 2, 3000));
        grid.performItemClick(null, 1, 1);
        shadowOf(dialog()).clickOnItem(1);
        // Pick starts a chooser for a result. Returning the file URI of a real 2-second clip makes
        // the page start publishing directly, with the pet id and that URI.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        File video = realVideo(new File(page.getCacheDir(), "picked.mp4"), 2);
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        Intent publish = shadowOf(page).getNextStartedActivity();
        assertEquals(PublishVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(page.petId, publish.getExtras().getLong("publish_pet_id"));
        assertEquals(Uri.fromFile(video).toString(), publish.getExtras().getString("video_uri"));
    }

    @Test
    public void publishingUploadsTheVideoForTheChosenPet() throws Exception {
        AppDriver.postVideo(server, "13500000008", "旺财", "散步");
        // The owner has two pets, and the second is the target. The test picks it from the strip
        // instead of relying on the publish_pet_id extra.
        Video second = AppDriver.postVideo(server, "13500000008", "咪咪", "睡觉");
        Activity main = AppDriver.launch();
        File file = realVideo(new File(main.getCacheDir(), "new.mp4"), 2);
        Intent intent = new Intent(main, PublishVideoActivity.class).putExtra("video_uri", Uri.fromFile(file).toString()).putExtra("publish_pet_id", 0L);
        PublishVideoActivity publish = AppDriver.start(PublishVideoActivity.class, intent);
        ((EditText) publish.findViewById(R.id.editText)).setText("新视频");
        // The counter shows characters typed out of 140, three here.
        assertEquals("3/140", text(publish, R.id.textView1));
        View strip = publish.findViewById(R.id.image_scroll);
        int index = 0;
        // Finds the position of the second pet in the owner's pet list. The test relies on the
        // strip listing pets in that same order, one cell each under its first child.
        while (((com.zenbelia.petonline.mode.APet) com.zenbelia.petonline.mode.AUser.getMe().getPets().get(index)).getId() != second.getPet().getPetId()) {
            index++;
        }
        View cell = ((android.view.ViewGroup) ((android.view.ViewGroup) strip).getChildAt(0)).getChildAt(index);
        cell.performClick();
        AppDriver.click(publish, R.id.titlebar_tv_right);
        assertTrue(AppDriver.await(publish::isFinishing, 5000));
        // A page of up to 21 holds both of that pet's videos, with the new one second.
        List<Video> videos = ApiClient.listVideosByPet(second.getPet().getPetId(), 1, 21).getResult();
        assertEquals(2, videos.size());
        assertEquals("新视频", videos.get(1).getDescr());
        // The two earlier videos plus the new one make three across all pets.
        assertEquals(3, ApiClient.listAllVideos(1).getResult().size());

        // A ten-byte file with no registered metadata cannot be read, so publishing shows a toast
        // and closes.
        File unreadable = new File(main.getCacheDir(), "broken.mp4");
        new FileOutputStream(unreadable).write(new byte[10]);
        PublishVideoActivity broken = AppDriver.start(PublishVideoActivity.class,
                new Intent(main, PublishVideoActivity.class).putExtra("video_uri", Uri.fromFile(unreadable).toString()).putExtra("publish_pet_id", 1L));
        assertEquals("无法读取视频文件", AppDriver.toast());
        assertTrue(broken.isFinishing());
        // A content URI that resolves to nothing fails the same way.
        PublishVideoActivity unknown = AppDriver.start(PublishVideoActivity.class,
                new Intent(main, PublishVideoActivity.class).putExtra("video_uri", "content://media/external/video/media/99").putExtra("publish_pet_id", 1L));
        assertEquals("无法读取视频文件", AppDriver.toast());
        assertTrue(unknown.isFinishing());
    }
}
