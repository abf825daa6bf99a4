/*
 * LitePal-backed record for one listed item; every field, score included, is a string.
 */
package quanonia.com.bmtxhlsje.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String title;
    public String image;
    public String huamian;
    /**
     * Stored as text, so ordering by it compares characters: "9" sorts after "10".
     */
    public String score;
    public String renqi;
    public String biaoqian;
    public String type;
    public String yunyingshang;
}
