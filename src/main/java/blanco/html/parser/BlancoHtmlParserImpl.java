/*
 * Scans HTML or JSP one character at a time and turns it into calls on a BlancoHtmlContentHandler.
 * parse(byte[]) first settles an encoding, by a trial parse of the bytes when none was set, then
 * decodes them and delegates to parse(BufferedReader). processDocument collects text until each
 * '<' and hands the tag to processElementOrComment, which calls processComment or
 * processAttribute. All of these share fReader and use its mark/reset to peek ahead and push
 * characters back. Reader, handler and encoding stay on the parser between calls, so an encoding
 * decided once is reused by later parses.
 */
package blanco.html.parser;

import blanco.commons.util.BlancoStringUtil;
import blanco.html.parser.helper.BlancoHtmlDecideEncodingContentHandler;
import blanco.html.parser.helper.BlancoHtmlNullContentHandler;
import blanco.html.parser.valueobject.BlancoHtmlAttribute;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

class BlancoHtmlParserImpl implements BlancoHtmlParser {
    protected BufferedReader fReader;

    protected BlancoHtmlContentHandler fHandler;

    protected String fEncoding;

    public void setHandler(BlancoHtmlContentHandler handler) {
        fHandler = handler;
    }

    public BlancoHtmlContentHandler getHandler() {
        return fHandler;
    }

    public BufferedReader getReader() {
        return this.fReader;
    }

    public void setEncoding(String encoding) {
        fEncoding = encoding;
    }

    public String getEncoding() {
        return fEncoding;
    }

    public void parse(byte[] argInputHtml) throws IOException {
        // null2Blank turns a null encoding into "", so both null and empty trigger detection; the
        // decided value is stored, so later calls on this parser skip detection.
        if (BlancoStringUtil.null2Blank(getEncoding()).length() == 0) {
            // エンコードが明示的に指定されなかった場合
            // 一度読みに行ってエンコードを判定しておく
            decideEncoding(argInputHtml);
        }
        // 決定したエンコードで読み込む。
        final BufferedReader reader = new BufferedReader(
                new InputStreamReader(new ByteArrayInputStream(argInputHtml),
                        getEncoding()));
        try {
            parse(reader);
        } finally {
            reader.close();
        }
    }

    public void parse(BufferedReader reader) throws IOException {
        this.fReader = reader;
        if (fHandler == null) {
            // A missing handler is replaced so the scan can call it unconditionally; the
            // replacement stays set on this parser.
            fHandler = new BlancoHtmlNullContentHandler();
        }
        processDocument();
    }

    protected void decideEncoding(byte[] argInputHtml) throws IOException {
        // A separate parser instance keeps the trial run from replacing this parser's reader and
        // handler.
        final BlancoHtmlParser encodingParser = new BlancoHtmlParserImpl();
        final BlancoHtmlDecideEncodingContentHandler encodingHandler = new BlancoHtmlDecideEncodingContentHandler();
        encodingParser.setHandler(encodingHandler);
        // ISO8859_1 maps each byte to exactly one char, so the markup can be scanned before the
        // real encoding is known.
        encodingParser.parse(new BufferedReader(new InputStreamReader(
                new ByteArrayInputStream(argInputHtml), "ISO8859_1")));
        if (encodingHandler.getEncoding() != null) {
            setEncoding(encodingHandler.getEncoding());
        } else {
            // Fallback when the detecting handler reports no encoding.
            setEncoding("Windows-31J");
        }
    }

    protected void processDocument() throws IOException {
        fHandler.startDocument();
        StringBuffer characters = new StringBuffer();
        for (;;) {
            final int iRead = this.fReader.read();
            if (iRead < 0) {
                break;
            }
            final char cRead = (char) iRead;
            // Text gathered since the last tag goes out as one characters call before the tag is
            // parsed, e.g. "a<b>c" gives characters("a"), startElement("b"), and "c" only after
            // the loop ends.
            if (cRead == '<') {
                if (characters.length() > 0) {
                    fHandler.characters(characters.toString());
                    characters = new StringBuffer();
                }
                processElementOrComment();
            } else {
                characters.append(cRead);
            }
        }
        // Trailing text is reported before endDocument; empty input yields only startDocument and
        // endDocument.
        if (characters.length() > 0) {
            fHandler.characters(characters.toString());
        }
        fHandler.endDocument();
    }

