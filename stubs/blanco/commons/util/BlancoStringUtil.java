/*
 * Stand-in for the string utility of the maker's commons library, which cannot be had here. It
 * holds only the member that this project calls.
 */
package blanco.commons.util;

/**
 * 文字列に関するユーティリティ。(代替実装)
 */
public class BlancoStringUtil {
    /**
     * null を空文字列に変換します。
     * 
     * @param argString 入力文字列。
     * @return null の場合は空文字列、それ以外は入力文字列そのもの。
     */
    public static String null2Blank(final String argString) {
        return argString == null ? "" : argString;
    }
}
