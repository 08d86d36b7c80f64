/*
 * Turns the parser's event stream back into markup text on a BufferedWriter that the caller must
 * set first. A start tag is written without its closing '>' and is marked as pending. The next
 * event decides how it ends: an immediate endElement closes it as "/>", while characters,
 * comments, another startElement or endDocument first write the '>'. Flushing and closing the
 * writer are left to the caller.
 */
package blanco.html.parser;

import blanco.html.parser.valueobject.BlancoHtmlAttribute;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.List;

public class BlancoHtmlContentSerializer implements BlancoHtmlContentHandler {

    /**
     * Destination for all output; startElement, endElement, characters and comments throw
     * IllegalArgumentException while it is null.
     */
    protected BufferedWriter fWriter;

    /**
     * True after startElement has written "<name attrs" but not yet its '>'; endElement clears it
     * by writing "/>", and flushElementClosePending clears it by writing '>'.
     */
    protected boolean fIsStartElementClosePending = false;

    public BufferedWriter getWriter() {
        return fWriter;
    }

    public void setWriter(BufferedWriter writer) {
        fWriter = writer;
    }

    public void startDocument() throws IOException {
    }

    public void endDocument() throws IOException {
        flushElementClosePending();
    }

    public void startElement(String name, List<BlancoHtmlAttribute> attrs)
            throws IOException {
        if (fWriter == null) {
            throw new IllegalArgumentException("こまる例外: ライターがnullです。");
        }

        // An open previous start tag gets its '>' first, so nested tags come out as "<a><b" rather
        // than "<a<b".
        flushElementClosePending();

        fWriter.write('<');
        fWriter.write(name);
        for (BlancoHtmlAttribute attr : attrs) {
            fWriter.write(' ');
            fWriter.write(attr.getName());
            // A null value is written as the bare name; otherwise quote 1 with name x and value y
            // gives x='y', and quote 0 gives x=y, with the value never escaped.
            if (attr.getValue() != null) {
                fWriter.write('=');
                // クォートのタイプ。0=なし / 1=シングル / それ以外=ダブル
                switch (attr.getQuote()) {
                case 0:
                    break;
                case 1:
                    fWriter.write('\'');
                    break;
                default:
                    fWriter.write('\"');
                    break;
                }
                fWriter.write(attr.getValue());
                switch (attr.getQuote()) {
                case 0:
                    break;
                case 1:
                    fWriter.write('\'');
                    break;
                default:
                    fWriter.write('\"');
                    break;
                }
            }
        }
        fIsStartElementClosePending = true;
    }

    public void endElement(String name) throws IOException {
        if (fWriter == null) {
            throw new IllegalArgumentException("こまる例外: ライターがnullです。");
        }
        // Example: startElement("br") then endElement("br") gives "<br/>", while
        // startElement("p"), characters("x"), endElement("p") gives "<p>x</p>".
        if (fIsStartElementClosePending) {
            fIsStartElementClosePending = false;
            fWriter.write("/>");
        } else {
            fWriter.write("</");
            fWriter.write(name);
            fWriter.write('>');
        }
    }

    public void characters(String argCharacters) throws IOException {
        if (fWriter == null) {
            throw new IllegalArgumentException("こまる例外: ライターがnullです。");
        }
        flushElementClosePending();
        fWriter.write(argCharacters);
    }

    public void comments(String argComments, int argType) throws IOException {
        if (fWriter == null) {
            throw new IllegalArgumentException("こまる例外: ライターがnullです。");
        }
        flushElementClosePending();

        // コメントのタイプ。1=JSPコメント / それ以外=HTMLコメント
        switch (argType) {
        case 1:
            fWriter.write("<%--");
            break;
        default:
            fWriter.write("<!--");
            break;
        }
        fWriter.write(argComments);
        switch (argType) {
        case 1:
            fWriter.write("--%>");
            break;
        default:
            fWriter.write("-->");
            break;
        }
    }

    protected void flushElementClosePending() throws IOException {
        if (fIsStartElementClosePending) {
            fIsStartElementClosePending = false;
            fWriter.write('>');
        }
    }
}
