/*
 * Carries the home-page reminder content: a fatigue-driving block and an improve-information
 * block, each with title, text, button label and a show flag, a daily health-survey block with its
 * own isHealth switch, and a list of operation messages. The outer bean and the nested
 * OperationMessage are plain mutable holders whose setters store values as given, with no check on
 * flags, codes or list contents. Display decisions rest on string flags whose polarity differs
 * between blocks, so callers must read each flag by its own convention. All time and code values
 * stay as text, leaving parsing and comparison to the caller.
 */
package cn.alrolix.driver.netcar.bean;

import java.util.List;

public class HomeRemindInfo {
    private String fatigueTitle;   //疲劳驾驶标题
    /**
     * Kept as text with no format enforced here; any date parsing belongs to the caller.
     */
    private String fatigueDate;    //疲劳时间
    private String fatigueText;    //疲劳警语
    private String fatigueBtnText; //疲劳按钮
    private String healthTitle;   //每日首次调查标题
    /**
     * This is a string flag, while HomeInfo keeps its isHealth as an int, so comparing the two
     * needs a conversion such as String.valueOf on the int side.
     */
    private String isHealth;    //首次调查推送健康开关
    private String healthBtnText; //调查按钮
    private String healthContent;    //每日首次调查子内容
    private String improveInfoTitle;  //完善信息标题
    private String improveInfoBtnText;   //完善信息按钮
    private String improveDriverInfoText;//信息文本
    /**
     * Null until set, since no default list is created; callers iterating it should guard against
     * null as well as an empty list.
     */
    private List<OperationMessage> operationMessage;
    /**
     * The two show flags use opposite codes: for fatigueShow "1" shows the block, while for
     * improveInfoShow "1" hides it, so one shared visibility test cannot serve both.
     */
    private String fatigueShow;//疲劳驾驶是否显示 1:显示 0:不显示
    private String improveInfoShow;//完善信息是否显示 0:显示  1:不显示

    public String getFatigueTitle() {
        return fatigueTitle;
    }

    public void setFatigueTitle(String fatigueTitle) {
        this.fatigueTitle = fatigueTitle;
    }

    public String getFatigueDate() {
        return fatigueDate;
    }

    public void setFatigueDate(String fatigueDate) {
        this.fatigueDate = fatigueDate;
    }

    public String getFatigueText() {
        return fatigueText;
    }

    public void setFatigueText(String fatigueText) {
        this.fatigueText = fatigueText;
    }

    public String getFatigueBtnText() {
        return fatigueBtnText;
    }

    public void setFatigueBtnText(String fatigueBtnText) {
        this.fatigueBtnText = fatigueBtnText;
    }

    public String getHealthTitle() {
        return healthTitle;
    }

    public void setHealthTitle(String healthTitle) {
        this.healthTitle = healthTitle;
    }

    public String getIsHealth() {
        return isHealth;
    }

    public void setIsHealth(String isHealth) {
        this.isHealth = isHealth;
    }

    public String getHealthBtnText() {
        return healthBtnText;
    }

    public void setHealthBtnText(String healthBtnText) {
        this.healthBtnText = healthBtnText;
    }

    public String getHealthContent() {
        return healthContent;
    }

    public void setHealthContent(String healthContent) {
        this.healthContent = healthContent;
    }

    public String getImproveInfoTitle() {
        return improveInfoTitle;
    }

    public void setImproveInfoTitle(String improveInfoTitle) {
        this.improveInfoTitle = improveInfoTitle;
    }

    public String getImproveInfoBtnText() {
        return improveInfoBtnText;
    }

    public void setImproveInfoBtnText(String improveInfoBtnText) {
        this.improveInfoBtnText = improveInfoBtnText;
    }

    public String getImproveDriverInfoText() {
        return improveDriverInfoText;
    }

    public void setImproveDriverInfoText(String improveDriverInfoText) {
        this.improveDriverInfoText = improveDriverInfoText;
    }

