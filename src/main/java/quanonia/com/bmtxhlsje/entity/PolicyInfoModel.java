/*
 * Response wrapper holding a status code, a message and a PolicyInfoObjModel payload.
 */
package quanonia.com.bmtxhlsje.entity;

/**
 * 用户协议信息
 */
public final class PolicyInfoModel {
    /**
     * msg and obj start non-null, so their getters return "" and an empty payload unless a setter
     * is handed null.
     */
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        // Prints obj through its own toString, which shows only pageUrl.
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
