package com.evrivio.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as the host: the backend replacement on
 * 127.0.0.1, then EvrivioActivity from the launcher (or from -Durl=<deep link>). -Dlogin and
 * -Dpassword sign in on the shown screen. Prints the screen's texts and writes target/screen.png.
 * Not a test: run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher extends AppTestBase {
    @Test
    public void start() throws Exception {
        String url = System.getProperty("url");
        Intent intent = url == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        EvrivioActivity activity = Robolectric.buildActivity(EvrivioActivity.class, intent).setup().visible().get();
        settle();
        if (System.getProperty("login") != null) {
            signIn(activity, System.getProperty("login"), System.getProperty("password", ""));
            settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("---- screen ----\n" + screenText(root) + "----------------");
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    /** Lets the app's requests to the backend come back and be shown. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            waitFor(() -> true);
            Thread.sleep(50);
        }
    }
}
