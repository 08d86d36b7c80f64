/*
 * Checks the source and target directories, then normalizes each file directly in the source
 * directory into the file of the same name in the target directory: every attribute that has a
 * value is written in double quotes, unless the value itself holds a double quote. The file is
 * written in the encoding that its parser decided.
 */
package blanco.html.normalizer.task;

import blanco.html.normalizer.message.BlancoHtmlNormalizerMessage;
import blanco.html.normalizer.task.valueobject.BlancoHtmlNormalizerQuoteProcessInput;
import blanco.html.parser.BlancoHtmlContentSerializer;
import blanco.html.parser.BlancoHtmlParser;
import blanco.html.parser.BlancoHtmlParserFactory;
import blanco.html.parser.valueobject.BlancoHtmlAttribute;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.List;

/**
 * HTML ファイルのquote をnormalizeするprocessの実装。
 */
class BlancoHtmlNormalizerQuoteProcessImpl implements BlancoHtmlNormalizerQuoteProcess {
	/**
	 * メッセージ。
	 */
	protected final BlancoHtmlNormalizerMessage fMsg = new BlancoHtmlNormalizerMessage();

	/**
	 * {@inheritDoc}
	 */
	public int execute(final BlancoHtmlNormalizerQuoteProcessInput input) throws IOException, IllegalArgumentException {
		final File fileSourcedir = new File(input.getSourcedir());
		if (fileSourcedir.exists() == false) {
			throw new IllegalArgumentException(fMsg.getMbhtni01(input.getSourcedir()));
		}
		if (fileSourcedir.isDirectory() == false) {
			throw new IllegalArgumentException(fMsg.getMbhtni02(input.getSourcedir()));
		}
		final File fileTargetdir = new File(input.getTargetdir());
		// A missing target is created together with any missing parents, and only a failed mkdirs
		// raises IOException. An existing plain file falls through to the directory check below.
		if (fileTargetdir.exists() == false && fileTargetdir.mkdirs() == false) {
			throw new IOException(fMsg.getMbhtni03(input.getTargetdir()));
		}
		if (fileTargetdir.isDirectory() == false) {
			throw new IllegalArgumentException(fMsg.getMbhtni04(input.getTargetdir()));
		}
		// Canonical paths are compared so that spellings such as "in" and "in/." count as one
		// directory. Output files take the source names, so writing into the source directory
		// would replace the inputs.
		if (fileSourcedir.getCanonicalFile().equals(fileTargetdir.getCanonicalFile())) {
			throw new IllegalArgumentException(fMsg.getMbhtni05(input.getSourcedir(), input.getTargetdir()));
		}

		// listFiles does not recurse, and subdirectories are skipped just below, so only files
		// directly inside the source directory are normalized.
		final File[] fileSources = fileSourcedir.listFiles();
		for (int index = 0; index < fileSources.length; index++) {
			if (fileSources[index].isFile() == false) {
				continue;
			}
			// パーサは判定したエンコードを保持するので、ファイルごとに新しく作る。
			final BlancoHtmlParser parser = BlancoHtmlParserFactory.getInstance();
			final StringWriter writer = new StringWriter();
			// Quotes are rewritten before the default serialization runs. An attribute a=x or
			// b='y' gets quote 2 and is written as a="x". A bare attribute (null value) keeps its
			// form, and so does d='q"q', whose value holds a double quote.
			final BlancoHtmlContentSerializer serializer = new BlancoHtmlContentSerializer() {
				public void startElement(String name, List<BlancoHtmlAttribute> attrs) throws IOException {
					for (BlancoHtmlAttribute attr : attrs) {
						// 値にダブルクォートを含む場合は元のクォートのままとする。
						if (attr.getValue() != null && attr.getValue().indexOf('"') < 0) {
							attr.setQuote(2);
						}
					}
					super.startElement(name, attrs);
				}
			};
			// Output collects in memory. The flush after parse is needed before writer.toString,
			// or text still in the buffer would be missing from the file.
			final BufferedWriter bufWriter = new BufferedWriter(writer);
			serializer.setWriter(bufWriter);
			parser.setHandler(serializer);
			// The whole file is read at once. The parser decides the encoding while parsing, so
			// getEncoding is read only after this call.
			parser.parse(Files.readAllBytes(fileSources[index].toPath()));
			bufWriter.flush();

			final File fileTarget = new File(fileTargetdir, fileSources[index].getName());
			// The text is encoded back with the encoding the parser decided, so the output keeps
			// the input's charset. Files.write with default options replaces an existing target
			// file of the same name.
			Files.write(fileTarget.toPath(), writer.toString().getBytes(parser.getEncoding()));
			if (input.getVerbose()) {
				System.out.println("BlancoHtmlNormalizerQuote: [" + fileTarget.getPath() + "] (" + parser.getEncoding() + ") を出力しました。");
			}
		}
		// Reached only when every file was written. The batch tests expect 0 for this path.
		return BlancoHtmlNormalizerQuoteBatchProcess.END_SUCCESS;
	}
}
