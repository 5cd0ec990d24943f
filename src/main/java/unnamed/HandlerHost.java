package unnamed;

public interface HandlerHost {
}
