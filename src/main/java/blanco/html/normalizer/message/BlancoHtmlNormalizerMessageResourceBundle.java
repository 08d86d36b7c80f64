/*
 * Builds localized message text for the normalizer from a ResourceBundle, falling back to a
 * built-in Japanese pattern whenever the bundle or a key is missing. A constructor tries to load
 * the bundle once and leaves the field null on failure. Each getter then picks its pattern, either
 * the bundle entry under its MBHTNI key or its default, and fills the placeholders with
 * MessageFormat. After construction the getters only read the field, so one instance can serve
 * repeated lookups.
 */
package blanco.html.normalizer.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * メッセージリソースバンドルから文字列を取得するクラス。blanco Framework用。
 */
class BlancoHtmlNormalizerMessageResourceBundle {
	/**
	 * リソースバンドルオブジェクト。
	 */
	private ResourceBundle fResourceBundle = null;

	/**
	 * デフォルトロケールのリソースバンドルを読み込むコンストラクタ。
	 *
	 * blanco/html/normalizer/message/BlancoHtmlNormalizerMessage_ja.propertiesなどの
	 * ロケールごとのリソースファイルを読み込む。
	 */
	public BlancoHtmlNormalizerMessageResourceBundle() {
		try {
			// A missing bundle is swallowed, leaving fResourceBundle null so every getter uses its
			// built-in pattern instead of failing.
			fResourceBundle = ResourceBundle.getBundle("blanco/html/normalizer/message/BlancoHtmlNormalizerMessage");
		} catch (final MissingResourceException ex) {
			// リソースが無い場合は固定文字列を使う。
		}
	}

	/**
	 * ロケールを指定してリソースバンドルを読み込むコンストラクタ。
	 *
	 * @param aLocale ロケールオブジェクト。
	 */
	public BlancoHtmlNormalizerMessageResourceBundle(final Locale aLocale) {
		try {
			// Same fallback as the default constructor, but ResourceBundle searches candidates for
			// aLocale first, then the default locale, then the base name.
			fResourceBundle = ResourceBundle.getBundle("blanco/html/normalizer/message/BlancoHtmlNormalizerMessage", aLocale);
		} catch (final MissingResourceException ex) {
			// リソースが無い場合は固定文字列を使う。
		}
	}

	/**
	 * ロケールとクラスローダを指定してリソースバンドルを読み込むコンストラクタ。
	 *
	 * @param aLocale ロケールオブジェクト。
	 * @param aLoader クラスローダ
	 */
	public BlancoHtmlNormalizerMessageResourceBundle(final Locale aLocale, final ClassLoader aLoader) {
		try {
			// The given class loader is used to find the properties files, which matters when the
			// loader of this class cannot see them.
			fResourceBundle = ResourceBundle.getBundle("blanco/html/normalizer/message/BlancoHtmlNormalizerMessage", aLocale, aLoader);
		} catch (final MissingResourceException ex) {
			// リソースが無い場合は固定文字列を使う。
		}
	}

	/**
	 * リソースバンドルを返却する。
	 *
	 * @return ResourceBundle リソースバンドルオブジェクト。
	 */
	public ResourceBundle getResourceBundle() {
		// May return null when loading failed in the constructor, so callers must check before
		// use.
		return fResourceBundle;
	}

	/**
	 * [MBHTNI01]に対するメッセージを取得する。
	 *
	 * {0} には sourcedir を設定してください。
	 * 
	 * 現在の定義: 指定されたディレクトリなし。
	 *
	 * @param sourcedir sourcedir。
	 * @return フォーマッティングされたメッセージ
	 */
public String getMbhtni01(final String sourcedir) {
		// Default pattern, used when there is no bundle or the bundle lacks MBHTNI01; {0} receives
		// sourcedir.
		String strFormat = "指定された sourcedir [{0}] は存在しません。";
		// The null guard keeps getString from being called on an unloaded bundle; a key missing
		// from a loaded bundle is handled by the catch instead.
		if (null != fResourceBundle) {
			try {
				strFormat = fResourceBundle.getString("MBHTNI01");
			} catch (final MissingResourceException ex) {
				// キーが無い場合は固定文字列を使う。
			}
		}
		// MessageFormat treats single quotes as escapes, so a bundle pattern containing an
		// apostrophe must write it as two quotes, or the text after it, placeholders included, is
		// printed literally.
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		// For example, sourcedir "/tmp/in" with the default pattern yields the sentence with
		// [/tmp/in] in place of [{0}]; the null FieldPosition asks for no field tracking.
		messageFormat.format(
			new Object[] { sourcedir, },
			strbuf,
			null);
		return strbuf.toString();
	}

