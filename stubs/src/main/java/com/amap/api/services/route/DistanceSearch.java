// Stand-in for the AMap search SDK (com.amap.api.services.route.DistanceSearch): distance from each
// origin to the destination, answered from the straight-line distance (time at an average speed)
// and posted on the main Looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;
    public static final int TYPE_WALK_DISTANCE = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public DistanceResult calculateRouteDistance(DistanceQuery query) throws AMapException {
        if (query == null || query.getDestination() == null || query.getOrigins() == null || query.getOrigins().isEmpty()) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<DistanceItem> items = new ArrayList<>();
        int id = 1;
        for (LatLonPoint origin : query.getOrigins()) {
            float d = origin == null ? 0f : (float) RouteSearch.distance(origin, query.getDestination());
            float t = query.getType() == TYPE_DISTANCE ? 0f
                    : (float) (d / ((query.getType() == TYPE_WALK_DISTANCE ? 5d : RouteSearch.AVERAGE_SPEED_KMH) / 3.6d));
            items.add(new DistanceItem(id++, 1, d, t));
        }
        return new DistanceResult(query, items);
    }

    public void calculateRouteDistanceAsyn(final DistanceQuery query) {
        DistanceResult result = null;
        int code;
        try {
            result = calculateRouteDistance(query);
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        final DistanceResult answer = result;
        final int errorCode = code;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDistanceSearched(answer, errorCode);
            }
        });
    }

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins == null ? new ArrayList<LatLonPoint>() : origins;
        }

        public void addOrigins(LatLonPoint... points) {
            if (points != null) {
                for (LatLonPoint p : points) origins.add(p);
            }
        }

        public LatLonPoint getDestination() {
            return destination;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
