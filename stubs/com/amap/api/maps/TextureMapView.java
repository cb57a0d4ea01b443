// Stand-in for the AMap 3D map SDK's TextureMapView (not on Maven Central): a view that draws its map's
// polylines projected into the camera's bounds, with no map tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class TextureMapView extends FrameLayout {
    private AMap map;
    private boolean created;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStrokeWidth(8f);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
    }

    public AMap getMap() {
        if (!created) {
            throw new IllegalStateException("onCreate was not called");
        }
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onDestroy() {
        created = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(232, 236, 240));
        if (map == null || map.getCameraUpdate() == null) {
            return;
        }
        LatLng sw = map.getCameraUpdate().bounds.southwest;
        LatLng ne = map.getCameraUpdate().bounds.northeast;
        double dLat = Math.max(1e-9, ne.latitude - sw.latitude);
        double dLng = Math.max(1e-9, ne.longitude - sw.longitude);
        float w = getWidth() - 20, h = getHeight() - 20;
        // Only polylines are drawn, each segment a straight line scaled from the camera's bounds
        // into the view less a 10 px margin. Markers and the own location kept by AMap are never
        // drawn, unlike AMap's view, which shows both.
        for (Polyline line : map.getPolylines()) {
            List<LatLng> pts = line.getPoints();
            for (int i = 1; i < pts.size(); i++) {
                List<Integer> colors = line.getOptions().getColorValues();
                paint.setColor(colors.isEmpty() ? Color.GREEN : colors.get(Math.min(i, colors.size() - 1)));
                canvas.drawLine(10 + (float) ((pts.get(i - 1).longitude - sw.longitude) / dLng * w),
                        10 + (float) ((ne.latitude - pts.get(i - 1).latitude) / dLat * h),
                        10 + (float) ((pts.get(i).longitude - sw.longitude) / dLng * w),
                        10 + (float) ((ne.latitude - pts.get(i).latitude) / dLat * h), paint);
            }
        }
    }
}
