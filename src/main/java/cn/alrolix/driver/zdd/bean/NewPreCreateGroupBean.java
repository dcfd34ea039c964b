package cn.alrolix.driver.zdd.bean;

import java.util.List;

/**
 * 围栏线路可选的出发时间：按天（今天、明天、后天）列出时间段及班次标识。
 */
public class NewPreCreateGroupBean {

    private String code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DatatimelistBean> datatimelist;

        public List<DatatimelistBean> getDatatimelist() {
            return datatimelist;
        }

        public static class DatatimelistBean {
            private String date;//日期
            private String dayname;//今天/明天/后天
            private List<SlotlistBean> slotlist;

            public String getDate() {
                return date;
            }

            public String getDayname() {
                return dayname;
            }

            public List<SlotlistBean> getSlotlist() {
                return slotlist;
            }

            public static class SlotlistBean {
                private String slot;//时间段，如 08:00-08:30
                private int scheduleflag;//班次标识
                private boolean select;//界面选中状态

                public String getSlot() {
                    return slot;
                }

                public int getScheduleflag() {
                    return scheduleflag;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
