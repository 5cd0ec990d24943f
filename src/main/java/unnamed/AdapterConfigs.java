package unnamed;

/**
 * The icon adapter config in use.
 */
public final class AdapterConfigs {
    public static IconAdapterConfig iconAdapterConfig = new IconAdapterConfig();
}
