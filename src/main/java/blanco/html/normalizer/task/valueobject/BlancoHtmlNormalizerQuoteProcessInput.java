/*
 * Holds a verbose flag and source and target directory paths in mutable fields that are written by
 * setters and read by getters. toString renders all three values.
 */
package blanco.html.normalizer.task.valueobject;

/**
 * クオート正規化のための入力情報保持クラス
 */
public class BlancoHtmlNormalizerQuoteProcessInput {
    /**
     * 詳細ログを出力するかどうか。
     */
    private boolean fVerbose = false;

    /**
     * 処理対象となるソースディレクトリ。
     */
    private String fSourcedir;

    /**
     * ターゲットディレクトリ。
     */
    private String fTargetdir;

    public void setVerbose(final boolean argVerbose) {
        fVerbose = argVerbose;
    }
    public boolean getVerbose() {
        return fVerbose;
    }
    public void setSourcedir(final String argSourcedir) {
        fSourcedir = argSourcedir;
    }
    /**
     * Returns null until setSourcedir is called, because the field has no initial value;
     * getTargetdir behaves the same way.
     */
    public String getSourcedir() {
        return fSourcedir;
    }
    public void setTargetdir(final String argTargetdir) {
        fTargetdir = argTargetdir;
    }
    public String getTargetdir() {
        return fTargetdir;
    }

    /**
     * 内容を文字列化する。
     */
    @Override
    public String toString() {
        final StringBuffer buf = new StringBuffer();
        buf.append("blanco.html.normalizer.task.valueobject.BlancoHtmlNormalizerQuoteProcessInput[");
        // String concatenation prints an unset directory as the text null, so the output reads,
        // for example, verbose=false,sourcedir=null.
        buf.append("verbose=" + fVerbose);
        buf.append(",sourcedir=" + fSourcedir);
        buf.append(",targetdir=" + fTargetdir);
        buf.append("]");
        return buf.toString();
    }
}
