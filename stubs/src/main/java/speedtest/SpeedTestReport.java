package speedtest;

import java.math.BigDecimal;

/**
 * Stands in for the speed test library's report: transfer rates in bit/s, d the average so far
 * and e the latest.
 */
public final class SpeedTestReport {

    public final BigDecimal d;
    public final BigDecimal e;

    public SpeedTestReport(BigDecimal d, BigDecimal e) {
        this.d = d;
        this.e = e;
    }
}
