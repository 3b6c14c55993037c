/*
 * Provides two singleton ad filters that share a stored description and pass describe() to the
 * default implementation of the AdFilter interface. The private constructor lets only the nested
 * classes extend it. ExtendedFilter accepts info that carries a primary or a secondary value,
 * while PrimaryFilter accepts only info with a primary one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DescribedFilter implements AdFilter {
    @NotNull
    private final String description;

    private DescribedFilter(String desc) {
        this.description = desc;
    }

    @NotNull
    @Override
    public String getDescription() {
        return description;
    }

    @Nullable
    @Override
    public String describe(@NotNull AdInfo2 info) {
        // Rejects a null info before delegating.
        Intrinsics.checkNotNull(info, MissingIdText.text(""));
        return AdFilter.DefaultImpls.describe(this, info);
    }

    public static final class ExtendedFilter extends DescribedFilter {
        public static final ExtendedFilter INSTANCE = new ExtendedFilter();

        private ExtendedFilter() {
            super(MissingIdText.text(""));
        }

        @Override
        public boolean accepts(@NotNull AdInfo2 info) {
            Intrinsics.checkNotNull(info, MissingIdText.text(""));
            // True when at least one of the two values is non-null; if both are null the result is
            // false.
            return info.getPrimary() != null || info.getSecondary() != null;
        }
    }

    public static final class PrimaryFilter extends DescribedFilter {
        public static final PrimaryFilter INSTANCE = new PrimaryFilter();

        private PrimaryFilter() {
            super(MissingIdText.text(""));
        }

        @Override
        public boolean accepts(@NotNull AdInfo2 info) {
            Intrinsics.checkNotNull(info, MissingIdText.text(""));
            // The secondary value plays no part in this decision.
            return info.getPrimary() != null;
        }
    }
}
