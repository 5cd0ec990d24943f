package unnamed;

public interface ColorApplier {
    void apply(Object option);
}
