/*
 * Starts the app from its launcher, with StandInServer as the proxy, then selects each tab in turn
 * and saves a PNG of the whole window. Files are named by the tab's position counted from 1 and
 * its title; the loop reads each title from the tab bar's child TextViews.
 */
package app.chinese.dictionary;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Starts the app as a user would, from the manifest's launcher, with the stand-in server, and
 * writes a picture of each tab to target/screens/. Not part of the suite: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        StandInServer.startAsProxy();
        Activity activity = Screens.launch();
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        // The path is relative to the working directory, and mkdirs does nothing if the directory
        // already exists.
        new File("target/screens").mkdirs();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            String title = ((TextView) tabs.getChildAt(i)).getText().toString();
            Screens.tab(activity, title);
            // With i=0 the name begins with 1-, so files sort in tab order.
            Screens.shot(activity, String.format("target/screens/%d-%s.png", i + 1, title));
        }
    }
}
