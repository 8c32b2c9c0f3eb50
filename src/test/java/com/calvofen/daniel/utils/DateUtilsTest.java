/*
 * Tests of DateUtils parsing and formatting, with the JVM default time zone pinned to
 * Asia/Shanghai so that every local result is fixed. fixZone saves the default zone and
 * restoreZone puts it back, because TimeZone.setDefault changes it for the whole JVM and other
 * tests would otherwise see the pinned zone.
 */
package com.calvofen.daniel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilsTest {
    private TimeZone saved;

    @Before
    public void fixZone() {
        saved = TimeZone.getDefault();
        // Asia/Shanghai is UTC+8 with no daylight saving in 2016, so 10:00Z is always 18:00 local.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void readsServerUtcAndLocalFormsAsTheSameInstant() {
        Date utc = DateUtils.formatUTCDate("2016-05-04T10:00:00.000Z");
        Date local = DateUtils.formatDate("2016-05-04T18:00:00+0800", "yyyy-MM-dd'T'HH:mm:ssZ");
        // 1462356000000 ms is 2016-05-04 10:00 UTC: 2016-01-01 is 1451606400 s, plus 124 days
        // (10713600 s) plus 10 hours (36000 s).
        assertEquals(1462356000000L, utc.getTime());
        assertEquals(utc, local);
        // shown in the device zone (UTC+8 here)
        assertEquals("2016-05-04 18:00", DateUtils.formartDateZh(utc));
    }

    @Test
    public void writesEnglishOrdinalsAndChineseForms() {
        // 10:00Z on May 1 becomes 18:00 local on the same day, so the day takes "1st".
        assertEquals("May 1st, 2016 18:00", DateUtils.formartDateEn(DateUtils.formatUTCDate("2016-05-01T10:00:00.000Z")));
        assertEquals("May 2nd, 2016", DateUtils.enformatDate("2016-05-02", "yyyy-MM-dd"));
        assertEquals("May 3rd, 2016", DateUtils.enformatDate("2016-05-03", "yyyy-MM-dd"));
        // The eleventh to thirteenth days take "th" even though they end in 1, 2 and 3; the 21st
        // goes back to "st".
        assertEquals("May 11th, 2016", DateUtils.enformatDate("2016-05-11", "yyyy-MM-dd"));
        assertEquals("May 12th, 2016", DateUtils.enformatDate("2016-05-12", "yyyy-MM-dd"));
        assertEquals("May 13th, 2016", DateUtils.enformatDate("2016-05-13", "yyyy-MM-dd"));
        assertEquals("May 21st, 2016", DateUtils.enformatDate("2016-05-21", "yyyy-MM-dd"));
        // The true argument drops the time and keeps only the date.
        assertEquals("2016-05-04", DateUtils.formartDateZh(DateUtils.formatUTCDate("2016-05-04T10:00:00.000Z"), true));
        assertEquals("2016-05-21 09:30", DateUtils.zhformatDate("21/05/2016 09:30", "dd/MM/yyyy HH:mm"));
    }

    @Test
    public void unreadableInputGivesNowOrEmptyText() {
        long before = System.currentTimeMillis();
        // without the milliseconds the UTC form does not parse
        assertTrue(DateUtils.formatUTCDate("2016-05-04T10:00:00Z").getTime() >= before);
        // An unparsable string gives the current time rather than null, so the result can only be
        // checked as no earlier than before.
        assertTrue(DateUtils.formatDate("tomorrow", "yyyy-MM-dd").getTime() >= before);
        assertEquals("", DateUtils.enformatDate("tomorrow", "yyyy-MM-dd"));
        assertEquals("", DateUtils.zhformatDate("tomorrow", "yyyy-MM-dd"));
        assertEquals("", DateUtils.formartDateEn(null));
        assertEquals("", DateUtils.formartDateZh(null));
    }
}