    /**
     * Returns the same list instance held by this bean, so changing the returned list changes this
     * object's content.
     */
    public List<OperationMessage> getOperationMessage() {
        return operationMessage;
    }

    /**
     * Stores the caller's list reference itself, so later additions or removals on that list are
     * seen through getOperationMessage.
     */
    public void setOperationMessage(List<OperationMessage> operationMessage) {
        this.operationMessage = operationMessage;
    }

    public String getFatigueShow() {
        return fatigueShow;
    }

    public void setFatigueShow(String fatigueShow) {
        this.fatigueShow = fatigueShow;
    }

    public String getImproveInfoShow() {
        return improveInfoShow;
    }

    public void setImproveInfoShow(String improveInfoShow) {
        this.improveInfoShow = improveInfoShow;
    }

    /**
     * Static nested, so instances are built without an outer HomeRemindInfo; one instance
     * describes one operation message with its targeting, scheduling and audit fields, all as
     * strings.
     */
    public static class OperationMessage {
        private String messageid;        //运营消息ID
        private String title;           //标题
        /**
         * synopsis and content are separate fields, and nothing derives the short text from the
         * full content, so each must be set on its own.
         */
        private String synopsis;        //简介消息
        private String picture;         //图片
        private String content;         //消息内容
        /**
         * Stored unvalidated; it may be null or empty, so check it before using it as a link
         * target.
         */
        private String url;             //跳转地址
        /**
         * Read as a string code; "1".equals(ishomepage) evaluates false for null, so a missing
         * value never matches the home-page case.
         */
        private String ishomepage;      //是否首页消息：1：首页消息展示图片形式 0：非首页消息
        private String sendtype;        //发送类型：0：定时发送1：重复发送2：循环发送
        private String sendtime;        //消息发送时间
        private String targetplatform;  //投放平台 0：司机端 1：用户端
        /**
         * Holds a comma-separated list, so "5,6" split on commas yields two entries; nothing here
         * splits or validates it.
         */
        private String targetdrivertype;//投放司机端类型 5：网约车 6：巡游司机 资格证id ，逗号分隔
        private String repeattype;      //重复类型 0：周 1：月
        /**
         * repeattype, repeatday and repeattime are separate strings, and nothing here checks that
         * a weekly repeattype comes with weekday numbers or that repeattime matches the
         * comma-separated date pattern.
         */
        private String repeatday;       //重复日期 1:周一 2：周二..
        private String termofvalidity;  //有效期类型 0:一年 1:一季度 2:一月 3：一周
        private String repeattime;      //重复时间格式 date1,date2,date3(yyyy-MM-dd)
        private String targetdriver;    //目标司机id
        private String targetcitycode;  //目标城市code
        private String targetbusinesscode;//目标资格证类型
        private String targetbusinessname;//目标资格证名称
        /**
         * Level and the other numeric codes are strings, so compare with "1".equals(level) rather
         * than numerically; a value such as "01" would not match.
         */
        private String level;           //消息重要级别 0：普通 1：重要
        private String createname;      //创建人姓名
        private String createcode;      //创建人编号
        /**
         * The create, update, withdraw and cancel name/code/time triples have independent setters
         * and nothing ties them to state, so setting state to "2" does not fill the withdraw
         * fields.
         */
        private String createtime;      //创建时间
        private String updatename;      //更新人姓名
        private String updatecode;      //更新人编号
        private String updatetime;      //更新时间
        private String withdrawname;    //撤回人姓名
        private String withdrawcode;    //撤回人编号
        private String withdrawtime;    //撤回时间
        private String cancelname;      //作废人姓名
        private String cancelcode;      //作废人编号
        private String canceltime;      //作废时间
        private String state;           //0：待发送 1：已发送 2：已撤回 3：已作废

        /**
         * type, typename and isread get no interpretation here; they are stored and returned
         * unchanged.
         */
        private String type;
        private String typename;
        private String isread;

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTargetcityname() {
            return targetcityname;
        }

        public void setTargetcityname(String targetcityname) {
            this.targetcityname = targetcityname;
        }

