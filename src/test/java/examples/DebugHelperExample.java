/*
 * Calls five DebugHelper methods one at a time through show(). While each call runs, show() swaps
 * System.out for an in-memory stream, so anything the call prints is captured and reported on one
 * line with the return value or the exception thrown. The void methods are wrapped to return null
 * so that all five fit the same Callable.
 */
package examples;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import org.junit.Test;

import unnamed.DebugHelper;

/** Calls each kind of DebugHelper method and shows what it prints, returns or throws. */
public class DebugHelperExample {

    @Test
    public void run() {
        DebugHelper helper = new DebugHelper();
        show("failFast()", () -> {
            helper.failFast();
            return null;
        });
        show("verifyClockForward()", () -> {
            helper.verifyClockForward();
            return null;
        });
        // now returns a value, so the method reference fits Callable as it is.
        show("now()", helper::now);
        show("spinA()", () -> {
            helper.spinA();
            return null;
        });
        show("printWarning(args)", () -> {
            DebugHelper.printWarning(new String[] {"disk almost full"});
            return null;
        });
    }

    private static void show(String call, Callable<Object> body) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        String outcome;
        // Auto-flush on println pushes printed text into the buffer as soon as it is written.
        System.setOut(new PrintStream(printed, true));
        try {
            outcome = "returned " + body.call();
        } catch (Exception e) {
            outcome = "threw " + e.getClass().getSimpleName() + " caused by " + e.getCause().getClass().getSimpleName()
                    + " \"" + e.getCause().getMessage() + "\"";
        } finally {
            // Restoring in finally brings the real stream back even when the body throws, so the
            // report below reaches the console.
            System.setOut(out);
        }
        // %-22s pads the call name into a column. Line separators are shown as a literal \n so
        // that output spanning several lines stays on one row.
        System.out.printf("%-22s printed %s, %s%n", call,
                printed.size() == 0 ? "nothing" : "\"" + printed.toString().replace(System.lineSeparator(), "\\n") + "\"",
                outcome);
    }
}
