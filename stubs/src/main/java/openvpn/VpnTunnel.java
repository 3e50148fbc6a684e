package openvpn;

/**
 * Stands in for the device's OpenVPN service, which cannot run here: it only records the config it
 * was given.
 */
public final class VpnTunnel {

    public static String config;

    private VpnTunnel() {
    }

    public static void start(String ovpn) {
        config = ovpn;
    }
}
