package speedtest;

import java.math.BigDecimal;

/**
 * Stands in for the speed test library's report: transfer rates in bit/s, overallRate over the
 * whole transfer so far and currentRate over the latest step.
 */
public final class SpeedTestReport {

    public final BigDecimal overallRate;
    public final BigDecimal currentRate;

    public SpeedTestReport(BigDecimal overallRate, BigDecimal currentRate) {
        this.overallRate = overallRate;
        this.currentRate = currentRate;
    }
}