    /**
     * Runs right after '<' is consumed and reads through the tag's closing '>' or to end of input;
     * characters not handled below build up the tag name in bufElement.
     */
    protected void processElementOrComment() throws IOException {
        boolean isStartElement = true;
        StringBuffer bufElement = new StringBuffer();
        List<BlancoHtmlAttribute> attributeList = new ArrayList<BlancoHtmlAttribute>();
        for (;;) {
            final int iRead = this.fReader.read();
            if (iRead < 0) {
                break;
            }
            final char cRead = (char) iRead;
            // The space is not part of the name; processAttribute pushes back a closing space or
            // '>' so this loop reads it again.
            if (cRead == ' ') {
                // 属性解析を開始する。
                final BlancoHtmlAttribute attr = processAttribute();
                if (attr != null) {
                    attributeList.add(attr);
                }
                continue;
            } else if (cRead == '!') {
                if (bufElement.length() == 0) {
                    // HTMLコメントかどうかを調べる。
                    this.fReader.mark(100);
                    // The two characters after '!' are peeked and pushed back unless both are '-',
                    // and '!' then joins the name, so "<!DOCTYPE html>" yields
                    // startElement("!DOCTYPE") with a bare attribute "html".
                    if (this.fReader.read() == '-'
                            && this.fReader.read() == '-') {
                        // HTMLコメント
                        processComment(0);
                        break;
                    } else {
                        this.fReader.reset();
                    }
                    // DOCTYPEタグかどうかを調べる。
                    this.fReader.mark(100);
                    final char[] buf = new char[8];
                    this.fReader.read(buf);
                    if (String.valueOf(buf).equals("DOCTYPE ")) {
                        // DOCTYPEタグは特別な処理を行わない。
                    }
                    this.fReader.reset();
                }
            } else if (cRead == '%') {
                // Same peek for "<%--"; any other '%' right after '<', as in a JSP scriptlet,
                // stays in the name.
                if (bufElement.length() == 0) {
                    // JSPコメントかどうかを調べる。
                    this.fReader.mark(100);
                    if (this.fReader.read() == '-'
                            && this.fReader.read() == '-') {
                        // JSPコメント
                        processComment(1);
                        break;
                    } else {
                        this.fReader.reset();
                    }
                }
            } else if (cRead == '/') {
                // A leading '/' marks an end tag; a later '/' followed by '>' emits both events,
                // e.g. "<br/>" gives startElement("br") and endElement("br").
                if (bufElement.length() == 0) {
                    // 要素閉じタグの処理。
                    isStartElement = false;
                    continue;
                } else {
                    this.fReader.mark(100);
                    final char nextChar = (char) this.fReader.read();
                    if (nextChar == '>') {
                        fHandler.startElement(bufElement.toString(),
                                attributeList);
                        fHandler.endElement(bufElement.toString());
                        break;
                    } else {
                        this.fReader.reset();
                    }
                }
            } else if (cRead == '>') {
                if (isStartElement) {
                    fHandler.startElement(bufElement.toString(), attributeList);
                } else {
                    // The empty characters call makes a serializer holding an unclosed start tag
                    // write '>' and a full "</p>", instead of collapsing "<p></p>" into "<p/>".
                    fHandler.characters("");
                    fHandler.endElement(bufElement.toString());
                }
                break;
            }
            bufElement.append(cRead);
        }
    }

    /**
     * Reads from after the opening "--" to the first "-->" (for a JSP comment, "--%>"), which is
     * consumed but not kept; if input ends first, no comments event is sent and the text is
     * dropped.
     */
    protected void processComment(int argType) throws IOException {
        final StringBuffer bufComment = new StringBuffer();
        for (;;) {
            final int iRead = this.fReader.read();
            if (iRead < 0) {
                break;
            }
            final char cRead = (char) iRead;
            if (cRead == '-') {
                this.fReader.mark(100);
                // A '-' not followed by "->" gets the peeked characters pushed back and stays in
                // the text, e.g. "a-b-->" gives "a-b".
                if (this.fReader.read() == '-'
                        && (argType != 1 || this.fReader.read() == '%')
                        && this.fReader.read() == '>') {
                    fHandler.comments(bufComment.toString(), argType);
                    break;
                } else {
                    this.fReader.reset();
                }
            }
            bufComment.append(cRead);
        }
    }

