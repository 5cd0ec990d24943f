package unnamed;

/**
 * A range given by its start and its inclusive end.
 */
public interface Range {
    /**
     * A value equal to this end lies inside the range.
     */
    Comparable getEndInclusive();

    Comparable getStart();
}
