/*
 * Builds two BitmapSpec values through the builder, one from a width and height and one from a
 * single size argument. It prints their getters and toString and compares one against the public
 * four-argument constructor. Four invalid builder calls then go through attempt(), which reports
 * either that the call ran or which RuntimeException it threw and with what message.
 */
package examples;

import android.graphics.Bitmap;

import org.junit.Test;

import unnamed.BitmapSpec;

/** Builds bitmap specs, prints them, and shows what the builder refuses. */
public class BitmapSpecExample {

    @Test
    public void run() {
        BitmapSpec thumb = new BitmapSpec.BitmapSpecBuilder(120, 80)
                .setConfig(Bitmap.Config.ARGB_8888).setSampleSize(2).build();
        // The one-argument builder; the printout shows which width and height it gives.
        BitmapSpec square = new BitmapSpec.BitmapSpecBuilder(64).setConfig(BitmapSpec.DEFAULT_CONFIG).build();
        for (BitmapSpec spec : new BitmapSpec[] {thumb, square}) {
            System.out.printf("spec %dx%d %s sample %d, toString \"%s\"%n", spec.getWidth(), spec.getHeight(),
                    spec.getConfig(), spec.getSampleSize(), spec);
        }
        // This is a separate object with the same four values, so the result is true only if
        // equals compares fields rather than identity.
        System.out.println("equal to new BitmapSpec(120, 80, ARGB_8888, 2): "
                + thumb.equals(new BitmapSpec(120, 80, Bitmap.Config.ARGB_8888, 2)));

        attempt("width 0", () -> new BitmapSpec.BitmapSpecBuilder(0, 80));
        attempt("height 0", () -> new BitmapSpec.BitmapSpecBuilder(120, 0));
        attempt("sample size 0", () -> new BitmapSpec.BitmapSpecBuilder(120, 80).setSampleSize(0));
        // Calls build() without ever calling setConfig.
        attempt("no config", () -> new BitmapSpec.BitmapSpecBuilder(120, 80).build());
    }

    /**
     * Only RuntimeException is caught. A Runnable cannot throw a checked exception, and an Error
     * would escape and fail the run.
     */
    private static void attempt(String what, Runnable build) {
        try {
            build.run();
            System.out.println(what + ": accepted");
        } catch (RuntimeException e) {
            System.out.println(what + ": refused with " + e.getClass().getSimpleName()
                    + ", message \"" + e.getMessage() + "\"");
        }
    }
}
