package com.bridenor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import standin.ApiStandIn;

/**
 * Test rule: runs the API stand-in on a data folder the test writes, with "api.base" pointing at it.
 */
public class StandIn extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private ApiStandIn server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = ApiStandIn.start(folder.getRoot());
        // Set after the server is up, so the property always names a running server.
        System.setProperty("api.base", server.url());
    }

    @Override
    protected void after() {
        // Torn down in reverse order: the property is cleared first, then the server stops and the
        // files go.
        System.clearProperty("api.base");
        server.stop();
        folder.delete();
    }

    /** Serves json (lenient JSON is fine) for the route. */
    public void write(String route, String json) throws IOException {
        // Route "brand/cate-list" maps to brand/cate-list.json. Rewriting the file mid-test
        // changes later responses.
        File file = new File(folder.getRoot(), route + ".json");
        // Nested routes need their folders to exist.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms give the ten-second limit.
        for (int i = 0; i < 200; i++) {
            // Idled before each check so posted main-thread work, callbacks included, has run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        // Skips GONE and INVISIBLE subtrees entirely, so hidden texts never appear.
        if (view.getVisibility() != View.VISIBLE) {
            return result;
        }
        if (view instanceof TextView) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first: a group's texts follow in child order.
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }
}
