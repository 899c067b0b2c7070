package com.evrivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.budiyev.android.codescanner.CodeScannerView;
import com.evrivio.android.drawer.CustomEditText;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.facebook.internal.FacebookInitProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;

/**
 * Starts the backend replacement for a test class and points the app's one setting at it, then
 * opens the app as its launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String LOGIN = "ivanov";
    public static final String PASSWORD = "kino2024";

    protected static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        System.setProperty("evrivio.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The host's part: Android starts the providers of the libraries' manifests, which Robolectric
     * leaves to the test; FileProvider's static cache holds the paths of a former test's data folder;
     * Glide gets every image from the backend replacement, so no host the code names is called.
     */
    @Before
    public void setUpHost() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.evrivio.android.FacebookInitProvider");
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Glide.tearDown();
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new HttpGlideUrlLoader.Factory() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
                        ModelLoader<GlideUrl, InputStream> http = super.build(factory);
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                                return http.buildLoadData(new GlideUrl(server.url() + "/media/shot.png"), width, height, options);
                            }

                            @Override
                            public boolean handles(GlideUrl url) {
                                return true;
                            }
                        };
                    }
                });
    }

    @After
    public void tearDownHost() {
        Glide.tearDown();
    }

    /** Idles the main looper until the condition holds, as the app's network answers arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    public static ActivityController<EvrivioActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(EvrivioActivity.class, intent).setup().visible();
    }

    /** Plays the camera that the app opened seeing the text (null: the user goes back), then hands its result back. */
    public static void scan(Activity activity, Intent camera, String text) {
        assertEquals(ActivityCamera.class.getName(), camera.getComponent().getClassName());
        ActivityCamera scanner = Robolectric.buildActivity(ActivityCamera.class, camera).setup().get();
        if (text == null) scanner.onBackPressed();
        else ((CodeScannerView) scanner.findViewById(R.id.scanner_view)).decode(text);
        assertTrue(scanner.isFinishing());
        shadowOf(activity).receiveResult(camera, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /** Signs in on the shown sign-in screen as a user does: types login and password, taps Enter. */
    public static void signIn(Activity activity, String login, String password) {
        ((CustomEditText) activity.findViewById(R.id.loginEdit)).setText(login);
        ((CustomEditText) activity.findViewById(R.id.passwordEdit)).setText(password);
        activity.findViewById(R.id.button_enter).performClick();
    }

    /** Opens the app, signs in as the seeded client and waits for the schedule's films. */
    public static EvrivioActivity signedIn() {
        EvrivioActivity activity = launch().get();
        waitFor(() -> activity.findViewById(R.id.button_enter) != null);
        signIn(activity, LOGIN, PASSWORD);
        waitFor(() -> screen(activity).contains("Северный ветер"));
        return activity;
    }

    public static String screen(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    /** The texts of the shown text views, in tree order. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
