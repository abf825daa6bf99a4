/*
 * Holds one dictionary entry as plain strings with getters and setters, and every field stays null
 * until its setter runs. DictionaryFragment builds its result text from word, pinyin, strokes,
 * oldword, radicals and explanation.
 */
package quanonia.com.bmtxhlsje.entity;

public class DictionaryModel {
    private String explanation;
    private String leftword;
    private String oldword;
    private String pinyin;
    /**
     * A null or empty value makes DictionaryFragment leave out the radical line entirely.
     */
    private String radicals;
    private String rightword;
    /**
     * Kept as a string, so the stroke count is shown exactly as stored rather than formatted as a
     * number.
     */
    private String strokes;
    private String word;

    public String getExplanation() {
        return explanation;
    }

    public String getLeftword() {
        return leftword;
    }

    public String getOldword() {
        return oldword;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getRadicals() {
        return radicals;
    }

    public String getRightword() {
        return rightword;
    }

    public String getStrokes() {
        return strokes;
    }

    public String getWord() {
        return word;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setLeftword(String leftword) {
        this.leftword = leftword;
    }

    public void setOldword(String oldword) {
        this.oldword = oldword;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    public void setRightword(String rightword) {
        this.rightword = rightword;
    }

    public void setStrokes(String strokes) {
        this.strokes = strokes;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
