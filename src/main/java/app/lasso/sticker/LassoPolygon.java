/*
 * Copies a list of vertices into parallel x and y arrays and answers point-in-polygon queries
 * against them. The last vertex joins back to the first to close the polygon.
 */
package app.lasso.sticker;

import android.graphics.PointF;
import android.util.Log;

import java.util.List;

public class LassoPolygon {

    public int count;
    public float[] xs;
    public float[] ys;

    public LassoPolygon(List<PointF> polyPoints) {
        count = polyPoints.size();
        xs = new float[count];
        ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = polyPoints.get(i).x;
            ys[i] = polyPoints.get(i).y;
        }
        Log.d("lasso","lasso size:"+count);
    }

    // Even-odd ray casting: toggles for each edge crossed left of the point.
    public boolean contains(float x, float y) {
        boolean c = false;
        // j trails i by one vertex and starts at the last, so the first pass tests the closing
        // edge.
        for (int i = 0, j = count - 1; i < count; j = i++) {
            // The division only runs when the edge straddles y, so ys[j] minus ys[i] is never zero
            // there.
            if ((((ys[i] < y) && (ys[j] >= y)) || ((ys[j] < y) && (ys[i] >= y))) &&
                    (xs[i] + (y - ys[i]) / (ys[j] - ys[i]) * (xs[j] - xs[i]) < x)) {
                c = !c;
            }
        }
        return c;
    }
}
