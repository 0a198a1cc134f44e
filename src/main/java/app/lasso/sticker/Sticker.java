/*
 * Holds an image placed by its center position, with a scale, rotation and flip, and draws it on a
 * canvas. computeRadius turns the scaled bitmap size into a half-diagonal radius and a corner
 * angle. getPointAtAngle then turns those into rotated corner points. The corners feed handle
 * drawing, handle hit tests and contains, which builds a LassoPolygon from the four corners.
 */
package app.lasso.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class Sticker {

    public boolean visible;
    public boolean selected;
    public Point position;
    public float rotation;
    public float scale;
    /**
     * Both are set only by computeRadius. Example: a 100x50 bitmap at scale 1 gives radius 55.9
     * and diagonalAngle 26.57 degrees.
     */
    public float radius, diagonalAngle;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public Paint paint;

    /**
     * The four corner bitmaps are handle icons; drawHandles and isHandleHit read their sizes, so
     * they must be set first.
     */
    public Bitmap bitmap, topRightBitmap, topLeftBitmap, bottomLeftBitmap, bottomRightBitmap;

    public Sticker() {
        position = new Point();
        // radius stays zero until computeRadius runs, so every corner collapses onto position.
        scale = 1;
        paint = new Paint();
    }

    public void setScale(float scale) {
        // Rejects a scale that would make either scaled side under 25 pixels, keeping the old one.
        // A 100x40 bitmap at 0.5 has height 20, so the call is ignored. With no bitmap, every call
        // is ignored.
        if (scale * getWidth() < 25 || scale * getHeight() < 25) return;
        this.scale = scale;
        computeRadius();
    }

    /**
     * Changes the pixels themselves, unlike flipHorizontal, which flips only while drawing.
     */
    public void mirrorBitmap() {
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
    }

    public PointF getTopLeftCorner() {
        return this.getPointAtAngle(diagonalAngle-180);
    }

    public Point getCenter(){
        // Returns the live position object, so changes to it move the sticker.
        return position;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * Handles 1 to 4 are top-left, top-right, bottom-right and bottom-left. Any other value leaves
     * both distances at zero, so the test returns true.
     */
    public boolean isHandleHit(float x, float y, int handle) {
        float xDist=0.f, yDist=0.f;
        if(1==handle){
            PointF topLeft = getTopLeftCorner();
            // Each distance is measured to a point offset half an icon from the corner; the sign
            // is lost when squared.
            xDist = x-(topLeft.x-topLeftBitmap.getWidth()/2);
            yDist = y-(topLeft.y-topLeftBitmap.getHeight()/2);
        }else if(2==handle){
            PointF topRight = getTopRightCorner();
            xDist = topRight.x-(x-topRightBitmap.getWidth()/2);
            yDist = y-(topRight.y-topRightBitmap.getHeight()/2);
        }else if(3==handle){
            PointF bottomRight = getBottomRightCorner();
            xDist = x - (bottomRight.x+bottomRightBitmap.getWidth()/2);
            yDist = bottomRight.y+bottomRightBitmap.getHeight()/2 - y;
        }else if(4==handle){
            PointF bottomLeft = getBottomLeftCorner();
            xDist = x - (bottomLeft.x-bottomLeftBitmap.getWidth()/2);
            yDist = bottomLeft.y-(y-bottomLeftBitmap.getHeight()/2);
        }
        // The hit radius is a fixed 50 pixels, whatever the scale.
        if((float)Math.sqrt(xDist*xDist+yDist*yDist) <= 50) return true;
        return false;
    }

    public void translate(int dx, int dy) {
        this.position.x += dx;
        this.position.y += dy;
        computeRadius();
    }

    public PointF getBottomRightCorner() {
        return getPointAtAngle(diagonalAngle);
    }

    public void draw(Canvas canvas) {
        // Restored after the try, so the canvas returns to its prior state even if drawing throws.
        int saveCount = canvas.save();
        try {
            canvas.translate(position.x, position.y);
            canvas.scale(scale, scale);

            int save2 = canvas.save();
            canvas.rotate(rotation);
            int flipH = flipHorizontal ? -1 : 1;
            int flipV = flipVertical ? -1 : 1;
            canvas.scale(flipH, flipV);
            // Drawing the image centered on the origin makes rotation and flips turn about
            // position. Integer division means a width of 101 puts the left edge at -50.
            canvas.drawBitmap(bitmap, -getWidth() / 2, -getHeight() / 2, paint);

            canvas.restoreToCount(save2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        canvas.restoreToCount(saveCount);
    }

    public float getRotation() {
        return rotation;
    }

    public int getWidth() {
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public final PointF getPointAtAngle(float angle) {
        PointF result = new PointF();
        // Degrees are converted to radians; canvas y grows downward, so positive angles turn
        // clockwise. Example: position (200,100), radius 55.9, angle 26.57, rotation 0 gives
        // (250,125), the bottom-right corner.
        double rad = Math.PI * (angle + rotation) / 180.f;
        result.x = getPosition().x + (float) (radius * Math.cos(rad));
        result.y = getPosition().y + (float) (radius * Math.sin(rad));
        return result;
    }

    public PointF getTopRightCorner(){
        // Top-right mirrors bottom-right across the horizontal axis through the center.
        return getPointAtAngle(-diagonalAngle);
    }

    public PointF getBottomLeftCorner() {
        return getPointAtAngle(-diagonalAngle+180);
    }

    public float getScale() {
        return scale;
    }

    public void drawHandles(Canvas canvas) {

        PointF handle_tl = getTopLeftCorner();
        // Each icon sits outside its corner; here the icon's bottom-right touches the top-left
        // corner.
        canvas.drawBitmap(topLeftBitmap, handle_tl.x-topLeftBitmap.getWidth(), handle_tl.y-topLeftBitmap.getHeight(),paint);

        PointF handle_tr = getTopRightCorner();
        canvas.drawBitmap(topRightBitmap,handle_tr.x,handle_tr.y-topRightBitmap.getHeight(),paint);

        PointF handle_bl = getBottomLeftCorner();
        canvas.drawBitmap(bottomLeftBitmap,handle_bl.x-bottomLeftBitmap.getWidth(),handle_bl.y,paint);

        PointF handle_br = getBottomRightCorner();
        canvas.drawBitmap(bottomRightBitmap, handle_br.x,  handle_br.y,paint);

        // drawLines reads four floats per segment. In order, these are the top, left, bottom and
        // right edges, each pushed outward by half an icon.
        float[] points = new float[]{handle_tl.x, handle_tl.y - topLeftBitmap.getHeight()/2,
                                        handle_tr.x, handle_tr.y - topRightBitmap.getHeight()/2,
                handle_tl.x-topLeftBitmap.getWidth()/2, handle_tl.y, handle_bl.x-bottomLeftBitmap.getWidth()/2, handle_bl.y+bottomLeftBitmap.getHeight()/2,
                handle_bl.x, handle_bl.y+bottomLeftBitmap.getHeight()/2,    handle_br.x+bottomRightBitmap.getWidth()/2, handle_br.y+bottomRightBitmap.getHeight()/2,
                handle_tr.x+topRightBitmap.getWidth()/2,    handle_tr.y, handle_br.x+bottomRightBitmap.getWidth()/2, handle_br.y+bottomRightBitmap.getHeight()/2};

        // Sets the color and width on the shared paint, which then stay set for later draw calls.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
        canvas.drawLines(points, paint);
    }

    public Point getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void computeRadius() {
        // With no bitmap, both halves are 0 and the angle below comes out NaN.
        double r1 = (double) (getWidth() * this.scale) / 2, r2 = (double) (getHeight() * this.scale) / 2;
        this.radius = (float) Math.sqrt(r1 * r1 + r2 * r2);
        // atan of r2/r1 gives the bottom-right corner's angle, between 0 and 90 degrees.
        this.diagonalAngle = (float) Math.toDegrees(Math.atan(r2 / r1));
    }

    public boolean isVisible() {
        return visible;
    }

    public int getHeight() {
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    public boolean contains(float x, float y) {
        // The corners are added in perimeter order; flips map the rectangle onto itself, so they
        // are left out.
        List<PointF> points = new ArrayList<PointF>();
        points.add(getTopLeftCorner());
        points.add(getTopRightCorner());
        points.add(getBottomRightCorner());
        points.add(getBottomLeftCorner());

        return new LassoPolygon(points).contains(x, y);
    }
}
