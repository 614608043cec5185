/*
 * Drives the collar screens end to end. Each test signs in or posts a pet through the API,
 * launches the app to its main screen, opens the second tab and then follows the screens with
 * AppDriver, while a Collar object acts as the Bluetooth device the app talks to. Setup turns on
 * the adapter and the BLE feature, prepares that collar and makes every bind of BluetoothLeService
 * receive a real service's binder, so the app's connection code runs against the collar. Asserts
 * read shown texts, started intents, the commands the collar received and what the ApiServer
 * stored.
 */
package com.zenbelia.petonline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.MapsInitializer;
import com.zenbelia.petonline.AppDriver;
import com.zenbelia.petonline.AppTest;
import com.zenbelia.petonline.BluetoothLeService;
import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.collar.Collar;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The collar tab, the shop, binding, the collar's settings and light, and the map. */
public class DeviceTest extends AppTest {

    /**
     * Identity of the collar bound by default. The map test expects positions for it, while the
     * no-position test binds a different one.
     */
    private static final String IMSI = "460001234567890";
    /**
     * Both are rebuilt before each test, so a collar state changed in one test stays in that test.
     */
    private BluetoothAdapter adapter;
    private Collar collar;

    @Before
    public void setUp() throws Exception {
        // The map has no network here: tiles and its service calls stay off.
        MapsInitializer.setNetworkEnable(false);
        Context app = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth is on and BLE is present, so the app does not need to ask for them. The
        // binding test turns the adapter off on purpose.
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Built on the same adapter the app gets from the Bluetooth system service.
        collar = new Collar(adapter, "00:11:22:33:44:55", IMSI);
        // The system binds the app's Bluetooth service for whoever asks.
        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // The binder comes from a service created once here, and every bindService for that
        // component receives it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(new Intent()));
    }

    /** A collar bound to my pet, as the bind screen leaves it: stored on the server, in the app and its address. */
    private Dev boundCollar(String mobile) throws Exception {
        return boundCollar(mobile, IMSI);
    }

    private Dev boundCollar(String mobile, String imsi) throws Exception {
        // Posting a video gives a pet owned by the signed-in user. The video is used only for its
        // pet id.
        Video video = AppDriver.postVideo(server, mobile, "旺财", "散步");
        // Binds on the server, then stores the returned device in the app and the collar's address
        // in preferences, so the collar tab has a device to connect to.
        Dev dev = (Dev) ApiClient.bindDev(video.getPet().getPetId(), imsi).getResult();
        PetOnlineApp.saveDev(RuntimeEnvironment.getApplication(), dev);
        PreferenceHelper.getInstance().putString(RuntimeEnvironment.getApplication(), "DeviceAddress", collar.address);
        return dev;
    }

    /**
     * Launch runs past the welcome screen to the main screen, whose second tab holds the collar
     * views.
     */
    private Activity collarTab() throws Exception {
        Activity main = AppDriver.launch();
        AppDriver.click(main, R.id.second_tab);
        return main;
    }

    @Test
    public void collarTabWithoutAndWithACollar() throws Exception {
        // Signed in with no collar, the tab shows the buy and manage buttons.
        AppDriver.loginAs(server, "13300000001");
        Activity main = collarTab();
        assertTrue(AppDriver.find(main, R.id.buyButton).isShown());
        assertTrue(AppDriver.find(main, R.id.manageButton).isShown());
        // Stopping this server and starting a new one also destroys the activities and resets the
        // app state, so the same test can check a user who has a collar.
        AppDriver.stop(server);

        server = AppDriver.startServer();
        boundCollar("13300000002");
        main = collarTab();
        // A final copy for the lambdas, because main is assigned twice.
        Activity shown = main;
        // Waits for the connected status before reading the collar's values.
        assertTrue(AppDriver.await(() -> "连接正常".equals(text(shown, R.id.statusText)), 3000));
        assertEquals("旺财", text(main, R.id.nameText));
        // The values shown come from the Collar, and the battery icon's level equals the percent.
        assertEquals("3200", text(main, R.id.paceText));
        assertEquals("65", text(main, R.id.livenessText));
        assertEquals("80%", text(main, R.id.batteryText));
        assertEquals(80, ((ImageView) AppDriver.find(main, R.id.batteryIcon)).getDrawable().getLevel());
        // Dropping the link from the collar's side must switch the status text back.
        collar.disconnect();
        assertTrue(AppDriver.await(() -> "断开连接".equals(text(shown, R.id.statusText)), 3000));
    }

