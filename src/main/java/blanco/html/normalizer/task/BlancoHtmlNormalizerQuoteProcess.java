package blanco.html.normalizer.task;

import blanco.html.normalizer.task.valueobject.BlancoHtmlNormalizerQuoteProcessInput;

import java.io.IOException;

/**
 * HTML ファイルのquote をnormalizeするprocessインタフェース。
 */
interface BlancoHtmlNormalizerQuoteProcess {
	/**
     * プロセスのメイン処理。
	 *
     * @param input プロセス処理に渡す入力パラメータ。
	 * @return 復帰コード。
     * @throws IOException 入出力例外が発生した場合。
     * @throws IllegalArgumentException 入力例外が発生した場合。
	 */
    public int execute(BlancoHtmlNormalizerQuoteProcessInput input) throws IOException, IllegalArgumentException;
}
