/*
 * Launches WelcomeActivity under Robolectric and advances the main looper one second at a time
 * until the splash starts another activity. It checks that the started activity is MainActivity
 * and builds MainActivity from that same intent. After the looper settles, the decor view is drawn
 * into a bitmap of its own size and saved as a PNG. Native graphics mode is what makes the drawn
 * pixels real.
 */
package com.jalrator.inssaver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalrator.inssaver.ui.MainActivity;
import com.jalrator.inssaver.ui.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not a test: `mvn -q test -Dtest=AppStart`): launches the launcher activity with
 * MyApplication, runs the main looper until the splash opens MainActivity, shows MainActivity and
 * writes its screen to target/screens/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = null;
        // Stops at the first started activity; 30 one-second steps bound the wait if the splash
        // never moves on.
        for (int second = 0; second < 30 && next == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(welcome).getNextStartedActivity();
        }
        // next.getComponent() is read only when next is non-null, because the condition
        // short-circuits.
        if (next == null || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("the splash did not open MainActivity: " + next);
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        // The size is read after setup and idle, when the window has been laid out for the
        // configured 360x640 dp screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/home.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("MainActivity is showing; screen written to " + out.getAbsolutePath());
    }
}
