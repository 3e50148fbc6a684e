package httpheaders;

import java.util.LinkedHashMap;

/**
 * Stands in for the renamed header builder of the HTTP client.
 */
public final class HeaderBuilder {

    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public HeaderBuilder set(String name, String value) {
        values.put(name, value);
        return this;
    }
}
