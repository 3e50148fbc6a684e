package lantevik.streambox.activity.ui;

public class RamadanActivity extends OneUIActivity {
}
