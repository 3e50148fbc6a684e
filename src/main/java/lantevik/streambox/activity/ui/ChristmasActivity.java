package lantevik.streambox.activity.ui;

public class ChristmasActivity extends OneUIActivity {
}