	/**
	 * [MBHTNI02]に対するメッセージを取得する。
	 *
	 * {0} には sourcedir を設定してください。
	 * 
	 * 現在の定義: 指定されたものはディレクトリではない。
	 *
	 * @param sourcedir sourcedir。
	 * @return フォーマッティングされたメッセージ
	 */
public String getMbhtni02(final String sourcedir) {
		String strFormat = "指定された sourcedir [{0}] はディレクトリではありません。";
		if (null != fResourceBundle) {
			try {
				strFormat = fResourceBundle.getString("MBHTNI02");
			} catch (final MissingResourceException ex) {
				// キーが無い場合は固定文字列を使う。
			}
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format(
			new Object[] { sourcedir, },
			strbuf,
			null);
		return strbuf.toString();
	}

	/**
	 * [MBHTNI03]に対するメッセージを取得する。
	 *
	 * {0} には targetdir を設定してください。
	 * 
	 * 現在の定義: 指定されたディレクトリなし。しかし、作れなかった。
	 *
	 * @param targetdir targetdir。
	 * @return フォーマッティングされたメッセージ
	 */
public String getMbhtni03(final String targetdir) {
		String strFormat = "指定された targetdir [{0}] が存在しなかったので作成しようとしましたが失敗しました。";
		if (null != fResourceBundle) {
			try {
				strFormat = fResourceBundle.getString("MBHTNI03");
			} catch (final MissingResourceException ex) {
				// キーが無い場合は固定文字列を使う。
			}
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format(
			new Object[] { targetdir, },
			strbuf,
			null);
		return strbuf.toString();
	}

	/**
	 * [MBHTNI04]に対するメッセージを取得する。
	 *
	 * {0} には targetdir を設定してください。
	 * 
	 * 現在の定義: 指定されたものはディレクトリではない。
	 *
	 * @param targetdir targetdir。
	 * @return フォーマッティングされたメッセージ
	 */
public String getMbhtni04(final String targetdir) {
		String strFormat = "指定された targetdir [{0}] はディレクトリではありません。";
		if (null != fResourceBundle) {
			try {
				strFormat = fResourceBundle.getString("MBHTNI04");
			} catch (final MissingResourceException ex) {
				// キーが無い場合は固定文字列を使う。
			}
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format(
			new Object[] { targetdir, },
			strbuf,
			null);
		return strbuf.toString();
	}

	/**
	 * [MBHTNI05]に対するメッセージを取得する。
	 *
	 * {0} には sourcedir を、{1} には targetdir を設定してください。
	 * 
	 * 現在の定義: 同じディレクトリ。
	 *
	 * @param sourcedir sourcedir。
	 * @param targetdir targetdir。
	 * @return フォーマッティングされたメッセージ
	 */
public String getMbhtni05(final String sourcedir, final String targetdir) {
		// Two-argument pattern in which {0} is sourcedir and {1} is targetdir, matching the order
		// of the Object array below.
		String strFormat = "指定された sourcedir [{0}] と targetdir [{1}] は同じディレクトリです。同じディレクトリを指定することはできません。";
		if (null != fResourceBundle) {
			try {
				strFormat = fResourceBundle.getString("MBHTNI05");
			} catch (final MissingResourceException ex) {
				// キーが無い場合は固定文字列を使う。
			}
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format(
			new Object[] { sourcedir, targetdir, },
			strbuf,
			null);
		return strbuf.toString();
	}

}
