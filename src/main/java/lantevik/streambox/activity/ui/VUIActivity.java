package lantevik.streambox.activity.ui;

public class VUIActivity extends OneUIActivity {
}
