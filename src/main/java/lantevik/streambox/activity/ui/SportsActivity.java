package lantevik.streambox.activity.ui;

public class SportsActivity extends OneUIActivity {
}
