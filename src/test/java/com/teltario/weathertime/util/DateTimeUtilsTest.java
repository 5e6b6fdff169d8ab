package com.teltario.weathertime.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {
    @Test
    public void splitsDecimalUtcOffsetIntoHoursAndMinutes() {
        assertArrayEquals(new String[] {"05", "45"}, DateTimeUtils.splitUtcOffset("5.75"));
        assertArrayEquals(new String[] {"10", "00"}, DateTimeUtils.splitUtcOffset("10"));
    }

    @Test
    public void daysSinceADateInAnEarlierYearCountThatYearsRealLength() {
        Calendar date = Calendar.getInstance();
        date.set(2025, Calendar.JULY, 1, 12, 0, 0);

        assertEquals(ChronoUnit.DAYS.between(LocalDate.of(2025, 7, 1), LocalDate.now()),
                DateTimeUtils.getDayOffset(date.getTimeInMillis()));
    }
}
