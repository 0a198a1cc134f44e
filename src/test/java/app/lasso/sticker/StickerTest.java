/*
 * Checks lasso sticker geometry and drawing against worked numbers, using a red 200x100 sticker
 * whose corners lie 100 and 50 pixels from its centre, and checks even-odd containment in
 * LassoPolygon.
 */
package app.lasso.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.gm.camera.happypatty.AppStart;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/**
 * Native mode makes Robolectric really rasterise into bitmaps, so getPixel sees what draw wrote.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest extends AppStart {

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A red 200x100 sticker centred on (300, 300), with green 200x40 handles. */
    private static Sticker sticker() {
        Sticker sticker = new LassoSticker();
        sticker.bitmap = solid(200, 100, Color.RED);
        sticker.topLeftBitmap = sticker.topRightBitmap = solid(200, 40, Color.GREEN);
        sticker.bottomRightBitmap = sticker.bottomLeftBitmap = solid(200, 40, Color.GREEN);
        sticker.translate(300, 300);
        return sticker;
    }

    private static void assertPoint(float x, float y, PointF point) {
        assertEquals(x, point.x, 0.01);
        assertEquals(y, point.y, 0.01);
    }

    @Test
    public void scaleKeepsBothSidesAtLeast25Pixels() {
        Sticker sticker = sticker();
        // 0.25 turns 200x100 into 50x25; 0.24 would leave the short side at 24, under 25, so the
        // scale is expected to stay 0.25.
        sticker.setScale(0.25f);
        sticker.setScale(0.24f);
        assertEquals(0.25f, sticker.getScale(), 0);
        // radius is the half-diagonal hypot(25, 12.5) ≈ 27.95; the bottom-right corner is (300 +
        // 25, 300 + 12.5).
        assertEquals(Math.hypot(25, 12.5), sticker.radius, 0.01);
        assertPoint(325, 312.5f, sticker.getBottomRightCorner());
    }

    @Test
    public void translateAndRotationMoveTheCornersThatContainsUses() {
        Sticker sticker = sticker();
        assertPoint(200, 250, sticker.getTopLeftCorner());
        assertPoint(400, 250, sticker.getTopRightCorner());
        assertPoint(200, 350, sticker.getBottomLeftCorner());
        // The centre moves to (310, 280), so the box spans x 210..410 and y 230..330, which holds
        // (390, 280).
        sticker.translate(10, -20);
        assertPoint(410, 330, sticker.getBottomRightCorner());
        assertTrue(sticker.contains(390, 280));

        // Turning 90 degrees maps the corner offset (100, 50) to (-50, 100), clockwise on screen,
        // giving (260, 380). The box now spans x 260..360 and y 180..380, so (310, 370) is in and
        // (390, 280) is out.
        sticker.setRotation(90);
        assertPoint(260, 380, sticker.getBottomRightCorner());
        assertTrue(sticker.contains(310, 370));
        assertFalse(sticker.contains(390, 280));
    }

    @Test
    public void eachHandleIsHitAtItsDrawnCentre() {
        Sticker sticker = sticker();
        // Each handle is centred half its 200x40 size outside its corner, e.g. (200 - 100, 250 -
        // 20) = (100, 230); handles are numbered clockwise from top-left.
        PointF[] centres = {new PointF(100, 230), new PointF(500, 230), new PointF(500, 370), new PointF(100, 370)};
        for (int handle = 1; handle <= 4; handle++) {
            PointF centre = centres[handle - 1];
            assertTrue("handle " + handle, sticker.isHandleHit(centre.x, centre.y, handle));
            assertFalse("handle " + handle, sticker.isHandleHit(centre.x, centre.y + 100, handle));
        }
    }

    @Test
    public void drawsTheStickerAndItsHandlesOnACanvas() {
        Sticker sticker = sticker();
        Bitmap screen = solid(700, 700, Color.TRANSPARENT);
        Canvas canvas = new Canvas(screen);
        sticker.draw(canvas);
        sticker.drawHandles(canvas);
        assertEquals(Color.RED, screen.getPixel(300, 300));
        // (450, 360) is inside the bottom-right handle, x 400..600 and y 350..390; (300, 230) lies
        // between the two top handle centres, 20 pixels above the sticker.
        assertEquals(Color.GREEN, screen.getPixel(100, 230));
        assertEquals(Color.GREEN, screen.getPixel(450, 360));
        assertEquals(Color.WHITE, screen.getPixel(300, 230));
        assertEquals(Color.TRANSPARENT, screen.getPixel(650, 650));
    }

    @Test
    public void mirrorFlipsTheBitmap() {
        Sticker sticker = sticker();
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(sticker.bitmap).drawRect(100, 0, 200, 100, blue);
        sticker.mirrorBitmap();
        assertEquals(Color.BLUE, sticker.bitmap.getPixel(0, 50));
        assertEquals(Color.RED, sticker.bitmap.getPixel(199, 50));
        assertEquals(200, sticker.getWidth());
    }

    @Test
    public void lassoPolygonContainsByEvenOddRayCasting() {
        LassoPolygon notched = new LassoPolygon(Arrays.asList(new PointF(0, 0), new PointF(10, 0),
                new PointF(10, 10), new PointF(5, 5), new PointF(0, 10)));
        assertTrue(notched.contains(2, 5));
        assertTrue(notched.contains(5, 2));
        // From (5, 8) a rightward ray crosses edge (10,10)-(5,5) at x = 8 and the right side at x
        // = 10: two crossings, an even count, so the point is in the notch and outside.
        assertFalse(notched.contains(5, 8));
        assertFalse(notched.contains(11, 5));
    }
}
