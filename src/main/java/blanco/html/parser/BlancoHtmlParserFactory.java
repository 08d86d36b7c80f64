/*
 * Hands out a new BlancoHtmlParserImpl on each getInstance call, so callers see only the
 * BlancoHtmlParser interface.
 */
package blanco.html.parser;

/**
 * HTMLパーサのインターフェイスを返すだけのクラス。
 */
public class BlancoHtmlParserFactory {

    protected BlancoHtmlParserFactory() {
    }

    /**
     * HTMLパーサの実体を返します。
     * 
     * @return HTMLパーサ。
     */
    public static BlancoHtmlParser getInstance() {
        return new BlancoHtmlParserImpl();
    }
}
