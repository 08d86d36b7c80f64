/*
 * Formats the normalizer's error messages for callers: each public method rejects a null argument
 * with IllegalArgumentException, then asks the package-private resource bundle wrapper for the
 * localized text and prefixes the message key in brackets. One bundle wrapper is created per
 * instance and shared by all five methods, so the locale is whatever that wrapper's no-argument
 * constructor picks.
 */
package blanco.html.normalizer.message;

/**
 * blanco Frameworkメッセージ管理クラス。blanco Frameworkに従うときは原則このクラスからメッセージを取得する。
 */
public class BlancoHtmlNormalizerMessage {
	/**
	 * リソースバンドルオブジェクト。
	 */
	protected final BlancoHtmlNormalizerMessageResourceBundle fBundle = new BlancoHtmlNormalizerMessageResourceBundle();

	/**
	 * 指定されたディレクトリなし。
	 *
	 * {0} には sourcedir を設定してください。
	 * 
	 * @param sourcedir この値には、null を与えることはできません。
	 * @return フォーマッティングされたメッセージ
	 */
	public String getMbhtni01(final String sourcedir) {
		// The null check comes first so that MessageFormat never receives null, which it would
		// otherwise print as the text "null" inside the message.
		if (sourcedir == null) {
			throw new IllegalArgumentException("メソッド[getMbhtni01]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		}

		// The key prefix is added here rather than taken from the bundle text, so the result
		// always starts with [MBHTNI01] whatever the properties file says.
		return ("[MBHTNI01] " + fBundle.getMbhtni01(sourcedir));
	}

	/**
	 * 指定されたものはディレクトリではない。
	 *
	 * {0} には sourcedir を設定してください。
	 * 
	 * @param sourcedir この値には、null を与えることはできません。
	 * @return フォーマッティングされたメッセージ
	 */
	public String getMbhtni02(final String sourcedir) {
		if (sourcedir == null) {
			throw new IllegalArgumentException("メソッド[getMbhtni02]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		}

		return ("[MBHTNI02] " + fBundle.getMbhtni02(sourcedir));
	}

	/**
	 * 指定されたディレクトリなし。しかし、作れなかった。
	 *
	 * {0} には targetdir を設定してください。
	 * 
	 * @param targetdir この値には、null を与えることはできません。
	 * @return フォーマッティングされたメッセージ
	 */
	public String getMbhtni03(final String targetdir) {
		if (targetdir == null) {
			throw new IllegalArgumentException("メソッド[getMbhtni03]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		}

		return ("[MBHTNI03] " + fBundle.getMbhtni03(targetdir));
	}

	/**
	 * 指定されたものはディレクトリではない。
	 *
	 * {0} には targetdir を設定してください。
	 * 
	 * @param targetdir この値には、null を与えることはできません。
	 * @return フォーマッティングされたメッセージ
	 */
	public String getMbhtni04(final String targetdir) {
		if (targetdir == null) {
			throw new IllegalArgumentException("メソッド[getMbhtni04]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		}

		return ("[MBHTNI04] " + fBundle.getMbhtni04(targetdir));
	}

	/**
	 * 同じディレクトリ。
	 *
	 * {0} には sourcedir を、{1} には targetdir を設定してください。
	 * 
	 * @param sourcedir この値には、null を与えることはできません。
	 * @param targetdir この値には、null を与えることはできません。
	 * @return フォーマッティングされたメッセージ
	 */
	public String getMbhtni05(final String sourcedir, final String targetdir) {
		if (sourcedir == null) {
			throw new IllegalArgumentException("メソッド[getMbhtni05]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		}
		if (targetdir == null) {
			throw new IllegalArgumentException("メソッド[getMbhtni05]のパラメータ[arg1]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		}

		// Arguments are passed in order: sourcedir fills {0} and targetdir fills {1} of the
		// MBHTNI05 pattern.
		return ("[MBHTNI05] " + fBundle.getMbhtni05(sourcedir, targetdir));
	}
}
