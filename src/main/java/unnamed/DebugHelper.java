/*
 * Groups standalone helpers that share no state. Some methods always throw. Some read the wall
 * clock and print one of three fixed lines depending on how later readings compare with the first.
 * Some return Date values at the current time or one day away from it. Others run empty counting
 * loops, and static printers write a fixed line to standard output. No method calls another, so
 * they can be used in any order.
 */
package unnamed;

import java.util.Date;

public class DebugHelper {

    /**
     * Wraps a checked Exception in a RuntimeException, so callers get an unchecked exception whose
     * getCause() is the original Exception and need no throws clause.
     */
    public void failRetry() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The first branch runs only if the wall clock moved backwards between reads, the second if
     * the reads fall in the same millisecond, and otherwise the third.
     */
    public void verifyClockStable() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(MissingIdText.text(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(MissingIdText.text(""));
        } else {
            System.out.println(MissingIdText.text(""));
        }
    }

    /**
     * Same wrapping as failRetry: it always ends with a RuntimeException around a checked
     * Exception.
     */
    public void failSlow() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapping as failRetry, so the thrown cause is always a plain Exception.
     */
    public void failHard() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as verifyClockStable, with a separate clock read for each
     * test.
     */
    public void verifyClockForward() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(MissingIdText.text(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(MissingIdText.text(""));
        } else {
            System.out.println(MissingIdText.text(""));
        }
    }

    /**
     * Same wrapping as failRetry.
     */
    public void failCheck() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the current time at millisecond precision, as nextDate, currentDate, lastDate and
     * now also do.
     */
    public Date timestamp() {
        return new Date();
    }

    public void failNow() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as verifyClockStable.
     */
    public void verifyClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(MissingIdText.text(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(MissingIdText.text(""));
        } else {
            System.out.println(MissingIdText.text(""));
        }
    }

    public void failAlways() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nextDate() {
        return new Date();
    }

    /**
     * Runs ten iterations with an empty body and returns without reading or changing any state.
     */
    public void spinA() {
        for (int i = 0; i < 10; i++)
            ;
    }

    /**
     * Same three-way clock comparison; the backward branch is reached only when a later reading is
     * below start.
     */
    public void verifyClockBackward() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(MissingIdText.text(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(MissingIdText.text(""));
        } else {
            System.out.println(MissingIdText.text(""));
        }
    }

    public void failAbort() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockAgain() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(MissingIdText.text(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(MissingIdText.text(""));
        } else {
            System.out.println(MissingIdText.text(""));
        }
    }

    public Date tomorrow() {
        // Adds 86,400,000 ms, one day, to the current time; the 24L literal makes the arithmetic
        // long, matching the type of currentTimeMillis().
        return new Date(System.currentTimeMillis() + 24L * 60 * 60 * 1000);
    }

    public Date yesterday() {
        // Subtracts the same fixed one-day span, so across a daylight-saving change the result can
        // differ by an hour from the same clock time on the previous calendar day.
        return new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
    }

    public Date currentDate() {
        return new Date();
    }

    public void failLater() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failFast() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnce() {
        try {
            throw new Exception(MissingIdText.text(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as verifyClockStable.
     */
    public void verifyClockDelay() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(MissingIdText.text(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(MissingIdText.text(""));
        } else {
            System.out.println(MissingIdText.text(""));
        }
    }

    /**
     * Same empty ten-step loop as spinA, as are spinC through spinH.
     */
    public void spinB() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public Date lastDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as verifyClockStable.
     */
    public void verifyClockJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println(MissingIdText.text(""));
        } else if (System.currentTimeMillis() == start) {
            System.out.println(MissingIdText.text(""));
        } else {
            System.out.println(MissingIdText.text(""));
        }
    }

    public void spinC() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public Date now() {
        return new Date();
    }

    public void spinD() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinE() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinF() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinG() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void spinH() {
        for (int i = 0; i < 10; i++)
            ;
    }

    /**
     * The args array is not read, so each call prints the same fixed line; the other print methods
     * behave the same way.
     */
    public static void printNotice(String[] args) {
        System.out.println(MissingIdText.text(""));
    }

    public static void printWarning(String[] args) {
        System.out.println(MissingIdText.text(""));
    }

    public static void printError(String[] args) {
        System.out.println(MissingIdText.text(""));
    }

    public static void printLabel(String[] args) {
        System.out.println(MissingIdText.text(""));
    }

    public static void printNote(String[] args) {
        System.out.println(MissingIdText.text(""));
    }

    public static void printLog(String[] args) {
        System.out.println(MissingIdText.text(""));
    }

    public static void printTrace(String[] args) {
        System.out.println(MissingIdText.text(""));
    }

    public static void printStatus(String[] args) {
        System.out.println(MissingIdText.text(""));
    }
}