    @Test
    public void shopLoadsItsPageAndWalksBack() throws Exception {
        AppDriver.loginAs(server, "13300000003");
        Activity main = collarTab();
        AppDriver.click(main, R.id.buyButton);
        // A short wait is enough because the click itself starts the buy screen.
        Activity buy = AppDriver.next(main, 500);
        WebView web = (WebView) buy.findViewById(R.id.webview);
        // The shop page is loaded on create. Links inside it stay in the WebView because the
        // client does not override them.
        assertEquals("http://www.company.example/mobile/index.php?m=default&c=goods&a=index&id=1", shadowOf(web).getLastLoadedUrl());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.company.example/goods/2"));
        // With history present, back goes back a page instead of closing the screen. The title
        // bar's left button then finishes it.
        shadowOf(web).setCanGoBack(true);
        buy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        AppDriver.click(buy, R.id.titlebar_iv_left);
        assertTrue(buy.isFinishing());
    }

    @Test
    public void bindingAsksForBluetoothScansBindsAndShowsTheCollar() throws Exception {
        // A pet but no collar, so the manager lists that one pet.
        AppDriver.postVideo(server, "13300000004", "旺财", "散步");
        Activity main = collarTab();
        AppDriver.click(main, R.id.manageButton);
        Activity manager = AppDriver.next(main, 500);
        ListView pets = (ListView) manager.findViewById(R.id.devices);
        assertEquals(1, pets.getAdapter().getCount());
        AppDriver.click(manager, R.id.add_device);
        // add_device starts the pet screen with pet_action 1. The intent is only read, not
        // followed.
        assertEquals(1, shadowOf(manager).getNextStartedActivity().getIntExtra("pet_action", 0));

        // With Bluetooth off, choosing the pet opens the search screen, which asks to enable
        // Bluetooth and finishes when refused.
        shadowOf(adapter).setEnabled(false);
        pets.getAdapter().getView(0, null, pets).findViewById(R.id.select_pet).performClick();
        // The same search intent is reused below for each new search screen.
        Intent search = shadowOf(manager).getNextStartedActivityForResult().intent;
        CbSearchActivity refused = AppDriver.start(CbSearchActivity.class, search);
        Intent enable = shadowOf(refused).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(refused).receiveResult(enable, Activity.RESULT_CANCELED, null);
        assertTrue(refused.isFinishing());
        // settle destroys the refused screen and brings the manager back to the front.
        AppDriver.settle(false);

        shadowOf(adapter).setEnabled(true);
        CbSearchActivity bind = AppDriver.start(CbSearchActivity.class, search);
        // Two advertisements from one collar must still give a single row.
        collar.advertise(adapter);
        collar.advertise(adapter);
        AppDriver.idle();
        ListView found = (ListView) bind.findViewById(R.id.listView_cbbind_device);
        assertEquals(1, found.getAdapter().getCount());
        // Tapping the row binds: the screen finishes, the collar's first command is BIND, and the
        // device and its address are stored in the app.
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        assertTrue(AppDriver.await(bind::isFinishing, 3000));
        assertEquals("BIND", collar.received.get(0));
        assertEquals(IMSI, PetOnlineApp.getCurrentDev().getImsi());
        assertEquals(collar.address, PreferenceHelper.getInstance().getString(main, "DeviceAddress", null));
        // The search result is handed to the manager by hand, because AppDriver.start does not
        // route results. The manager finishes on success.
        shadowOf(manager).receiveResult(search, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        assertTrue(manager.isFinishing());
        AppDriver.settle(false);
        // After settle, the main screen is in front again and shows the bound pet.
        assertTrue(AppDriver.await(() -> "旺财".equals(text(main, R.id.nameText)), 3000));

        // A second bind of the same collar is refused: the expected toast appears and the search
        // screen stays open.
        CbSearchActivity again = AppDriver.start(CbSearchActivity.class, search);
        collar.advertise(adapter);
        AppDriver.idle();
        ListView list = (ListView) again.findViewById(R.id.listView_cbbind_device);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(AppDriver.await(() -> "该设备已被绑定".equals(AppDriver.toast()), 3000));
        assertFalse(again.isFinishing());
    }

    @Test
    public void settingsShowAndSaveEachChangeAndUnbind() throws Exception {
        Dev dev = boundCollar("13300000005");
        Activity main = collarTab();
        AppDriver.click(main, R.id.settingsButton);
        Activity settings = AppDriver.next(main, 500);
        // Settings show the collar's identity and the period stored on the server.
        assertEquals(IMSI, text(settings, R.id.textView_cb_settings_phone));
        assertEquals("10分钟", text(settings, R.id.textView_cb_settings_time));
        // Each toggle saves at once, and the test polls the server until both changes are stored.
        AppDriver.click(settings, R.id.toggle_cb_settings_bluetooth);
        AppDriver.click(settings, R.id.toggle_cb_settings_liveness);
        assertTrue(AppDriver.await(() -> {
            Dev saved = (Dev) ApiClient.getDev(dev.getDevId()).getResult();
            return saved.getIsBluetoothWarnOn() && !saved.getIsLivenessOn();
        }, 3000));

        AppDriver.click(settings, R.id.button_cb_settings_time);
        // The period button opens a chooser for a result, carrying the current period in minutes
        // under RATE.
        Intent rate = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(10, rate.getIntExtra("RATE", 0));
        SingleListChoiceActivity chooser = AppDriver.start(SingleListChoiceActivity.class, rate);
        // Checks the third row, then leaves by the back button, which returns the chosen period,
        // 30 here.
        ListView periods = (ListView) chooser.findViewById(R.id.view_list_view);
        ((CheckBox) periods.getAdapter().getView(2, null, periods).findViewById(R.id.check_box)).performClick();
        AppDriver.click(chooser, R.id.titlebar_iv_left);
        assertEquals(30, shadowOf(chooser).getResultIntent().getIntExtra("RATE", 0));
        // The result is fed back by hand. The settings then show the new period and save it to the
        // server.
        shadowOf(settings).receiveResult(rate, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("30分钟", text(settings, R.id.textView_cb_settings_time));
        assertTrue(AppDriver.await(() -> ((Dev) ApiClient.getDev(dev.getDevId()).getResult()).getLocatPeriod() == 30, 3000));

        // Unbinding finishes the settings screen and clears the app's device, after which the
        // server's getDev reports fail.
        AppDriver.click(settings, R.id.button_cb_settings_unbind);
        assertTrue(AppDriver.await(settings::isFinishing, 3000));
        assertNull(PetOnlineApp.getCurrentDev());
        assertEquals("fail", ApiClient.getDev(dev.getDevId()).getStatus());
        AppDriver.settle(false);
        // Switching tabs away and back redraws the collar tab, which again offers the buy button.
        AppDriver.click(main, R.id.first_tab);
        AppDriver.click(main, R.id.second_tab);
        assertTrue(AppDriver.await(() -> AppDriver.find(main, R.id.buyButton) != null, 3000));
    }

    @Test
    public void lightSendsItsCommandsToTheCollar() throws Exception {
        // The collar is out of range while the app starts, so the app cannot connect.
        collar.inRange = false;
        boundCollar("13300000006");
        Activity main = collarTab();
        AppDriver.click(main, R.id.lightingButton);
        Activity light = AppDriver.next(main, 500);
        ListView modes = (ListView) light.findViewById(R.id.cb_lighting_listview);
        assertEquals(4, modes.getAdapter().getCount());
        // The row view is passed as null; only the position is used.
        modes.performItemClick(null, 1, 1);
        // With no link, choosing a mode gives the not-connected toast instead of sending a
        // command.
        assertEquals("蓝牙未连接", AppDriver.toast());

        // Back in range, the light screen is closed and reopened once the main screen shows the
        // link.
        collar.inRange = true;
        light.finish();
        AppDriver.settle(false);
        assertTrue(AppDriver.await(() -> "连接正常".equals(text(main, R.id.statusText)), 3000));
        AppDriver.click(main, R.id.lightingButton);
        light = AppDriver.next(main, 500);
        modes = (ListView) light.findViewById(R.id.cb_lighting_listview);
        modes.performItemClick(null, 2, 2);
        // Choosing a mode sends its command. Switching on resends the current mode with a trailing
        // semicolon and shows the on image, and switching off sends the off command.
        assertEquals("LIGTH+ON=2", collar.received.get(collar.received.size() - 1));
        AppDriver.click(light, R.id.cb_on_off_layout);
        assertEquals("LIGTH+ON=2;", collar.received.get(collar.received.size() - 1));
        assertEquals(R.drawable.icon_open, shadowOf(light.findViewById(R.id.cb_on_off_layout).getBackground()).getCreatedFromResId());
        AppDriver.click(light, R.id.cb_on_off_layout);
        assertEquals("LIGTH+OFF=0", collar.received.get(collar.received.size() - 1));
        // Checking the box of the row at index 3 makes the next switch-on send mode 3.
        modes.getAdapter().getView(3, null, modes).findViewById(R.id.activity_cb_lighting_item_cb).performClick();
        AppDriver.click(light, R.id.cb_on_off_layout);
        assertEquals("LIGTH+ON=3;", collar.received.get(collar.received.size() - 1));
    }

    /**
     * ownMarker is private, so reflection reads it. The pet, track and route fields are read
     * directly.
     */
    private static com.amap.api.maps2d.model.Marker ownMarker(CbLocateActivity map) throws Exception {
        java.lang.reflect.Field own = CbLocateActivity.class.getDeclaredField("ownMarker");
        own.setAccessible(true);
        return (com.amap.api.maps2d.model.Marker) own.get(map);
    }

    @Test
    public void mapShowsMeThePetItsTrackAndARoute() throws Exception {
        boundCollar("13300000007");
        // A network location is fed to the shadow LocationManager before launch, so the map has a
        // position for the user.
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.90);
        here.setLongitude(116.39);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        Activity main = collarTab();
        AppDriver.click(main, R.id.locateButton);
        CbLocateActivity map = (CbLocateActivity) AppDriver.next(main, 500);
        // The lambda cannot throw checked exceptions, so a reflection failure becomes an
        // AssertionError.
        assertTrue(AppDriver.await(() -> {
            try {
                return ownMarker(map) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 3000));
        // The own marker sits at the simulated latitude, within 0.001.
        assertEquals(39.90, ownMarker(map).getPosition().latitude, 0.001);

        AppDriver.click(map, R.id.button_cb_locate_mode);
        // Locate mode fetches the pet's position and places its marker. The latitude and the info
        // window texts come from the server's data.
        assertTrue(AppDriver.await(() -> map.petMarker != null, 3000));
        assertEquals(39.90923, map.petMarker.getPosition().latitude, 0.0001);
        View info = map.getInfoWindow(map.petMarker);
        assertEquals("旺财的位置", ((TextView) info.findViewById(R.id.textView_cb_locate_infowindow_time)).getText().toString());
        assertEquals("精确到30米", ((TextView) info.findViewById(R.id.textView_cb_locate_infowindow_accuracy)).getText().toString());

        AppDriver.click(map, R.id.button_cb_track_mode);
        // Track mode draws three markers and a line, and route mode then adds a route overlay.
        assertTrue(AppDriver.await(() -> map.trackMarkers != null && map.trackMarkers.size() == 3 && map.trackLine != null, 3000));

        AppDriver.click(map, R.id.button_cb_route_mode);
        assertTrue(AppDriver.await(() -> map.routeOverlay != null, 3000));
    }

    @Test
    public void locatingACollarWithNoPositionSaysSo() throws Exception {
        // Bound with another identity, for which the server has no position.
        boundCollar("13300000008", "460009876543210");
        Activity main = collarTab();
        AppDriver.click(main, R.id.locateButton);
        CbLocateActivity map = (CbLocateActivity) AppDriver.next(main, 500);
        AppDriver.click(map, R.id.button_cb_locate_mode);
        // The no-position toast appears and no pet marker is placed.
        assertTrue(AppDriver.await(() -> "无可用位置".equals(AppDriver.toast()), 3000));
        assertNull(map.petMarker);
    }
}
