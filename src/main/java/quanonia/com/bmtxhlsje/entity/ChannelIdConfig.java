package quanonia.com.bmtxhlsje.entity;

import f.r;
import f.x.b0;

import java.util.HashMap;

import jodj.cotjzq.zdchy.R;

import quanonia.com.bmtxhlsje.App;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = b0.e(
            r.a("huawei", 8),
            r.a("vivo", 9),
            r.a("xiaomi", 11),
            r.a("oppo", 12),
            r.a("tecent", 13),
            r.a("wandoujia", 14),
            r.a("three", 15),
            r.a("baidu", 16),
            r.a("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the channel string resource matches no key. The lookup is case-sensitive,
     * so callers must check before unboxing.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }

}
