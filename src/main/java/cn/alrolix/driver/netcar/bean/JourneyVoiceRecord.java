/*
 * Stores one voice recording of a trip in the ObjectBox store as public fields, which
 * JourneyVoiceRecordCursor reads and writes directly.
 */
package cn.alrolix.driver.netcar.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class JourneyVoiceRecord {
    @Id
    public long id;
    public String orderno;
    public int recordnum;//录音操作标识
    public String filepath;
    public boolean uploaded;
    public long inserttime;

    public JourneyVoiceRecord() {

    }

    /**
     * Stamps inserttime with the current clock and leaves id at 0 and uploaded false; id becomes
     * nonzero only after put writes back the assigned id.
     */
    public JourneyVoiceRecord(String orderno, int recordnum, String filepath) {
        this.orderno = orderno;
        this.recordnum = recordnum;
        this.filepath = filepath;
        this.inserttime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "JourneyVoiceRecord{" +
                "id=" + id +
                ", orderno='" + orderno + '\'' +
                ", recordnum=" + recordnum +
                ", filepath='" + filepath + '\'' +
                ", uploaded=" + uploaded +
                ", inserttime=" + inserttime +
                '}';
    }
}
