/*
 * Holds the service base address and two relative endpoint paths as constants; the base ends in a
 * slash, so a path can be appended to it directly.
 */
package quanonia.com.bmtxhlsje.entity;

public class ApiConfig {
    public static final String baseUrl = "http://api.example/m/";

    public static final String queryConfigByKey = "api/queryConfigByKey";

    public static final String getPolicyInfo = "api/getPolicyInfo";
}
