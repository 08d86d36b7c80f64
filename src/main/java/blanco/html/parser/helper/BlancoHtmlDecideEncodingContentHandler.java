/*
 * Watches the start tags of a trial parse for the first charset that the document declares: a
 * meta tag's charset attribute, the charset in a meta tag's content (as with http-equiv
 * Content-Type), or a JSP page directive's pageEncoding or the charset in its contentType. Names
 * are matched in any letter case. getEncoding returns null while no declaration was seen.
 */
package blanco.html.parser.helper;

import blanco.html.parser.valueobject.BlancoHtmlAttribute;

import java.io.IOException;
import java.util.List;

/**
 * HTMLやJSPが宣言しているエンコードを判定するコンテンツハンドラ。
 */
public class BlancoHtmlDecideEncodingContentHandler extends
        BlancoHtmlNullContentHandler {
    /**
     * 判定したエンコード。宣言が見つからなかった場合は null。
     */
    protected String fEncoding = null;

    /**
     * 判定したエンコードを取得します。
     * 
     * @return エンコード。宣言が無い場合は null。
     */
    public String getEncoding() {
        return fEncoding;
    }

    public void startElement(String name, List<BlancoHtmlAttribute> attrs)
            throws IOException {
        // JSPのpageディレクティブは要素名 "%@" として通知される。
        final boolean isMeta = name.equalsIgnoreCase("meta");
        final boolean isDirective = name.equals("%@");
        if (fEncoding != null || (isMeta == false && isDirective == false)) {
            return;
        }
        for (BlancoHtmlAttribute attr : attrs) {
            if (attr.getValue() == null) {
                continue;
            }
            final String attrName = attr.getName().toLowerCase();
            String encoding = null;
            if (isMeta ? attrName.equals("charset") : attrName
                    .equals("pageencoding")) {
                encoding = attr.getValue().trim();
            } else if (attrName.equals(isMeta ? "content" : "contenttype")) {
                // "text/html; charset=X" の X を取り出す。
                final String value = attr.getValue();
                final int index = value.toLowerCase().indexOf("charset=");
                if (index >= 0) {
                    encoding = value.substring(index + "charset=".length())
                            .split(";")[0].trim();
                }
            }
            if (encoding != null && encoding.length() > 0) {
                fEncoding = encoding;
                return;
            }
        }
    }
}
