// Stand-in for Umeng push (com.umeng.message.entity.UMessage): a received push message, kept as its raw JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
