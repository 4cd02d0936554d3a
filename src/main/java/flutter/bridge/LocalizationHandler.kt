package flutter.bridge

/**
 * Answers the localization channel with the app's string for a key; the app hands it in.
 */
interface LocalizationHandler {
	/**
	 * The locale may be null, and null is an allowed answer.
	 */
	fun getStringResource(key: String, locale: String?): String?
}
