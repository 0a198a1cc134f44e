/*
 * Renders the launched activity's whole window into a bitmap and saves it as a PNG.
 */
package com.gm.camera.happypatty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app as the launcher does and writes target/launch.png (see README). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp extends AppStart {

    @Test
    public void writeScreenshot() throws Exception {
        View window = launch().getWindow().getDecorView();
        // The size comes from the layout Robolectric ran during setup; a zero side would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The target folder must already exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
