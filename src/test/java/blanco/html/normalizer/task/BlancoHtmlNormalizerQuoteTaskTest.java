/*
 * Drives the normalizer through Ant. A build file defines the task as normalize and runs its one
 * target with the given attributes. The test checks the written output, and that a missing
 * sourcedir fails the build.
 */
package blanco.html.normalizer.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlancoHtmlNormalizerQuoteTaskTest {
    @Rule
    public TemporaryFolder fTemp = new TemporaryFolder();

    /**
     * Each call writes a new temporary build file. The attribute text goes verbatim into the
     * normalize element.
     */
    private void build(final String argAttributes) throws Exception {
        final File buildFile = fTemp.newFile();
        Files.write(buildFile.toPath(), ("<project default=\"n\"><taskdef name=\"normalize\" classname=\""
                + BlancoHtmlNormalizerQuoteTask.class.getName() + "\"/><target name=\"n\"><normalize "
                + argAttributes + "/></target></project>").getBytes(StandardCharsets.UTF_8));
        final Project project = new Project();
        project.init();
        ProjectHelper.configureProject(project, buildFile);
        project.executeTarget("n");
    }

    @Test
    public void testTask() throws Exception {
        final File in = fTemp.newFolder("in");
        Files.write(new File(in, "a.html").toPath(), "<a href=x>".getBytes(StandardCharsets.US_ASCII));
        final File out = new File(fTemp.getRoot(), "out");
        // out does not exist yet, and verbose="true" also runs the printing branch.
        build("sourcedir=\"" + in + "\" targetdir=\"" + out + "\" verbose=\"true\"");
        // The input declares no charset and is pure ASCII. Only the quoting of href changes.
        assertEquals("<a href=\"x\">", new String(Files.readAllBytes(new File(out, "a.html").toPath()),
                StandardCharsets.US_ASCII));
        try {
            // Without sourcedir the build throws BuildException, and its message names the
            // attribute in brackets.
            build("targetdir=\"" + out + "\"");
            fail();
        } catch (BuildException ex) {
            assertTrue(ex.getMessage().contains("[sourcedir]"));
        }
    }
}
