/*
 * Checks that getMbhtni05 substitutes both directory arguments into its fixed text, and that
 * getMbhtni01 rejects a null argument with IllegalArgumentException.
 */
package blanco.html.normalizer.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BlancoHtmlNormalizerMessageTest {
    @Test
    public void testMessages() {
        final BlancoHtmlNormalizerMessage message = new BlancoHtmlNormalizerMessage();
        assertEquals("[MBHTNI05] 指定された sourcedir [a] と targetdir [b] は同じディレクトリです。同じディレクトリを指定することはできません。",
                message.getMbhtni05("a", "b"));
        try {
            message.getMbhtni01(null);
            fail();
        } catch (IllegalArgumentException ex) {
        }
    }
}
