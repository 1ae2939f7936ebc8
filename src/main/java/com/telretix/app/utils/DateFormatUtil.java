package com.telretix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtil {

    /**
     * Turns "2026-12-17 10:30:00" into "17 Dec 2026, 10:30 AM". Text in any other form is returned
     * as it is.
     */
    public static String getFormattedDateUtil(String dateTime) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(input.parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
