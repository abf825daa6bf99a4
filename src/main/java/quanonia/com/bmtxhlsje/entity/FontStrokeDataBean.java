/*
 * Filled by Gson from the stroke asset files, and with no setters its fields are set only through
 * that parsing.
 */
package quanonia.com.bmtxhlsje.entity;

import java.util.List;

/**
 * One character's stroke data: each stroke's outline as an SVG path, and its centre line as
 * points, both on a 1024 grid with y pointing up.
 */
public class FontStrokeDataBean {
    private List<String> strokes;
    /**
     * Each median is a list of points, and each point an [x, y] pair of integers.
     */
    private List<List<List<Integer>>> medians;

    public List<String> getStrokes() {
        return strokes;
    }

    public List<List<List<Integer>>> getMedians() {
        return medians;
    }
}
