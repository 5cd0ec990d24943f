package unnamed;

/**
 * Counts game events by name.
 */
public final class GameEventLog {
    public static final GameEventLog INSTANCE = new GameEventLog();

    public final java.util.HashMap<String, Integer> counts = new java.util.HashMap<>();

    public void record(String event) {
        Integer count = counts.get(event);
        // A name seen for the first time stores 1, and each later record adds 1. For example, two
        // records of "start" leave 2.
        counts.put(event, count == null ? 1 : count + 1);
    }
}
