package lantevik.streambox.activity.ui;

public class GlossyActivity extends OneUIActivity {
}
