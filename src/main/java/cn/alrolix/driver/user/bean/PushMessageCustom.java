/*
 * Turns a JSON string of push records into NotifyMessage objects. The getdata method parses data
 * into Datas entries. The getcustom method then parses each entry's extendcontent into
 * Extendcontent, parses that object's custom string into a NotifyMessage, and copies title and
 * content up from its body.
 */
package cn.alrolix.driver.user.bean;

import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.NotifyMessage;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class PushMessageCustom {


    public String data;
    public List<Datas> getdata(){
        if(StringUtil.isNotEmpty(data)){
           return GsonUtil.GsonToList(data,new TypeToken<List<Datas>>(){}.getType());
        }
        // An empty or null data string yields a new empty list rather than null, so getcustom can
        // call size without a null check.
        return new ArrayList<>();
    }

    public List<NotifyMessage> getcustom(){

        List<NotifyMessage> mDatas =new ArrayList<>();

        List<Datas> data =getdata();
        if(data.size()>0){
            for (Datas datas:data) {
                // Each nested string is parsed in its own step. An entry is dropped whenever a
                // step yields null, so one unusable entry does not stop the rest of the list.
                Extendcontent extendcontent =GsonUtil.GsonToBean(datas.extendcontent,Extendcontent.class);
                if(extendcontent==null)continue;
                NotifyMessage custom =GsonUtil.GsonToBean(extendcontent.custom,NotifyMessage.class);
                if(custom==null)continue;
                // A NotifyMessage that parses without a body is skipped like the other null cases.
                if(custom.body==null)continue;
                custom.title=custom.body.title;
                custom.content=custom.body.content;
                mDatas.add(custom);
            }
        }

        return mDatas;
    }

     private class Datas{
        public String extendcontent;
    }
    public class Extendcontent{
        String custom;
    }

}
