package com.zalberio.secretnumber;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here, as the launcher does: the start screen is shown,
 * its texts printed and its picture written to target/start-screen.png. The stand-in store is
 * handed in for the billing bind intent, as the store app would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        TestStore.handIn();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestStore.idle(500);
        for (int id : new int[]{R.id.start_tv_title, R.id.start_tv_start, R.id.start_btn_players}) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start-screen.png");
    }
}
