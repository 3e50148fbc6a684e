package app.callbacks;

import android.widget.Toast;

import lantevik.streambox.R;
import lantevik.streambox.activity.OpenVPNActivity;
import openvpn.VpnTunnel;

/**
 * Posted after a config pick; `kind` 0: the config was read and goes to the tunnel, 1: the file
 * was broken.
 */
public final class OpenVpnRunnable implements Runnable {

    public final OpenVPNActivity activity;
    public final int kind;

    public OpenVpnRunnable(OpenVPNActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                VpnTunnel.start(activity.configData);
                Toast.makeText(activity, R.string.vpn_imported, Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, R.string.vpn_broken, Toast.LENGTH_SHORT).show();
        }
    }
}
