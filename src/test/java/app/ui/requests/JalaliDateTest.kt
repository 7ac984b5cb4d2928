package app.ui.requests

import org.junit.Assert.assertEquals
import org.junit.Test

class JalaliDateTest {

    @Test
    fun requestDatesShowInThePersianCalendar() {
        // Nowruz, the last day of a leap year, and a date late in the year.
        assertEquals(Triple(1403, 1, 1), gregorianToJalali(2024, 3, 20))
        assertEquals(Triple(1403, 12, 30), gregorianToJalali(2025, 3, 20))
        assertEquals(Triple(1404, 9, 25), gregorianToJalali(2025, 12, 16))
        assertEquals("1403/01/05 - 09:05", formatRequestDate("2024-03-24 09:05:00"))
        assertEquals("\u0646\u0627\u0645\u0634\u062e\u0635", formatRequestDate(""))
    }
}
