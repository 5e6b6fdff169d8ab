package com.teltario.weathertime.util;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {
    @Test
    public void splitsDecimalUtcOffsetIntoHoursAndMinutes() {
        assertArrayEquals(new String[] {"05", "45"}, DateTimeUtils.splitUtcOffset("5.75"));
        assertArrayEquals(new String[] {"10", "00"}, DateTimeUtils.splitUtcOffset("10"));
    }
}
