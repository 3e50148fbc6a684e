package app.model;

/**
 * One programme of a channel's guide: the title Base64 as the panel sends it, the times in epoch
 * seconds.
 */
public final class EpgItem {

    public final String title;
    public final String startTime;
    public final String endTime;

    public EpgItem(String title, String startTime, String endTime) {
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
