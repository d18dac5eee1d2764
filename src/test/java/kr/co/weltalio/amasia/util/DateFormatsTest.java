package kr.co.weltalio.amasia.util;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** Server times are UTC; a zone half an hour off the hour shows them shifted by its whole offset. */
public class DateFormatsTest {

    @Test
    public void halfHourZoneShiftsServerTimesByItsWholeOffset() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals("2020-01-02 08:34", DateFormats.convertUtcToLocal("2020-01-02T03:04:05.678Z", "yyyy-MM-dd HH:mm"));
            assertEquals("03", DateFormats.getDayOfMonth("2020-01-02T18:40:00.000Z"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
