/*
 * Command-line entry point for quote normalization. main parses -name=value arguments into an
 * input value object, checks that both directories were given, then runs execute and exits with
 * its code. execute wraps process and turns each kind of failure into a fixed return code (7 for
 * input, 8 for I/O, 9 for runtime errors and Errors) instead of letting it escape. process
 * validates the input and delegates to the process implementation, so callers who build the input
 * themselves still get the null checks.
 */
package blanco.html.normalizer.task;

import blanco.html.normalizer.task.valueobject.BlancoHtmlNormalizerQuoteProcessInput;

import java.io.IOException;

/**
 * BlancoHtmlNormalizerQuoteProcessInput を受け取り、HTML
 * ファイルのquote をnormalizeするバッチクラス。
 */
public class BlancoHtmlNormalizerQuoteBatchProcess {
	/**
     * バッチ正常終了。
	 */
	public static final int END_SUCCESS = 0;

	/**
	 * バッチ異常終了(入力例外)。
	 */
	public static final int END_ILLEGAL_ARGUMENT_EXCEPTION = 7;

	/**
	 * バッチ異常終了(入出力例外)。
	 */
	public static final int END_IO_EXCEPTION = 8;

	/**
	 * バッチ異常終了(ランタイム例外)。
	 */
	public static final int END_ERROR = 9;

	/**
	 * バッチメイン処理。
	 *
	 * @param args コマンドライン引数。
	 */
	public static final void main(final String[] args) {
		final BlancoHtmlNormalizerQuoteBatchProcess batchProcess = new BlancoHtmlNormalizerQuoteBatchProcess();
		final BlancoHtmlNormalizerQuoteProcessInput input = new BlancoHtmlNormalizerQuoteProcessInput();
		boolean isNeedUsage = false;

		boolean isFieldSourcedirProcessed = false;
		boolean isFieldTargetdirProcessed = false;

		// Later arguments overwrite earlier ones, so with -sourcedir=a -sourcedir=b the source
		// directory is b.
		for (int index = 0; index < args.length; index++) {
			final String arg = args[index];
			if (arg.startsWith("-verbose=")) {
				// Boolean.valueOf yields true only for "true" in any letter case; -verbose=yes or
				// -verbose= gives false.
				input.setVerbose(Boolean.valueOf(arg.substring("-verbose=".length())).booleanValue());
			} else if (arg.startsWith("-sourcedir=")) {
				input.setSourcedir(arg.substring("-sourcedir=".length()));
				// The flag records that the option appeared even when its value is empty:
				// -sourcedir= sets an empty string and counts as given.
				isFieldSourcedirProcessed = true;
			} else if (arg.startsWith("-targetdir=")) {
				input.setTargetdir(arg.substring("-targetdir=".length()));
				isFieldTargetdirProcessed = true;
			} else if (arg.equals("-?") || arg.equals("-help")) {
				// Help ends the run at once with success, ignoring any arguments not yet parsed
				// and skipping the required-option checks.
				usage();
				System.exit(BlancoHtmlNormalizerQuoteBatchProcess.END_SUCCESS);
			} else {
				System.out.println("BlancoHtmlNormalizerQuoteBatchProcess: 入力パラメータ[" + arg + "]は無視されました。");
				// Unknown arguments do not stop the run; they only make usage print after parsing.
				isNeedUsage = true;
			}
		}

		if (isNeedUsage) {
			usage();
		}

		// Exits with 7 before any processing when the option never appeared; because System.exit
		// does not return, nothing after this runs.
		if (isFieldSourcedirProcessed == false) {
			System.out.println("BlancoHtmlNormalizerQuoteBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[sourcedir]に値が設定されていません。");
			System.exit(BlancoHtmlNormalizerQuoteBatchProcess.END_ILLEGAL_ARGUMENT_EXCEPTION);
		}

		if (isFieldTargetdirProcessed == false) {
			System.out.println("BlancoHtmlNormalizerQuoteBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[targetdir]に値が設定されていません。");
			System.exit(BlancoHtmlNormalizerQuoteBatchProcess.END_ILLEGAL_ARGUMENT_EXCEPTION);
		}

		// execute catches failures from process and maps them to codes, so the value here becomes
		// the process exit status.
		System.exit(batchProcess.execute(input));
	}

