package com.dorlario.pellatix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start command (not part of the test suite): starts the manifest's launcher activity under
 * Robolectric, runs the main looper until the next screen is up, prints which activity shows and
 * saves a PNG of its window as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land")
public class Launcher {
    /**
     * Running the class through JUnitCore lets RobolectricTestRunner build the Android environment
     * that a plain main lacks. The exit status is 0 only when the one test passes.
     */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(Launcher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        // An empty list, with no launcher activity for the package, makes get(0) throw
        // IndexOutOfBoundsException.
        String name = found.get(0).activityInfo.name;
        System.out.println("Launcher activity: " + name);
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(start).setup();
        Activity showing = controller.get();
        // The start opens the next screen from the main looper: run it until that screen is started.
        ShadowActivity shadow = shadowOf(showing);
        Intent next = null;
        // At most 50 steps of 100 ms, so up to 5 seconds of looper time, stopping at the first
        // activity started.
        for (int i = 0; i < 50 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadow.getNextStartedActivity();
        }
        // With no activity started, or an intent without an explicit component, the launcher
        // activity itself is captured.
        if (next != null && next.getComponent() != null) {
            Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            showing = Robolectric.buildActivity(nextClass, next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing activity: " + showing.getClass().getName());
        View decor = showing.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, which a decor not yet laid out
        // reports, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory; FileOutputStream throws
        // FileNotFoundException if target does not exist there.
        File out = new File("target/screenshot.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + out.getAbsolutePath());
    }
}
