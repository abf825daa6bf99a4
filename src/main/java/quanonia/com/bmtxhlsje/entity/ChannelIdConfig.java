/*
 * Maps the app's channel string resource to a numeric channel id, using a fixed table of nine
 * names built with Kotlin's hashMapOf helper.
 */
package quanonia.com.bmtxhlsje.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import jodj.cotjzq.zdchy.R;

import app.com.toolkit.App;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Keys are matched exactly and case-sensitively: a resource value of "three" gives 15, while
     * "Three" finds nothing.
     */
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null rather than a default id when the resource text is not a key, so unboxing the
     * result to int without a check throws.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }

}
