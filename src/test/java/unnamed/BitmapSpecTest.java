/*
 * Checks that BitmapSpec's builder makes a spec equal to, and hashing like, the one from the
 * four-argument constructor, and that the builder refuses bad input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import org.junit.Test;

public class BitmapSpecTest {

    @Test
    public void builderMakesASpecEqualToTheDirectOne() {
        BitmapSpec spec = new BitmapSpec.BitmapSpecBuilder(120, 80)
                .setConfig(Bitmap.Config.ARGB_8888)
                .setSampleSize(2)
                .build();

        BitmapSpec direct = new BitmapSpec(120, 80, Bitmap.Config.ARGB_8888, 2);
        assertEquals(direct, spec);
        assertEquals(direct.hashCode(), spec.hashCode());
        // The sample size is never set on this builder, so the spec is expected to report 1.
        assertEquals(1, new BitmapSpec.BitmapSpecBuilder(64).setConfig(BitmapSpec.DEFAULT_CONFIG)
                .build().getSampleSize());
    }

    @Test
    public void builderRefusesEmptySidesAZeroSampleSizeAndAMissingConfig() {
        // Sides fail in the builder's constructor and the sample size in its setter, so these
        // throw before build() is reached; only the missing config is left for build(), which must
        // throw NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> new BitmapSpec.BitmapSpecBuilder(0, 80));
        assertThrows(IllegalArgumentException.class, () -> new BitmapSpec.BitmapSpecBuilder(120, 0));
        assertThrows(IllegalArgumentException.class,
                () -> new BitmapSpec.BitmapSpecBuilder(120, 80).setSampleSize(0));
        assertThrows(NullPointerException.class, () -> new BitmapSpec.BitmapSpecBuilder(120, 80).build());
    }
}
