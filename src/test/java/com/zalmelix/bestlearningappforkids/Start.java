package com.zalmelix.bestlearningappforkids;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test: Robolectric is the app's host here. `mvn -B test -Dtest=Start`
 * opens MainActivity, draws its window into target/screen.png and prints the title shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through to visible, so the decor view is laid out with a
        // nonzero size. createBitmap throws on a width or height of zero.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the spinner's first selection commit the Animals screen before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Title shown: " + ((TextView) activity.findViewById(R.id.title)).getText());
    }
}
