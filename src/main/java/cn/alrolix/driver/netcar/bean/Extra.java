/*
 * Extra data held as public strings; toString returns JSON from a new Gson on each call, which
 * leaves null fields out.
 */
package cn.alrolix.driver.netcar.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class Extra implements Serializable {
    public String orderno;
    public String message_type;
    public String showtype;
    public String course_id;
    public String status;
    public String innerorderno;
    public String voiceMsg;

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
