/*
 * Exercises the incoming-call screen with no telephony stack: ring builds a real
 * android.telecom.Call around a proxy IInCallAdapter that records each method the app invokes,
 * passes it to CallService and starts whatever activity the service asked for. Setup installs fake
 * contacts and saves one theme for a single contact, so tests can check which name, background and
 * avatar the screen shows. Torch tests add a fake back camera with flash and read its torch state
 * while advancing the looper in fixed steps. The last test checks that the main activity's overlay
 * request opens both a settings screen and the guide.
 */
package com.valnoria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.internal.telecom.IInCallAdapter;
import com.valnoria.app.dependencies.ApplicationDependencies;
import com.valnoria.app.model.Contact;
import com.valnoria.app.preferences.Preferences;
import com.valnoria.app.service.CallService;
import com.valnoria.app.ui.call.CallActivity;
import com.valnoria.app.ui.guide.GuidePermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * What the call screen asked of the telecom system.
     */
    private final List<String> telecom = new ArrayList<>();
    /**
     * Set by ring and read by tests that change the call's state after the screen is up.
     */
    private Call call;
    /**
     * Kept so tests can drive lifecycle steps such as pause, resume and destroy on the same call
     * screen.
     */
    private ActivityController<CallActivity> screen;

    @Before
    public void contactsAndATheme() {
        // Contacts are given as repeating triples of id, name and number.
        FakeContactsProvider.install("1", "Ann Lee", "5551001", "2", "bob", "5551002");
        // The saved theme lists only contact id 2, so a call from that contact's number gets
        // bg_theme_4 and any other number falls back to the default.
        ApplicationDependencies.getPreferences().setTheme(
                CreateThemeTest.theme(R.drawable.bg_theme_4, R.drawable.bg_button_3, new Contact("2", "bob")));
    }

    /**
     * Hands a ringing call from the number to CallService, as the telecom system does, and starts
     * the call screen it asks for.
     */
    private CallActivity ring(String number) {
        // Each invocation on the proxy is recorded by method name and returns null, which suits
        // the void methods the screen calls here.
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    telecom.add(method.getName());
                    return null;
                });
        // Call has no public constructor, so reflection builds one with a null Phone, the
        // recording adapter, a calling package and target SDK 34.
        call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(android.telecom.Phone.class, null),
                ClassParameter.from(String.class, "call-1"), ClassParameter.from(InCallAdapter.class, new InCallAdapter(adapter)),
                ClassParameter.from(String.class, "com.valnoria.app"), ClassParameter.from(int.class, 34));
        // The details carry the tel: handle whose number the screen shows, and mark the call as
        // incoming.
        shadowOf(call).setDetails(new Call.Details(Call.STATE_RINGING, "call-1", Uri.parse("tel:" + number), 1, null, 1,
                null, 0, 0, null, 0L, null, 0, null, null, null, 0L, null, Call.Details.DIRECTION_INCOMING, 0, null));
        shadowOf(call).setState(Call.STATE_RINGING);

        Robolectric.buildService(CallService.class).create().get().onCallAdded(call);
        // Robolectric records started activities instead of launching them, so the service's
        // intent is replayed into a real CallActivity.
        Intent started = shadowOf(AppDriver.app()).getNextStartedActivity();
        screen = Robolectric.buildActivity(CallActivity.class, started).setup();
        // Gives the screen time to load the theme and contact before any assertion.
        AppDriver.idle(300);
        return screen.get();
    }

    private static String text(CallActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawn(CallActivity activity, int id) {
        // Reads the resource the ImageView's drawable was created from, so assertions compare
        // resource ids instead of bitmaps.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void callFromASavedContactShowsItsTheme() {
        CallActivity activity = ring("5551002");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
        assertEquals("bob", text(activity, R.id.tv_name));
        assertEquals(R.drawable.bg_theme_4, drawn(activity, R.id.iv_background));
        assertEquals(R.drawable.ic_avatar_default, drawn(activity, R.id.iv_avatar));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_answer).getVisibility());

        activity.findViewById(R.id.ll_answer).performClick();
        activity.findViewById(R.id.ll_hangup).performClick();
        // Both clicks reach the telecom system through the proxy, so the recorded names show
        // answer and then hang-up, in that order.
        assertEquals(List.of("answerCall", "disconnectCall"), telecom);

        shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED);
        AppDriver.idle(300);
        // After disconnect the answer control is hidden but the screen stays open; the 300 ms and
        // 1200 ms idles bracket the one-second close.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_answer).getVisibility());
        assertFalse(activity.isFinishing());
        AppDriver.idle(1200);
        assertTrue("closes 1 s after the call ends", activity.isFinishing());
    }

    @Test
    public void unknownNumberGetsTheDefaultThemeAndBackHangsUp() {
        CallActivity activity = ring("5559999");

        // With no saved contact for the number, the name line shows the raw number and the
        // background is bg_theme_1.
        assertEquals("5559999", text(activity, R.id.tv_name));
        assertEquals(R.drawable.bg_theme_1, drawn(activity, R.id.iv_background));
        // Back on a ringing screen hangs up without answering, so disconnectCall is the only call
        // recorded.
        activity.onBackPressed();
        assertEquals(List.of("disconnectCall"), telecom);
    }

    private static CameraManager backCameraWithFlash() {
        CameraManager cameras = (CameraManager) AppDriver.app().getSystemService(Context.CAMERA_SERVICE);
        // Camera 0 faces back and reports a flash unit; the torch tests read its state by that id.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", back);
        return cameras;
    }

    @Test
    public void torchBlinksWhileFlashIsOn() {
        CameraManager cameras = backCameraWithFlash();
        ApplicationDependencies.getPreferences().setBooleanPreference(Preferences.PREF_FLASH, true);

        CallActivity activity = ring("5551002");
        boolean first = shadowOf(cameras).getTorchMode("0");
        // idleFor advances the looper clock by 300 ms with no real waiting; the torch must have
        // changed state in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue("the torch toggles", first != shadowOf(cameras).getTorchMode("0"));

        activity.findViewById(R.id.ll_answer).performClick();
        // Once answered, 900 ms of looper time must end with the torch off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        shadowOf(call).triggerStateChanged(Call.STATE_ACTIVE);
        // Pausing and resuming while the call is active stands for the screen turning back on; the
        // loop then checks over 900 ms that blinking does not restart.
        screen.pause().resume();
        for (int i = 0; i < 3; i++) {
            assertFalse("the screen turning on mid-call leaves the torch off", shadowOf(cameras).getTorchMode("0"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void torchStopsWhenTheCallerHangsUpFirst() {
        CameraManager cameras = backCameraWithFlash();
        ApplicationDependencies.getPreferences().setBooleanPreference(Preferences.PREF_FLASH, true);

        CallActivity activity = ring("5551002");
        shadowOf(call).triggerStateChanged(Call.STATE_DISCONNECTED);
        // The screen finishes on its own after the far end hangs up; destroy then runs teardown,
        // and the torch must stay off for the next 900 ms.
        AppDriver.idle(1300);
        assertTrue(activity.isFinishing());
        screen.destroy();
        for (int i = 0; i < 3; i++) {
            assertFalse(shadowOf(cameras).getTorchMode("0"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void callerPhotoFileIsClosedOnceShown() {
        // Marking id 2 as having a photo makes the provider count opens and closes; showing the
        // caller must open the file once and close it once.
        FakeContactsProvider.PHOTOS.add("2");
        ring("5551002");
        assertEquals(1, FakeContactsProvider.photosOpened);
        assertEquals(1, FakeContactsProvider.photosClosed);
    }

    @Test
    public void flashOffLeavesTheTorchOff() throws Exception {
        CameraManager cameras = backCameraWithFlash();

        // The flash preference is never set and the torch starts off, so ringing must leave it off
        // for 900 ms.
        cameras.setTorchMode("0", false);
        ring("5551002");
        for (int i = 0; i < 3; i++) {
            assertFalse(shadowOf(cameras).getTorchMode("0"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void drawPermissionOpensSettingsAndTheGuide() throws Exception {
        // Overlay drawing is denied while the other grants are in place, so askDrawPermission has
        // something to ask for.
        ShadowSettings.setCanDrawOverlays(false);
        AppDriver.grantAll();
        FragmentActivity main = AppDriver.start();
        ((com.valnoria.app.ui.BaseActivity<?>) main).askDrawPermission(() -> null);
        AppDriver.idle(200);

        Intent guide = shadowOf(main).getNextStartedActivity();
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The two started intents may come in either order; the one with no component is the
        // implicit settings intent, so they are swapped when needed.
        if (guide.getComponent() == null) {
            Intent swap = guide;
            guide = settings;
            settings = swap;
        }
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        GuidePermissionActivity activity = Robolectric.buildActivity(GuidePermissionActivity.class, guide).setup().get();
        assertEquals(activity.getString(R.string.GuidePermissionActivity_floating_window),
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        // Tapping the guide's container closes it.
        activity.findViewById(R.id.container).performClick();
        assertTrue(activity.isFinishing());
    }
}
