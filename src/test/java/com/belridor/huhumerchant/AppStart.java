package com.belridor.huhumerchant;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start command (see README): starts the launcher activity against the stub server,
 * follows the screens it opens, then writes the window it reaches to target/screen.png and its
 * visible texts to stdout. Not a test: surefire runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Activity activity = AppHost.launch();
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            AppHost.idleFor(500);
            Thread.sleep(50);
            Intent next = AppHost.nextStarted();
            if (next != null) {
                activity = AppHost.start(next);
                end = System.currentTimeMillis() + 3000;
            }
        }
        File png = new File("target/screen.png");
        AppHost.png(activity, png);
        System.out.println("SCREEN " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        for (String text : AppHost.texts(activity)) {
            System.out.println("TEXT " + text);
        }
    }
}
