/*
 * Runs the batch process on temporary folders. One test checks the quoting of a written file, and
 * the other checks the return codes for bad directory arguments.
 */
package blanco.html.normalizer.task;

import static org.junit.Assert.assertEquals;

import blanco.html.normalizer.task.valueobject.BlancoHtmlNormalizerQuoteProcessInput;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlancoHtmlNormalizerQuoteBatchProcessTest {
    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    private int run(final String argSourcedir, final String argTargetdir) {
        final BlancoHtmlNormalizerQuoteProcessInput input = new BlancoHtmlNormalizerQuoteProcessInput();
        input.setSourcedir(argSourcedir);
        input.setTargetdir(argTargetdir);
        return new BlancoHtmlNormalizerQuoteBatchProcess().execute(input);
    }

    @Test
    public void testNormalize() throws Exception {
        final File in = fTemp.newFolder("in");
        Files.write(new File(in, "a.html").toPath(),
                "<meta charset=UTF-8><p a=x b='y' c=\"z\" d='q\"q' e>テキスト</p>"
                        .getBytes(StandardCharsets.UTF_8));
        // Neither out nor out/sub exists yet, so this also shows the target being created with its
        // parents.
        final File out = new File(fTemp.getRoot(), "out/sub");
        assertEquals(0, run(in.getPath(), out.getPath()));
        // The meta value and the attributes a and b become double quoted, and c is unchanged. d
        // keeps single quotes because its value holds a double quote, and bare e stays bare. The
        // file is read back as UTF-8, the charset its meta tag declares.
        assertEquals("<meta charset=\"UTF-8\"><p a=\"x\" b=\"y\" c=\"z\" d='q\"q' e>テキスト</p>",
                new String(Files.readAllBytes(new File(out, "a.html").toPath()),
                        StandardCharsets.UTF_8));
    }

    @Test
    public void testErrors() throws Exception {
        final File in = fTemp.newFolder("in");
        final File file = fTemp.newFile("file.html");
        final String out = new File(fTemp.getRoot(), "out").getPath();
        // A missing source, a source that is a file, a target that is a file, the same directory
        // and a null source each return 7.
        assertEquals(7, run(new File(fTemp.getRoot(), "none").getPath(), out));
        assertEquals(7, run(file.getPath(), out));
        // The target lies under a plain file, so mkdirs fails; only this case returns 8.
        assertEquals(8, run(in.getPath(), new File(file, "x").getPath()));
        assertEquals(7, run(in.getPath(), file.getPath()));
        // "in/." names the same directory as in, and only the canonical comparison catches it.
        assertEquals(7, run(in.getPath(), in.getPath() + "/."));
        assertEquals(7, run(null, out));
    }
}
