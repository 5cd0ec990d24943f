package unnamed;

public final class IconBackConfig {
    public UriProvider uris;
}
