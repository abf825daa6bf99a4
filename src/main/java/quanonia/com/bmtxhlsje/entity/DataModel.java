/*
 * LitePal-backed record with a title and an image, both saved as text columns.
 */
package quanonia.com.bmtxhlsje.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
