/*
 * Tests the parser. A round trip through the default serializer must give back HTML and JSP markup
 * unchanged, and encoding detection must take the first declaration seen or fall back when there
 * is none.
 */
package blanco.html.parser;

import static org.junit.Assert.assertEquals;

import java.io.BufferedWriter;
import java.io.StringWriter;

import org.junit.Test;

public class BlancoHtmlParserTest {
    /**
     * The BufferedWriter is flushed before the StringWriter is read, so no serialized text is left
     * behind.
     */
    private String roundTrip(final BlancoHtmlParser argParser, final byte[] argHtml) throws Exception {
        final StringWriter writer = new StringWriter();
        final BufferedWriter bufWriter = new BufferedWriter(writer);
        final BlancoHtmlContentSerializer serializer = new BlancoHtmlContentSerializer();
        serializer.setWriter(bufWriter);
        argParser.setHandler(serializer);
        argParser.parse(argHtml);
        bufWriter.flush();
        return writer.toString();
    }

    @Test
    public void testRoundTrip() throws Exception {
        // Covers a doctype, a page directive, an HTML and a JSP comment, unquoted, single, double
        // and bare attributes, br with and without a space before the slash, and an expression
        // tag.
        final String html = "<!DOCTYPE html>\n<%@ page import=\"java.util.*\" %><html>"
                + "<!-- a-b --><%-- jsp --%><p a=x b='y' c=\"z\" d>t<br/><br /></p><%= v %></html>";
        final BlancoHtmlParser parser = BlancoHtmlParserFactory.getInstance();
        // The encoding is set before parsing here, whereas decide leaves it to detection.
        parser.setEncoding("UTF-8");
        assertEquals(html, roundTrip(parser, html.getBytes("UTF-8")));
    }

    private String decide(final String argHtml) throws Exception {
        final BlancoHtmlParser parser = BlancoHtmlParserFactory.getInstance();
        // ISO8859_1 turns each ASCII character into one byte, so the markup parses the same
        // whatever charset is later decided.
        parser.parse(argHtml.getBytes("ISO8859_1"));
        return parser.getEncoding();
    }

    @Test
    public void testDecideEncoding() throws Exception {
        assertEquals("EUC-JP", decide("<html><meta charset='EUC-JP'>"));
        assertEquals("Shift_JIS", decide("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=Shift_JIS\">"));
        assertEquals("UTF-8", decide("<%@ page contentType=\"text/html;charset=UTF-8\" %>"));
        // The directive comes first, so EUC-JP wins. The handler ignores later tags once an
        // encoding is set.
        assertEquals("EUC-JP", decide("<%@ page pageEncoding=\"EUC-JP\" %><meta charset=UTF-8>"));
        // A meta content without "charset=" declares nothing, so the parser's fallback Windows-31J
        // is returned.
        assertEquals("Windows-31J", decide("<meta name=a content=b><p>x</p>"));

        final BlancoHtmlParser parser = BlancoHtmlParserFactory.getInstance();
        final String html = "<meta charset=\"Shift_JIS\">日本語";
        // A fresh parser with no preset encoding reads the Shift_JIS declaration and decodes the
        // Japanese text back exactly.
        assertEquals(html, roundTrip(parser, html.getBytes("Shift_JIS")));
        assertEquals("Shift_JIS", parser.getEncoding());
    }
}
