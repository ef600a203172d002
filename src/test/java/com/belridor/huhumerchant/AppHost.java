package com.belridor.huhumerchant;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.ui.MainActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server: starts it from the launcher, follows the
 * activities it starts, waits for the server's answers, and shows what a screen holds.
 */
public class AppHost {
    private static StubServer server;

    /** The stub server of this JVM, started once on a free port; the app is pointed at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            // On a device Retrofit sees Android and runs enqueue() callbacks (the uploads) on the main
            // thread; under Robolectric the JVM's name hides Android from it, so it is shown once here.
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            } finally {
                System.setProperty("java.vm.name", vm);
            }
            server = StubServer.start(0);
            System.setProperty("huhu.server", server.baseUrl());
        }
        return server;
    }

    /** The seed's approved merchant, logged in through the server as the SMS-code login does. */
    public static final String OWNER_PHONE = "13800000001";

    /**
     * Resets the server to its seed, signs the owner in (the token is stored where the app keeps
     * it), starts the app from its launcher and returns the main screen that it reaches.
     */
    public static MainActivity startSignedIn() throws Exception {
        server().reset();
        OkHttpClient client = new OkHttpClient();
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        String base = server().baseUrl();
        client.newCall(new Request.Builder().url(base + "/api/sms/common/getSmsCode")
                .post(RequestBody.create(json, "{\"data\":{\"mobile\":\"" + OWNER_PHONE + "\"}}")).build()).execute().close();
        Response login = client.newCall(new Request.Builder().url(base + "/api/merchant/common/login")
                .post(RequestBody.create(json, "{\"data\":{\"mobile\":\"" + OWNER_PHONE + "\",\"verifyCode\":\""
                        + server().lastSmsCode(OWNER_PHONE) + "\"}}")).build()).execute();
        MyApp.getApp().setToken(login.header("Authorization"));
        login.close();
        launch();
        return follow();
    }

    /** Starts the launcher activity that the manifest names, as a new process: the app's in-memory state goes, its preferences stay. */
    public static Activity launch() throws Exception {
        server();
        ReflectionHelpers.setStaticField(MyApp.class, "app", null);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        return start(new Intent(main).setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name));
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        server();
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Goes back from the activity: it finishes, then it is paused, stopped and destroyed. */
    public static void leave(Activity activity) {
        activity.finish();
        CONTROLLERS.get(activity).pause().stop().destroy();
        idle();
    }

    /**
     * The screen as the system brings it back after the app's process was ended behind it (as a
     * camera app may cause): a new instance from the same intent, with the app's in-memory state
     * gone and its preferences kept.
     */
    public static <T extends Activity> T restored(T activity) throws Exception {
        ReflectionHelpers.setStaticField(MyApp.class, "app", null);
        return start(activity.getIntent());
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's clock run on, running delayed tasks. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity that the app started from anywhere, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts another of its screens, then starts it (other intents, such as permission requests, are passed over). */
    public static <T extends Activity> T follow() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null && next[0].getComponent() != null);
        return start(next[0]);
    }

    /** The texts of the visible TextViews of the window, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the window into a PNG file (needs @GraphicsMode(NATIVE)). */
    public static void png(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
