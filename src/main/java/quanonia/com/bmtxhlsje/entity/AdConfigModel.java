/*
 * Plain bean for one configuration response: an int status code, a message, a string-to-string map
 * and two int flags, each with a getter and a setter. Ints read 0 and references read null until
 * set.
 */
package quanonia.com.bmtxhlsje.entity;

import java.util.Map;

public class AdConfigModel {
    /**
     * These are candidate values for code, but nothing in this class compares code against them.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
    private int code;
    private String msg;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public int getVacation() {
        return vacation;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