    /**
     * Reads a name up to '=', a space or '>', then after '=' a value that is quoted or runs to a
     * space or '>'; it returns null when a space or '>' comes before any name character.
     */
    protected BlancoHtmlAttribute processAttribute() throws IOException {
        StringBuffer bufName = new StringBuffer();
        StringBuffer bufValue = new StringBuffer();
        final BlancoHtmlAttribute attrib = new BlancoHtmlAttribute();
        // クォートなし
        attrib.setQuote(0);
        for (;;) {
            // mark(1) before each read lets a closing space or '>' be pushed back for the caller.
            this.fReader.mark(1);
            final int iRead = this.fReader.read();
            if (iRead < 0) {
                break;
            }
            final char cRead = (char) iRead;
            if (cRead == '=') {
                // 属性名解析終了・属性値解析を開始する。
                break;
            }
            if (cRead == ' ') {
                // スペースの場合は属性の定義終了とする
                this.fReader.reset();
                // A name with no '=' gives a bare attribute whose value is never set, e.g.
                // "disabled".
                if (bufName.length() > 0) {
                    attrib.setName(bufName.toString());
                    return attrib;
                }
                else {
                    return null;
                }
            }
            else if (cRead == '>') {
                // '>'の場合も属性の定義終了とする
                this.fReader.reset();
                if (bufName.length() > 0) {
                    attrib.setName(bufName.toString());
                    return attrib;
                }
                else {
                    return null;
                }
            } else {
                bufName.append(cRead);
            }
        }
        for (;;) {
            this.fReader.mark(1);
            final int iRead = this.fReader.read();
            if (iRead < 0) {
                break;
            }
            final char cRead = (char) iRead;
            // '>' is pushed back so processElementOrComment ends the tag, and so is a space
            // ending an unquoted value such as a=b, so the next attribute is read as one.
            if (cRead == '>') {
                this.fReader.reset();
                break;
            }
            if (cRead == ' ') {
                // スペースの場合は属性の定義終了とする
                this.fReader.reset();
                break;
            } else if (cRead == '"') {
                // ダブルクォートの場合はダブルクォートで囲まれているとみなす
                // 次のダブルクォートまでが属性値となる
                attrib.setQuote(2);
                // Reads to the matching quote, which is consumed but not stored; text before the
                // opening quote stays in the value, so a=x"y" gives "xy" with quote 2.
                for (;;) {
                    final int iReadIn = this.fReader.read();
                    if (iReadIn < 0) {
                        // ファイルエンドが発生した場合
                        attrib.setName(bufName.toString());
                        attrib.setValue(bufValue.toString());
                        return attrib;
                    }
                    final char cReadIn = (char) iReadIn;
                    if (cReadIn == '"') {
                        // ダブルクォートの場合
                        attrib.setName(bufName.toString());
                        attrib.setValue(bufValue.toString());
                        return attrib;
                    }
                    bufValue.append(cReadIn);
                }
            } else if (cRead == '\'') {
                // シングルクォートの場合はシングルクォートで囲まれているとみなす
                // 次のシングルクォートまでが属性値となる
                attrib.setQuote(1);
                for (;;) {
                    final int iReadIn = this.fReader.read();
                    if (iReadIn < 0) {
                        // ファイルエンドが発生した場合
                        attrib.setName(bufName.toString());
                        attrib.setValue(bufValue.toString());
                        return attrib;
                    }
                    final char cReadIn = (char) iReadIn;
                    if (cReadIn == '\'') {
                        // シングルクォートの場合
                        attrib.setName(bufName.toString());
                        attrib.setValue(bufValue.toString());
                        return attrib;
                    }
                    bufValue.append(cReadIn);
                }
            } else {
                bufValue.append(cRead);
            }
        }
        // Reached after an unquoted value or at end of input; input that ends during the name
        // still returns that name, with an empty value.
        attrib.setName(bufName.toString());
        attrib.setValue(bufValue.toString());
        return attrib;
    }
}
