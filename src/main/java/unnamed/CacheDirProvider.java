package unnamed;

public final class CacheDirProvider {
    public Object appContext;
}
