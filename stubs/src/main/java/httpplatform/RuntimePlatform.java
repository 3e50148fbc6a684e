package httpplatform;

/**
 * Stands in for the renamed platform of the HTTP client.
 */
public final class RuntimePlatform {

    public static final RuntimePlatform current = new RuntimePlatform();

    public Object captureStackTrace() {
        return new Throwable("call created here");
    }
}
