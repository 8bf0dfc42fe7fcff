package format

import com.evveria.socialdownloader.data.downloader.SizeFormat

/**
 * Short labels of the size units a download's progress is counted in.
 */
object Units {
    /** The unit's abbreviation, e.g. "MB". */
    fun label(unit: SizeFormat): String = unit.name
}
