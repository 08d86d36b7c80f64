/*
 * Holds one attribute of a tag: its name, its value (null for a bare attribute such as disabled)
 * and the quote it was written with. The parser fills it; the serializer and handlers read it.
 */
package blanco.html.parser.valueobject;

/**
 * HTMLの属性情報保持クラス
 */
public class BlancoHtmlAttribute {
    /**
     * 属性名。
     */
    private String fName;

    /**
     * 属性値。値を持たない属性の場合は null。
     */
    private String fValue;

    /**
     * クォートのタイプ。0=なし / 1=シングル / 2=ダブル
     */
    private int fQuote = 0;

    public void setName(final String argName) {
        fName = argName;
    }
    public String getName() {
        return fName;
    }
    public void setValue(final String argValue) {
        fValue = argValue;
    }
    public String getValue() {
        return fValue;
    }
    public void setQuote(final int argQuote) {
        fQuote = argQuote;
    }
    public int getQuote() {
        return fQuote;
    }
}
