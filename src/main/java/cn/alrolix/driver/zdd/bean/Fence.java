/*
 * Fence record whose fields are all kept as strings, including radius and coordinates, so callers
 * parse numbers themselves. latlng is stored as raw JSON text. getLatlng parses it on each call
 * into a list of string lists, which means setLatlng takes JSON text rather than a list.
 */
package cn.alrolix.driver.zdd.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Fence {

    private String defaultval;
    private String fenceid;
    private String mainfence;
    private String dragpoint;
    private String fencetype;
    private String groupid;
    private String id;
    private String fencespecies;
    private String radius;
    private String userid;
    private String latlng;


    public String getDefaultval() {
        return defaultval;
    }

    public void setDefaultval(String defaultval) {
        this.defaultval = defaultval;
    }

    public String getDragpoint() {
        return dragpoint;
    }

    public void setDragpoint(String dragpoint) {
        this.dragpoint = dragpoint;
    }

    public String getFencetype() {
        return fencetype;
    }

    public void setFencetype(String fencetype) {
        this.fencetype = fencetype;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFencespecies() {
        return fencespecies;
    }

    public void setFencespecies(String fencespecies) {
        this.fencespecies = fencespecies;
    }

    public String getRadius() {
        return radius;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFenceid() {
        return fenceid;
    }

    public void setFenceid(String fenceid) {
        this.fenceid = fenceid;
    }

    public String getMainfence() {
        return mainfence;
    }

    public void setMainfence(String mainfence) {
        this.mainfence = mainfence;
    }

    /**
     * Each call builds a new Gson instance and parses again; for example,
     * [["30.1","120.2"],["30.2","120.3"]] becomes two two-element lists. A null or empty latlng
     * gives null, and malformed JSON throws. The anonymous TypeToken keeps the nested generic
     * type, so Gson builds lists of strings instead of untyped objects.
     */
    public List<List<String>> getLatlng() {
        return new Gson().fromJson(latlng,new TypeToken<List<List<String>>>(){}.getType());
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }
}