	/**
     * バッチオブジェクトメイン処理。
	 *
	 * @param input バッチ処理を制御する BlancoHtmlNormalizerQuoteProcessInput オブジェクト。
	 * @return 復帰コード。
     * @throws IOException 入出力例外が発生した場合。
     * @throws IllegalArgumentException 入力例外が発生した場合。
	 */
	public int process(final BlancoHtmlNormalizerQuoteProcessInput input) throws IOException, IllegalArgumentException {
		// Validation runs before the process implementation is created or run, so a null input or
		// directory fails with IllegalArgumentException first.
		validateInput(input);
        // プロセス処理。
        final BlancoHtmlNormalizerQuoteProcess process = new BlancoHtmlNormalizerQuoteProcessImpl();
        return process.execute(input);
	}

	/**
	 * バッチオブジェクトメイン処理。
	 *
	 * @param input バッチ処理を制御する BlancoHtmlNormalizerQuoteProcessInput オブジェクト。
	 * @return 復帰コード。
	 * @throws IllegalArgumentException 入力例外が発生した場合。
	 */
	public final int execute(final BlancoHtmlNormalizerQuoteProcessInput input) throws IllegalArgumentException {
		// Catch order matters: IllegalArgumentException is a RuntimeException, so it must be
		// caught before the RuntimeException clause to give code 7 rather than 9.
		try {
			return process(input);
		} catch (IllegalArgumentException ex) {
			System.out.println("BlancoHtmlNormalizerQuoteBatchProcess: 入力例外が発生しました。バッチ処理を中断します。:" + ex.toString());
			return END_ILLEGAL_ARGUMENT_EXCEPTION;
		} catch (IOException ex) {
			System.out.println("BlancoHtmlNormalizerQuoteBatchProcess: 入出力例外が発生しました。バッチ処理を中断します。:" + ex.toString());
			return END_IO_EXCEPTION;
		} catch (RuntimeException ex) {
			System.out.println("BlancoHtmlNormalizerQuoteBatchProcess: ランタイム例外が発生しました。バッチ処理を中断します。:" + ex.toString());
			ex.printStackTrace();
			return END_ERROR;
		} catch (Error er) {
			System.out.println("BlancoHtmlNormalizerQuoteBatchProcess: ランタイムエラーが発生しました。バッチ処理を中断します。:" + er.toString());
			er.printStackTrace();
			return END_ERROR;
		}
	}

	/**
	 * 使い方を表示する。
	 */
	public static final void usage() {
System.out.println("BlancoHtmlNormalizerQuoteBatchProcess: Usage:");
System.out.println("  java blanco.html.normalizer.task.BlancoHtmlNormalizerQuoteBatchProcess -verbose=値1 -sourcedir=値2 -targetdir=値3");
System.out.println("    -verbose");
System.out.println("      説明[verboseモードで動作させるかどうか。]");
System.out.println("      型[真偽]");
System.out.println("      デフォルト値[false]");
System.out.println("    -sourcedir");
System.out.println("      説明[HTMLファイルが格納されている入力ディレクトリ。]");
System.out.println("      型[文字列]");
System.out.println("      必須パラメータ");
System.out.println("    -targetdir");
System.out.println("      説明[normalize された後のHTMLファイルを格納する出力ディレクトリ。]");
System.out.println("      型[文字列]");
System.out.println("      必須パラメータ");
System.out.println("    -? , -help");
System.out.println("      説明[使い方を表示します。]");
	}

	/**
	 * 入力オブジェクトと必須フィールドがnullでないか調べる。
	 *
	 * @param input 入力オブジェクト。
	 * @throws IllegalArgumentException 入力オブジェクトまたは必須フィールドがnullの場合。
	 */
	public void validateInput(final BlancoHtmlNormalizerQuoteProcessInput input) throws IllegalArgumentException {
		if (input == null) {
			throw new IllegalArgumentException("BlancoBatchProcessBatchProcess: 処理開始失敗。入力パラメータ[input]にnullが与えられました。");
		}

		// Only null is rejected; an empty string passes, so -sourcedir= from main reaches the
		// process with an empty directory name.
		if (input.getSourcedir() == null) {
			throw new IllegalArgumentException("BlancoHtmlNormalizerQuoteBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[sourcedir]に値が設定されていません。");
		}

		if (input.getTargetdir() == null) {
			throw new IllegalArgumentException("BlancoHtmlNormalizerQuoteBatchProcess: 処理開始失敗。入力パラメータ[input]の必須フィールド値[targetdir]に値が設定されていません。");
		}
	}
}
