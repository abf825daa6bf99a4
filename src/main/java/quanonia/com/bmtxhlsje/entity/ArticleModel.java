/*
 * Serializable article record with public fields for link, title, description and image, so it can
 * be carried in an Intent or Bundle.
 */
package quanonia.com.bmtxhlsje.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String url;
    public String title;
    public String des;
    public String img1;

    public ArticleModel(String title, String des, String img1,String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url=url;
    }

    /**
     * Leaves des null; the argument order here is title, image, link.
     */
    public ArticleModel(String title, String img1,String url) {
        this.title = title;
        this.img1 = img1;
        this.url=url;
    }
}
