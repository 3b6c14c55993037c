/*
 * Checks the two DescribedFilter singletons against three AdInfo2 values, and requires describe to
 * return non-null exactly when accepts is true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DescribedFilterTest {
    private final AdInfo2[] infos = {new AdInfo2("p", null), new AdInfo2(null, "s"), new AdInfo2(null, null)};

    private static String verdicts(AdFilter filter, AdInfo2[] infos) {
        StringBuilder out = new StringBuilder();
        for (AdInfo2 info : infos) {
            String described = filter.describe(info);
            assertEquals(filter.accepts(info), described != null);
            // Each info adds a Y or an N, so "YNN" means that only the first info is accepted.
            out.append(filter.accepts(info) ? 'Y' : 'N');
        }
        return out.toString();
    }

    @Test
    public void filtersAcceptAndDescribe() {
        assertEquals("YNN", verdicts(DescribedFilter.PrimaryFilter.INSTANCE, infos));
        assertEquals("YYN", verdicts(DescribedFilter.ExtendedFilter.INSTANCE, infos));
        assertEquals(DescribedFilter.PrimaryFilter.INSTANCE.getDescription(), DescribedFilter.PrimaryFilter.INSTANCE.describe(infos[0]));
        // With both arguments null, ExtendedFilter rejects the info, so its description is null.
        assertNull(DescribedFilter.ExtendedFilter.INSTANCE.describe(infos[2]));
    }
}
