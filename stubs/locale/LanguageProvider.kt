// Stand-in for OneSignal's LanguageProvider (not served).
package locale

interface LanguageProvider {
    fun getLanguage(): String?
}
