package lantevik.streambox.activity.ui;

public class HalloweenActivity extends OneUIActivity {
}
