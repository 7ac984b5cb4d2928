package app.ui.requests

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Converts a Gregorian date to the Persian (Jalali) calendar: (year, month, day), months 1-12.
 * 2024-03-20 (Nowruz) gives (1403, 1, 1); 2023-03-20 gives (1401, 12, 29).
 */
fun gregorianToJalali(year: Int, month: Int, day: Int): Triple<Int, Int, Int> {
    val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
    val y2 = if (month > 2) year + 1 else year
    // Days since the Jalali epoch, counted on the proleptic Gregorian calendar.
    var days = 355666 + 365 * year + (y2 + 3) / 4 - (y2 + 99) / 100 + (y2 + 399) / 400 + day +
        daysBeforeMonth[month - 1]
    var jy = -1595 + 33 * (days / 12053)
    days %= 12053
    jy += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        jy += (days - 1) / 365
        days = (days - 1) % 365
    }
    val jm = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
    val jd = 1 + if (days < 186) days % 31 else (days - 186) % 30
    return Triple(jy, jm, jd)
}

/**
 * "yyyy-MM-dd HH:mm:ss" in the Persian calendar, as "1403/01/05 - 09:05". Null or empty input
 * gives "نامشخص"; unreadable text is shown as it is.
 */
fun formatRequestDate(createdAt: String?): String {
    if (createdAt == null || createdAt.length == 0) {
        return "\u0646\u0627\u0645\u0634\u062e\u0635"
    }
    try {
        // Locale.US keeps both the parsed and the printed digits ASCII whatever the device
        // locale is.
        val locale = Locale.US
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).parse(createdAt) ?: return createdAt
        val calendar = Calendar.getInstance()
        calendar.time = date
        val converted = gregorianToJalali(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        val time = String.format(locale, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        val month = converted.second.toString().padStart(2, '0')
        val day = converted.third.toString().padStart(2, '0')
        return "${converted.first}/$month/$day - $time"
    } catch (e: Exception) {
        e.printStackTrace()
        return createdAt
    }
}
