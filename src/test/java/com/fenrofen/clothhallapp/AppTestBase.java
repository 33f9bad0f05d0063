package com.fenrofen.clothhallapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.fenrofen.clothhallapp.activity.factory.FactoryLoginActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.store.StoreLoginActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend replacement on a free port, reached through the JVM proxy
 * setting (the app's URLs stay as they are), waiting for the app's replies, which OkHttp posts to
 * the main looper, and opening the screen the app started, as the phone would.
 */
public abstract class AppTestBase {
    protected BackendServer server;
    protected Application app;

    /**
     * Also a fresh default EventBus: the screens of earlier tests in this JVM are never destroyed,
     * so their subscribers would still answer this test's events (a second CloseOrder, reloads).
     */
    @Before
    public void startServer() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        allowClicks();
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, its clock going on 100 ms a turn, until the condition holds, or fails after 15 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the app to start a screen, checks it is the expected one, and opens it. */
    protected <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** Logs in on the store or factory login screen, as a person would, and opens the main screen it starts. */
    protected StoreMainActivity loginStore(String phone) {
        login(open(StoreLoginActivity.class, new Intent()), phone);
        return next(StoreMainActivity.class);
    }

    protected FactoryMainActivity loginFactory(String phone) {
        login(open(FactoryLoginActivity.class, new Intent()), phone);
        return next(FactoryMainActivity.class);
    }

    protected static void login(Activity loginScreen, String phone) {
        type(loginScreen, R.id.etUserName, phone);
        type(loginScreen, R.id.etPassword, "123456");
        ((CheckBox) loginScreen.findViewById(R.id.cbAgree)).setChecked(true);
        click(loginScreen, R.id.btnLogin);
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
    }

    /** Waits for a toast and returns its text. */
    protected String toast() {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        assertNotNull(v);
        allowClicks();
        v.performClick();
    }

    /**
     * ButterKnife's click listeners drop a click while the re-enable of the previous one is still
     * waiting on the main looper (a static flag, which also outlives a test); a person's taps are
     * far enough apart.
     */
    protected static void allowClicks() {
        try {
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
