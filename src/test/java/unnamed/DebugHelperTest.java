/*
 * Checks DebugHelper: failFast must throw an unchecked exception wrapping a plain Exception, two
 * calls must print only line breaks, and tomorrow and yesterday must lie a day from now.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DebugHelperTest {

    @Test
    public void failsWrapTheCheckedExceptionAndChecksPrintOneLine() {
        DebugHelper helper = new DebugHelper();
        RuntimeException thrown = assertThrows(RuntimeException.class, helper::failFast);
        assertEquals(Exception.class, thrown.getCause().getClass());
        // Every message is hidden, so it is "".
        assertEquals("", thrown.getCause().getMessage());

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so a failing call does not
        // leave later tests printing into the buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            helper.verifyClockForward();
            DebugHelper.printError(new String[0]);
        } finally {
            System.setOut(out);
        }
        // One line separator is expected from verifyClockForward and one from printError of an
        // empty array.
        assertEquals(System.lineSeparator() + System.lineSeparator(), printed.toString());
    }

    @Test
    public void tomorrowAndYesterdayAreADayFromNow() {
        DebugHelper helper = new DebugHelper();
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        // A day is 86,400,000 ms; the one-second tolerance covers the time between reading now and
        // the helper's calls.
        assertEquals(now + day, helper.tomorrow().getTime(), 1000);
        assertEquals(now - day, helper.yesterday().getTime(), 1000);
    }
}
