package lantevik.streambox.activity.ui;

public class MovieUiActivity extends OneUIActivity {
}
