package cn.alrolix.driver.zdd.bean;

import com.amap.api.maps.model.LatLng;

/**
 * 手绘围栏的一个点：顶点（vertex 为 true）或两顶点间的中点。
 */
public class DrawLatLng {

    private LatLng latLng;
    private boolean vertex;

    public DrawLatLng(LatLng latLng, boolean vertex) {
        this.latLng = latLng;
        this.vertex = vertex;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public boolean isVertex() {
        return vertex;
    }
}
