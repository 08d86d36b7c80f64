package blanco.html.parser;

import blanco.html.parser.valueobject.BlancoHtmlAttribute;

import java.io.IOException;
import java.util.List;

/**
 * HTMLやJSP内のHTMLの解析結果を受け取るハンドラのためのインターフェイス。
 */
public interface BlancoHtmlContentHandler {

    /**
     * ドキュメントの開始時に呼び出されます。
     * 
     * @throws IOException 入出力例外時。
     */
    public void startDocument() throws IOException;

    /**
     * ドキュメントの終了時に呼び出されます。
     * 
     * @throws IOException 入出力例外時。
     */
    public void endDocument() throws IOException;

    /**
     * 要素開始タグの解析時に呼び出されます。
     * 
     * @param name 要素名。
     * @param attrs 属性情報。BlancoHtmlAttributeオブジェクトのリスト。
     * 
     * @throws IOException 入出力例外時。
     */
    public void startElement(String name, List<BlancoHtmlAttribute> attrs)
        throws IOException;

    /**
     * 要素終了タグの解析時に呼び出されます。
     * 
     * @param name 要素名。
     * 
     * @throws IOException 入出力例外時。
     */
    public void endElement(String name) throws IOException;

    /**
     * 文字列の解析時に呼び出されます。
     * 
     * @param characters 文字列の内容。
     * 
     * @throws IOException 入出力例外時。
     */
    public void characters(String characters) throws IOException;

    /**
     * コメントの解析時に呼び出されます。
     * 
     * @param comments コメントの内容。
     * @param type コメントのタイプ。0=HTMLコメント / 1=JSPコメント。
     * 
     * @throws IOException 入出力例外時。
     */
    public void comments(String comments, int type) throws IOException;
}
