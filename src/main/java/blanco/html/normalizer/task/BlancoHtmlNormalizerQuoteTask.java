/*
 * Runs quote normalization from an Ant build. Ant calls the attribute setters, which store values
 * in a shared input object and record that the required attributes were seen, then calls execute.
 * execute checks those flags, echoes the settings in verbose mode, and runs the process
 * implementation on the same input. A nonzero return code or any thrown failure becomes a
 * BuildException, so the build stops.
 */
package blanco.html.normalizer.task;

import blanco.html.normalizer.task.valueobject.BlancoHtmlNormalizerQuoteProcessInput;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Antからblancoを呼び出す際のタスククラス。
 */
public class BlancoHtmlNormalizerQuoteTask extends Task {
	/**
	 * 入力パラメータオブジェクト。
	 */
	protected BlancoHtmlNormalizerQuoteProcessInput fInput = new BlancoHtmlNormalizerQuoteProcessInput();

	/**
	 * 必須アトリビュートが設定されたかどうか。
	 */
	protected boolean fIsFieldSourcedirProcessed = false; 
	/**
	 * Like the sourcedir flag, this becomes true in the setter whatever the value, so targetdir=""
	 * still counts as supplied.
	 */
	protected boolean fIsFieldTargetdirProcessed = false; 

	/**
	 * Ant上で setVerbose(boolean verbose) を使って VerboseMode を設定する場合は、このメソッドを経由して設定される。<br>
	 * verboseモードで動作させるかどうか。
	 * @param verbose 入力パラメータverbose
	 */
	public void setVerbose(final boolean verbose) {
		fInput.setVerbose(verbose);
	}

	/**
	 * Ant上で getVerbose() を使って VerboseMode を取得する場合は、このメソッドを経由して参照される。<br>
	 * verboseモードで動作させるかどうか。
	 * @return 入力パラメータverbose
	 */
	public boolean getVerbose() {
		return fInput.getVerbose();
	}

	/**
	 * Ant上で setSourcedir(String sourcedir) を使って sourcedir を設定する場合は、このメソッドを経由して設定される。<br>
	 * HTMLファイルが格納されている入力ディレクトリ。
	 * @param sourcedir 入力パラメータsourcedir
	 */
	public void setSourcedir(final String sourcedir) {
		fInput.setSourcedir(sourcedir);
		fIsFieldSourcedirProcessed = true; 
	}

	/**
	 * Ant上で getSourcedir() を使って sourcedir を取得する場合は、このメソッドを経由して参照される。<br>
	 * HTMLファイルが格納されている入力ディレクトリ。
	 * @return 入力パラメータsourcedir
	 */
	public String getSourcedir() {
		return fInput.getSourcedir();
	}

	/**
	 * Ant上で setTargetdir(String targetdir) を使って targetdir を設定する場合は、このメソッドを経由して設定される。<br>
	 * normalize された後のHTMLファイルを格納する出力ディレクトリ。
	 * @param targetdir 入力パラメータtargetdir
	 */
	public void setTargetdir(final String targetdir) {
		fInput.setTargetdir(targetdir);
		fIsFieldTargetdirProcessed = true; 
	}

	/**
	 * Ant上で getTargetdir() を使って targetdir を取得する場合は、このメソッドを経由して参照される。<br>
	 * normalize された後のHTMLファイルを格納する出力ディレクトリ。
	 * @return 入力パラメータtargetdir
	 */
	public String getTargetdir() {
		return fInput.getTargetdir();
	}

    /**
     * Antタスクメイン処理。
     *
     */
	public final void execute() throws BuildException {
		System.out.println("BlancoHtmlNormalizerQuoteTask begin.");

		// These checks rely on Ant having called the setters first; a task without a sourcedir
		// attribute fails here before any processing.
		if (fIsFieldSourcedirProcessed == false) {
            throw new BuildException("必須アトリビュート[sourcedir]が設定されていません。処理を中断します。");
    	}

		if (fIsFieldTargetdirProcessed == false) {
            throw new BuildException("必須アトリビュート[targetdir]が設定されていません。処理を中断します。");
    	}

		// The settings are echoed before processing so they appear even if the process then fails.
		if (getVerbose()) {
			System.out.println("- verbose:[" + getVerbose() + "]");
			System.out.println("- sourcedir:[" + getSourcedir() + "]");
			System.out.println("- targetdir:[" + getTargetdir() + "]");
		}
				
		try {
        	// プロセス処理。
            final BlancoHtmlNormalizerQuoteProcess proc = new BlancoHtmlNormalizerQuoteProcessImpl();
            // Only END_SUCCESS counts as success; anything else ends in a BuildException.
            if (proc.execute(fInput) != BlancoHtmlNormalizerQuoteBatchProcess.END_SUCCESS) {
            	throw new BuildException("タスクは異常終了しました。");
            }
        } catch (IllegalArgumentException e) {
        	if (getVerbose()) {
        		e.printStackTrace();
            }
            throw new BuildException(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BuildException("タスクを処理中に例外が発生しました。処理を中断します。" + e.toString());
        } catch (Error e) {
            e.printStackTrace();
            throw new BuildException("タスクを処理中にエラーが発生しました。処理を中断します。" + e.toString());
        }
	}
}
