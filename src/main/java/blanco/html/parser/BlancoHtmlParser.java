package blanco.html.parser;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * HTMLやJSP内のHTMLを解析する機能を備えるクラスのためのインターフェイス。
 */
public interface BlancoHtmlParser {

    /**
     * パーサが持っているリーダを取得します。
     * 
     * @return リーダ。
     */
    public BufferedReader getReader();

    /**
     * パーサーへハンドラをセットします。
     * 
     * @param handler コンテンツハンドラ。
     */
    public void setHandler(BlancoHtmlContentHandler handler);

    /**
     * パーサーへセットしているハンドラを取得します。
     * 
     * @return ハンドラ。
     */
    public BlancoHtmlContentHandler getHandler();

    /**
     * パーサーへエンコードをセットします。
     * 
     * @param encoding エンコード。
     */
    public void setEncoding(String encoding);

    /**
     * パーサーへセットしているエンコードを取得します。
     * 
     * @return エンコード。
     */
    public String getEncoding();

    /**
     * バイト配列からコンテンツを解析します。
     * 
     * @param argInputHtml HTML。
     * 
     * @throws IOException 入出力例外時。
     */
    public void parse(byte[] argInputHtml) throws IOException;

    /**
     * 入力コンテンツから解析します。
     * 
     * @param reader 入力コンテンツ。
     * 
     * @throws IOException 入出力例外時。
     */
    public void parse(BufferedReader reader) throws IOException;
}
