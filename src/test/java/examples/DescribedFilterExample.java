/*
 * Runs both singleton filters of DescribedFilter over three ad infos: one with only a primary
 * value, one with only a secondary value and one with neither. For each, it prints accepts() next
 * to describe(), and a null description prints as the word null.
 */
package examples;

import org.junit.Test;

import unnamed.AdFilter;
import unnamed.AdInfo2;
import unnamed.DescribedFilter;

/** The verdicts of DescribedFilter's two filters on three ad infos. */
public class DescribedFilterExample {
    @Test
    public void run() {
        AdInfo2[] infos = {new AdInfo2("image-1", null), new AdInfo2(null, "video-1"), new AdInfo2(null, null)};
        AdFilter[] filters = {DescribedFilter.PrimaryFilter.INSTANCE, DescribedFilter.ExtendedFilter.INSTANCE};
        for (AdFilter filter : filters) {
            System.out.println(filter.getClass().getSimpleName() + ":");
            for (AdInfo2 info : infos) {
                String described = filter.describe(info);
                System.out.println("  primary=" + info.getPrimary() + " secondary=" + info.getSecondary()
                        + " -> accepts=" + filter.accepts(info)
                        + " describe=" + (described == null ? "null" : "\"" + described + "\""));
            }
        }
    }
}
