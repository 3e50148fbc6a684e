// Stand-in for media3's period info key.
package data;

public final class PeriodInfo {
}
