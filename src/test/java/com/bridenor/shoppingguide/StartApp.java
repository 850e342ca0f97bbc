/*
 * Copies stubs/data into a temporary folder, starts ApiStandIn on it and points the api.base
 * property at it. It then builds an activity with Robolectric, lets queued work run, and prints
 * the visible view tree line by line. The server is stopped in finally even if setup or printing
 * throws.
 */
package com.bridenor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

/**
 * The start command (see README): runs the API stand-in on a copy of stubs/data, opens the launcher activity
 * (or -Dactivity=CLASS with -Dextras=key=value,...) under Robolectric, lets it settle and prints
 * each shown view with its id and text. Not a test: surefire runs it only when named by -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Path data = Files.createTempDirectory("stand-in-data");
        // Files.walk lists the root first and every directory before its contents. The root maps
        // to the empty temp folder, so REPLACE_EXISTING succeeds there, and each subdirectory is
        // copied as an empty directory before its files.
        try (Stream<Path> files = Files.walk(Paths.get("stubs/data"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Relativizing against stubs/data keeps each file's subpath, so
                // stubs/data/brand/x.json lands at data/brand/x.json.
                Files.copy(file, data.resolve(Paths.get("stubs/data").relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        ApiStandIn server = ApiStandIn.start(data.toFile());
        // Set before the activity is built, so work started during its setup already sees this
        // server.
        System.setProperty("api.base", server.url());
        try {
            String name = System.getProperty("activity");
            // Without -Dactivity, the app's launcher intent is used. If the package has no
            // launcher, this is null and getComponent below throws.
            Intent intent = name == null
                    ? RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                    : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            String extras = System.getProperty("extras", "");
            // Pairs split on commas and on the first '=' only, so extras=a=1,b=x=y gives a=1 and
            // b=x=y. Entries without '=' and the empty default are skipped, and every value is put
            // as a String.
            for (String pair : extras.split(",")) {
                if (pair.contains("=")) {
                    intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup drives the activity through create, start and resume before printing.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Thirty rounds of idling plus a 100 ms sleep give background work about three seconds
            // to post its results to the main looper.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            // This final idle runs anything posted during the last sleep.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + type.getName());
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    private static void print(View view, String indent) {
        // hidden views and views outside the screen (other pager pages) are not seen
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        String id = "";
        // Ids above 0 are looked up by resource name. Ids the resources cannot name make the
        // lookup throw, and the bare number is printed instead.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        // Only TextViews and their subclasses, such as Button, get quoted text.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces, so the output shows nesting.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
