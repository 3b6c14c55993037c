/*
 * Holds an immutable bitmap request made of width, height, pixel config and sample size, with
 * value equality so that two specs with the same four fields compare and hash alike. The nested
 * builder checks the dimensions and the sample size, which defaults to 1, and passes its fields to
 * the constructor. Because the constructor's non-null check covers config, build() succeeds only
 * after setConfig has received a non-null config.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.util.Preconditions;

public final class BitmapSpec {
    @VisibleForTesting
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.RGB_565;

    private final Bitmap.Config config;
    private final int height;
    private final int sampleSize;
    private final int width;

    public BitmapSpec(int width, int height, Bitmap.Config config, int sampleSize) {
        // A null config fails here, so every constructed spec has a config that hashCode and
        // toString can dereference.
        this.config = Preconditions.checkNotNull(config, MissingIdText.text(""));
        this.width = width;
        this.height = height;
        this.sampleSize = sampleSize;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapSpec)) {
            return false;
        }
        BitmapSpec that = (BitmapSpec) o;
        // Config is compared by reference, which is exact for the enum values of Bitmap.Config.
        if (height != that.height || width != that.width || sampleSize != that.sampleSize || config != that.config) {
            return false;
        }
        return true;
    }

    public Bitmap.Config getConfig() {
        return this.config;
    }

    public int getHeight() {
        return this.height;
    }

    public int getSampleSize() {
        return this.sampleSize;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order width, height, config, sample size; for
        // width 10 and height 20 the first step gives 10*31+20 = 330, which is multiplied by 31
        // before the config hash is added.
        return (((((this.width * 31) + this.height) * 31) + this.config.hashCode()) * 31) + this.sampleSize;
    }

    @Override
    public String toString() {
        return (MissingIdText.text("") + this.width) + MissingIdText.text("") + this.height + MissingIdText.text("") + this.config + MissingIdText.text("") + this.sampleSize + "";
    }

    public static class BitmapSpecBuilder {
        private Bitmap.Config config;
        private final int height;
        private int sampleSize;
        private final int width;

        /**
         * Square shape: size 64 gives width 64 and height 64.
         */
        public BitmapSpecBuilder(int size) {
            this(size, size);
        }

        public BitmapSpecBuilder(int width, int height) {
            // Sample size starts at 1 unless setSampleSize changes it, and config stays null until
            // setConfig is called.
            this.sampleSize = 1;
            if (width <= 0) {
                throw new IllegalArgumentException(MissingIdText.text(""));
            } else if (height <= 0) {
                throw new IllegalArgumentException(MissingIdText.text(""));
            } else {
                this.width = width;
                this.height = height;
            }
        }

        public BitmapSpec build() {
            return new BitmapSpec(this.width, this.height, this.config, this.sampleSize);
        }

        public Bitmap.Config getConfig() {
            return this.config;
        }

        /**
         * Accepts null, but a null config here makes build() fail in the BitmapSpec constructor.
         */
        public BitmapSpecBuilder setConfig(@Nullable Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public BitmapSpecBuilder setSampleSize(int sampleSize) {
            // Zero and negative values are rejected, so a spec made through this builder always
            // has a sample size of at least 1.
            if (sampleSize <= 0) {
                throw new IllegalArgumentException(MissingIdText.text(""));
            }
            this.sampleSize = sampleSize;
            return this;
        }
    }
}
