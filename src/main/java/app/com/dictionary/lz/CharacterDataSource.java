/*
 * Finds a character's stroke data by naming an asset after its first code point in lowercase hex
 * and parsing it with Gson. A missing asset yields null.
 */
package app.com.dictionary.lz;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import app.com.toolkit.App;
import quanonia.com.bmtxhlsje.entity.FontStrokeDataBean;

/**
 * Stroke data from the assets: hanzi/&lt;hex code point&gt;.json, one file a character.
 */
public final class CharacterDataSource {
    private static final CharacterDataSource INSTANCE = new CharacterDataSource();

    private CharacterDataSource() {
    }

    public static CharacterDataSource getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for a character with no stroke data.
     */
    public FontStrokeDataBean findCharacter(String key) {
        // Only the first code point counts: code point 0x4E00, for example, gives hanzi/4e00.json.
        // An empty key throws here.
        String name = "hanzi/" + Integer.toHexString(key.codePointAt(0)) + ".json";
        try (Reader reader = new InputStreamReader(App.getContext().getAssets().open(name), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, FontStrokeDataBean.class);
        } catch (IOException e) {
            // An IOException, such as no asset by that name, means no stroke data. A malformed
            // file instead throws Gson's own unchecked exception, which this catch doesn't cover.
            return null;
        }
    }
}
