/*
 * Drives the profile screens end to end against the test server: the launched main screen's fourth
 * tab for the signed-in user, UserActivity opened with another user's id, and UserEditActivity.
 * Each test seeds data through AppDriver and ApiClient before launching. It then waits on
 * adapters, labels or dialogs with AppDriver.await, because those fill in asynchronously. Last, it
 * reads the stored state back through ApiClient to check what the server kept. MediaStoreProvider
 * is registered only by the editor test, so its camera step has a media store to answer.
 */
package com.zenbelia.petonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenbelia.petonline.AppDriver;
import com.zenbelia.petonline.AppTest;
import com.zenbelia.petonline.ImagePicker;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.mode.AUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** My profile, another user's profile and the profile editor. */
public class ProfileTest extends AppTest {


    @Test
    public void myProfileShowsMeMyPetsAndVideosAndDeletesAVideo() throws Exception {
        // One video is posted, then the same bean is re-added 21 times; clearing its id on each
        // pass makes every addVideo a separate video, so the pet ends with 22.
        Video video = AppDriver.postVideo(server, "13900000001", "旺财", "散步");
        for (int i = 0; i < 21; i++) {
            video.setVideoId(null);
            ApiClient.addVideo(video);
        }
        Activity main = AppDriver.launch();
        AppDriver.click(main, R.id.fourth_tab);
        ListView pets = (ListView) AppDriver.find(main, R.id.video_list);
        GridView videos = (GridView) main.findViewById(R.id.photo_grid);
        // The grid's first load holds 21 items while the count label already reports all 22; the
        // last one arrives only through the pull at the bottom further down.
        assertTrue(AppDriver.await(() -> videos.getAdapter() != null && videos.getAdapter().getCount() == 21, 3000));
        assertEquals("ID:100001", text(main, R.id.id));
        assertEquals("用户0001", text(main, R.id.nickname));
        assertEquals("新手铲屎官", text(main, R.id.rank));
        assertEquals("喜欢 0", text(main, R.id.fond));
        assertEquals("视频(22)", text(main, R.id.video_count));
        // Two rows: row 0 is the posted pet, and row 1 starts an activity with pet_action 1, as
        // the clicks below check.
        assertEquals(2, pets.getAdapter().getCount());

        pets.performItemClick(null, 0, 0);
        assertEquals(video.getPet().getPetId().longValue(), shadowOf(main).getNextStartedActivity().getLongExtra("pet_id", 0));
        pets.performItemClick(null, 1, 1);
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("pet_action", 0));
        videos.performItemClick(null, 0, 0);
        assertEquals(PetVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // On one's own profile this button opens the editor rather than following anyone.
        AppDriver.click(main, R.id.follow_button);
        assertEquals(UserEditActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Scrolling to the very bottom first lets the pull on refresh_view load the next page,
        // taking the grid from 21 to 22.
        AppDriver.find(main, R.id.user_scroll).scrollTo(0, 100000);
        AppDriver.pull(AppDriver.find(main, R.id.refresh_view), false);
        assertTrue(AppDriver.await(() -> videos.getAdapter().getCount() == 22, 3000));

        // The long-click listener is called directly and shows a popup with the delete button; the
        // label drops to 21, and a 30-item page by pet confirms the server also holds 21.
        videos.getOnItemLongClickListener().onItemLongClick(videos, videos.getChildAt(0), 0, 0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.delVideoButton).performClick();
        assertTrue(AppDriver.await(() -> "视频(21)".equals(text(main, R.id.video_count)), 3000));
        assertEquals(21, ApiClient.listVideosByPet(video.getPet().getPetId(), 1, 30).getResult().size());
    }

    @Test
    public void anotherUsersProfileShowsTheirPetsAndTogglesFollowing() throws Exception {
        long other = AppDriver.loginAs(server, "13900000002");
        Video theirs = AppDriver.postVideo(server, "13900000002", "大黄", "跑");
        // A third user's video is posted so the profile must prove it lists only the opened user's
        // pet: one row, named 大黄.
        AppDriver.postVideo(server, "13900000003", "我的猫", "睡");
        Activity main = AppDriver.launch();
        Intent intent = new Intent(main, UserActivity.class).putExtra("user_id", other)
                .putExtra("has_attention", false).putExtra("get_attention_state", true);
        UserActivity profile = AppDriver.start(UserActivity.class, intent);
        ListView pets = (ListView) profile.findViewById(R.id.video_list);
        assertTrue(AppDriver.await(() -> "用户0002".equals(text(profile, R.id.nickname)) && pets.getAdapter().getCount() == 1, 3000));
        assertEquals("大黄", ((TextView) pets.getAdapter().getView(0, null, pets).findViewById(R.id.name)).getText().toString());
        GridView videos = (GridView) profile.findViewById(R.id.photo_grid);
        assertTrue(AppDriver.await(() -> videos.getAdapter() != null && videos.getAdapter().getCount() == 1, 3000));

        // The button text must match exactly, trailing space included; after the click it switches
        // and the server records the follow through existsFans.
        assertTrue(AppDriver.await(() -> "关注 ".equals(text(profile, R.id.follow_button)), 3000));
        AppDriver.click(profile, R.id.follow_button);
        assertTrue(AppDriver.await(() -> "已关注".equals(text(profile, R.id.follow_button)), 3000));
        assertTrue((Boolean) ApiClient.existsFans(AUser.getMe().getUserId(), other).getResult());

        // Leaving the profile returns RESULT_OK carrying the user id and has_attention true, which
        // hands the new follow state back to the caller.
        profile.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        assertEquals(other, shadowOf(profile).getResultIntent().getLongExtra("user_id", 0));
        assertTrue(shadowOf(profile).getResultIntent().getBooleanExtra("has_attention", false));
    }

    /** The device's media store, which files a camera picture. */
    public static class MediaStoreProvider extends DeviceProvider {
        /**
         * Answers every call the same way, whatever the method or arguments: a Bundle whose
         * EXTRA_STREAM is one fixed media image URI.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }
    }

    @Test
    public void editProfileSavesEachFieldAndThePortrait() throws Exception {
        // Registered under MediaStore.AUTHORITY before launching, so media store calls made during
        // the camera step reach MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        AppDriver.loginAs(server, "13900000004");
        Activity main = AppDriver.launch();
        AppDriver.click(main, R.id.fourth_tab);
        // The editor is opened only once the signed-in user has an id, as the saved fields are
        // read back by that id at the end.
        AppDriver.await(() -> AUser.getMe().getUserId() > 0, 3000);
        UserEditActivity edit = AppDriver.start(UserEditActivity.class, new Intent(main, UserEditActivity.class));

        AppDriver.click(edit, R.id.edit_nickname);
        EditText nickname = (EditText) shadowOf(dialog()).getView();
        // Worked example: 13 characters are typed and 12 are kept, so the nickname field caps
        // input at 12; the real name is then set and confirmed.
        nickname.setText("一二三四五六七八九十一二三");
        assertEquals(12, nickname.getText().length());
        nickname.setText("小明");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new name must show on main's profile tab, not only in the editor.
        assertTrue(AppDriver.await(() -> "小明".equals(text(main, R.id.nickname)), 3000));

        AppDriver.click(edit, R.id.edit_sex);
        // Item 1 of the sex dialog is stored as sex 1, checked at the end.
        shadowOf(dialog()).clickOnItem(1);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AppDriver.click(edit, R.id.edit_region);
        // The region dialog has two levels: the first list has 2 entries, and picking entry 0
        // reloads it with 2 districts led by 海淀区, which is then picked.
        assertTrue(AppDriver.await(() -> dialog() != null && dialog().isShowing() && dialog().getListView().getCount() == 2, 3000));
        shadowOf(dialog()).clickOnItem(0);
        assertTrue(AppDriver.await(() -> dialog().isShowing() && dialog().getListView().getCount() == 2
                && "海淀区".equals(dialog().getListView().getAdapter().getItem(0)), 3000));
        shadowOf(dialog()).clickOnItem(0);

        AppDriver.click(edit, R.id.edit_signature);
        ((EditText) shadowOf(dialog()).getView()).setText("爱狗人士");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AppDriver.click(edit, R.id.edit_avatar);
        // The positive button takes the camera path; a camera result with an empty intent then
        // leads to a crop request using the camera CROP action.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped picture is read from ImagePicker.cropPath, so a 200x200 JPEG is written
        // there before the crop result is delivered.
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(ImagePicker.cropPath));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // Polled for up to 5000 ms: every field must be saved, and the portrait must point under
        // the server's /files/ path, which shows the upload landed.
        assertTrue(AppDriver.await(() -> {
            User saved = (User) ApiClient.getUserFull(AUser.getMe().getUserId()).getResult();
            return "小明".equals(saved.getNickname()) && saved.getSex() == 1 && saved.getRegion() != null
                    && "海淀区".equals(saved.getRegion().getName()) && "爱狗人士".equals(saved.getSign())
                    && saved.getPortrait().startsWith(server.url() + "/files/");
        }, 5000));
    }

    @Test
    public void failuresInUserEditAreToldAndSaveNothing() throws Exception {
        AppDriver.loginAs(server, "13900000005");
        Activity main = AppDriver.launch();
        UserEditActivity edit = AppDriver.start(UserEditActivity.class, new Intent(main, UserEditActivity.class));
        // The server is stopped before any edit, so both the portrait upload and the region load
        // fail.
        server.stop();
        AppDriver.click(edit, R.id.edit_avatar);
        // The neutral button takes the gallery path with ACTION_PICK; the chosen URI then goes
        // through the same crop step as the camera path.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppDriver.idle();
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(ImagePicker.cropPath));
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast("头像上传失败"), 3000));
        AppDriver.click(edit, R.id.edit_region);
        assertTrue(AppDriver.await(() -> ShadowToast.showedToast("网络错误，请稍后再试"), 3000));
        // The short sleep and idle give any late save attempt time to report; the absent
        // save-failure toast shows that the failed upload and region load save nothing.
        Thread.sleep(300);
        AppDriver.idle();
        assertFalse(ShadowToast.showedToast("保存失败"));
    }
}