        /**
         * Declared after its accessors, which does not affect behaviour; it is set apart from
         * targetcitycode, so the code and the name can disagree.
         */
        private String targetcityname;      //目标城市名称

        /**
         * The accessors below follow no field order; each getter returns its field and each setter
         * overwrites it, accepting null.
         */
        public String getCancelname() {
            return cancelname;
        }

        public void setCancelname(String cancelname) {
            this.cancelname = cancelname;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getWithdrawname() {
            return withdrawname;
        }

        public void setWithdrawname(String withdrawname) {
            this.withdrawname = withdrawname;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSendtype() {
            return sendtype;
        }

        public void setSendtype(String sendtype) {
            this.sendtype = sendtype;
        }

        public String getCreatename() {
            return createname;
        }

        public void setCreatename(String createname) {
            this.createname = createname;
        }

        public String getSendtime() {
            return sendtime;
        }

        public void setSendtime(String sendtime) {
            this.sendtime = sendtime;
        }

        public String getUpdatename() {
            return updatename;
        }

        public void setUpdatename(String updatename) {
            this.updatename = updatename;
        }

        public String getTargetbusinesscode() {
            return targetbusinesscode;
        }

        public void setTargetbusinesscode(String targetbusinesscode) {
            this.targetbusinesscode = targetbusinesscode;
        }

        public String getRepeattime() {
            return repeattime;
        }

        public void setRepeattime(String repeattime) {
            this.repeattime = repeattime;
        }

        public String getWithdrawcode() {
            return withdrawcode;
        }

        public void setWithdrawcode(String withdrawcode) {
            this.withdrawcode = withdrawcode;
        }

        public String getCreatecode() {
            return createcode;
        }

        public void setCreatecode(String createcode) {
            this.createcode = createcode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTargetdriver() {
            return targetdriver;
        }

        public void setTargetdriver(String targetdriver) {
            this.targetdriver = targetdriver;
        }

        public String getRepeatday() {
            return repeatday;
        }

        public void setRepeatday(String repeatday) {
            this.repeatday = repeatday;
        }

        public String getUpdatecode() {
            return updatecode;
        }

        public void setUpdatecode(String updatecode) {
            this.updatecode = updatecode;
        }

        public String getTargetbusinessname() {
            return targetbusinessname;
        }

        public void setTargetbusinessname(String targetbusinessname) {
            this.targetbusinessname = targetbusinessname;
        }

        public String getTargetdrivertype() {
            return targetdrivertype;
        }

        public void setTargetdrivertype(String targetdrivertype) {
            this.targetdrivertype = targetdrivertype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getTargetcitycode() {
            return targetcitycode;
        }

        public void setTargetcitycode(String targetcitycode) {
            this.targetcitycode = targetcitycode;
        }

        public String getTermofvalidity() {
            return termofvalidity;
        }

        public void setTermofvalidity(String termofvalidity) {
            this.termofvalidity = termofvalidity;
        }

        /**
         * canceltime, like withdrawtime and updatetime, is returned as the raw string, so sorting
         * these values as strings matches time order only if every value uses the same fixed-width
         * format.
         */
        public String getCanceltime() {
            return canceltime;
        }

        public void setCanceltime(String canceltime) {
            this.canceltime = canceltime;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getWithdrawtime() {
            return withdrawtime;
        }

        public void setWithdrawtime(String withdrawtime) {
            this.withdrawtime = withdrawtime;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIshomepage() {
            return ishomepage;
        }

        public void setIshomepage(String ishomepage) {
            this.ishomepage = ishomepage;
        }

        public String getTargetplatform() {
            return targetplatform;
        }

        public void setTargetplatform(String targetplatform) {
            this.targetplatform = targetplatform;
        }

        public String getRepeattype() {
            return repeattype;
        }

        public void setRepeattype(String repeattype) {
            this.repeattype = repeattype;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getCancelcode() {
            return cancelcode;
        }

        public void setCancelcode(String cancelcode) {
            this.cancelcode = cancelcode;
        }
    }
}
