package lantevik.streambox.activity.ui;

public class BlackPantherActivity extends OneUIActivity {
}
