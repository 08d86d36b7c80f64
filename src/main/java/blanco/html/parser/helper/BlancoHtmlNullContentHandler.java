/*
 * A content handler that ignores every event; the parser uses it when no handler was set.
 */
package blanco.html.parser.helper;

import blanco.html.parser.BlancoHtmlContentHandler;
import blanco.html.parser.valueobject.BlancoHtmlAttribute;

import java.io.IOException;
import java.util.List;

/**
 * 何も処理しないコンテンツハンドラ。
 */
public class BlancoHtmlNullContentHandler implements BlancoHtmlContentHandler {
    public void startDocument() throws IOException {
    }

    public void endDocument() throws IOException {
    }

    public void startElement(String name, List<BlancoHtmlAttribute> attrs)
            throws IOException {
    }

    public void endElement(String name) throws IOException {
    }

    public void characters(String characters) throws IOException {
    }

    public void comments(String comments, int type) throws IOException {
    }
}
