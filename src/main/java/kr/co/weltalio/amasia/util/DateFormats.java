/*
 * Supplies date and time format patterns that switch between a Korean year-first order and a
 * day-first order by device language. Helpers format millis or parse server UTC stamps of the form
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. The three parsing methods share one approach: parse in the device
 * time zone, add that zone's offset, then format or return the shifted value. Every
 * SimpleDateFormat is created per call, so no formatter instance is shared between threads.
 */
package kr.co.weltalio.amasia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {

    /**
     * Korean devices get month first (MM.dd); every other language gets day first.
     */
    public static String getMonthDayPattern(){
        if(isKorean()){
            return "MM.dd";
        }

        return "dd.MM";
    }

    /**
     * Formats in the device's default time zone and locale.
     */
    public static String formatMillis(long time, String format){
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(time);
    }

    public static String formatNow(String format){
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(new Date());
    }

    /**
     * The quoted 'Z' is only a literal, so the stamp is parsed as local wall time; adding the zone
     * offset and formatting in the same zone then gives the local time of the UTC stamp. Example:
     * on a +09:00 device, 12:00 in the stamp parses to 03:00 UTC, plus 9 h is 12:00 UTC, printed
     * as 21:00. Returns an empty string when the stamp does not match the pattern.
     */
    public static String convertUtcToLocal(String utcTime, String outputStringFormat) {
        String inputStringFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat inputformat = new SimpleDateFormat(inputStringFormat);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputStringFormat);

        try {
            Date parsed = inputformat.parse(utcTime);
            long msTime = parsed.getTime();

            GregorianCalendar calendar = new GregorianCalendar();
            TimeZone tz = calendar.getTimeZone();
            // getOffset includes any daylight saving in effect at that time, not only the zone's
            // standard offset.
            int offsetFromUTC = tz.getOffset(msTime);
            // The full offset is added, minutes included. For +05:30, 19800000 ms is added.
            msTime += offsetFromUTC;

            String formatted = outputFormat.format(msTime);
            return formatted;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 12-hour clock with the AM/PM marker first, in the device locale, for example PM 3:05 in
     * English.
     */
    public static String getTimePattern(){
        return "a h:mm";
    }

    /**
     * Same parsing and shift as convertUtcToLocal, but returns only the two-digit day.
     * Returns null on a parse failure.
     */
    public static String getDayOfMonth(String utcTime){
        String inputStringFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat inputformat = new SimpleDateFormat(inputStringFormat);

        try{
            Date parsed = inputformat.parse(utcTime);
            long msTime = parsed.getTime();

            GregorianCalendar calendar = new GregorianCalendar();
            TimeZone tz = calendar.getTimeZone();
            int offsetFromUTC = tz.getOffset(msTime);
            msTime += offsetFromUTC;

            // Formats in the device zone, so the result is the local day of the UTC stamp: 20:00
            // UTC gives the next day on a +09:00 device.
            SimpleDateFormat utcFormat = new SimpleDateFormat("dd");
            Calendar result = Calendar.getInstance();
            result.setTimeInMillis(msTime);
            String formatted = utcFormat.format(result.getTime());
            return formatted;
        }catch (ParseException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The shift undoes the local-zone parse, so the result is the epoch millis of the stamp read
     * as UTC: on a +09:00 device, 12:00 parses to 03:00 UTC and comes back as 12:00 UTC. Returns 0
     * on a parse failure, which is also the value of the epoch instant.
     */
    public static long parseUtcToLocalMillis(String utcTime){
        String inputStringFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        SimpleDateFormat inputformat = new SimpleDateFormat(inputStringFormat);

        try{
            Date parsed = inputformat.parse(utcTime);
            long msTime = parsed.getTime();

            GregorianCalendar calendar = new GregorianCalendar();
            TimeZone tz = calendar.getTimeZone();
            int offsetFromUTC = tz.getOffset(msTime);
            msTime += offsetFromUTC;

            return msTime;
        }catch (ParseException e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * This and the pattern getters below return a Korean year-first order for ko and a day-first
     * order for every other language.
     */
    public static String getShortDatePattern(){
        if(isKorean()){
            return "yy.MM.dd";
        }

        return "dd.MM.yy";
    }

    public static String getCompactYearDatePattern(){
        if(isKorean()){
            return "yy.M.d";
        }

        return "d.M.yy";
    }

    public static String getIsoDatePattern(){
        if(isKorean()){
            return "yyyy-MM-dd";
        }

        return "dd-MM-yyyy";
    }

    /**
     * Only ko keeps the Korean year, month and day characters; other languages get plain numbers
     * with dots.
     */
    public static String getKoreanDatePattern(){
        if(isKorean()){
            return "yyyy년 M월 d일";
        }

        return "d.M.yyyy";
    }

    /**
     * E is the weekday name in the device locale; on ko it is followed by a Korean weekday suffix.
     */
    public static String getKoreanWeekdayPattern(){
        if(isKorean()){
            return "yyyy년 M월 d일 E요일";
        }

        return "E,d-M-yyyy";
    }

    public static String getDateTimePattern(){
        if(isKorean()){
            return "yyyy/M/d a h:mm";
        }

        return "d/M/yyyy, h:mm";
    }

    /**
     * One colon-separated 24-hour pattern for every language.
     */
    public static String getColonDateTimePattern(){
        return "yyyy:M:d:HH:mm";
    }

    /**
     * hh pads the 12-hour value to two digits, for example 09.
     */
    public static String getKoreanDateTimePattern(){
        if(isKorean()){
            return "yyyy년 M월 d일 a hh시 mm분";
        }

        return "d-M-yyyy, hh:mm";
    }

    public static String getSlashDatePattern(){
        if(isKorean()){
            return "yyyy/MM/dd";
        }

        return "dd/MM/yyyy";
    }

    /**
     * Compares only the language code, so any ko locale counts whatever its region.
     */
    private static boolean isKorean(){
        return Locale.getDefault().getLanguage().equals("ko");
    }

}
