/*
 * Payload bean of the policy response: identifiers, channel details, the policy text, a page
 * address, a creation date and an int id. Every string starts as "" and id starts as 0. A field
 * the response lacked therefore reads as "" or 0 rather than null, unless a setter was given null.
 */
package quanonia.com.bmtxhlsje.entity;

/**
 * 用户协议信息
 */
public final class PolicyInfoObjModel {
    private String privUid = "";
    private String privContent = "";
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    /**
     * url加载地址
     */
    private String pageUrl = "";
    /**
     * The date is kept as raw text; nothing here parses or checks it.
     */
    private String createDate = "";
    private int id;

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    @Override
    public String toString() {
        // Only pageUrl is printed, so logging this object leaves out the policy text and the
        // channel fields.
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
