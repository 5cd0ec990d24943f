/*
 * Reuses up to four parse-state objects across threads. obtain takes the first stored one or
 * builds a new one, and recycle empties a state and puts it back. Both lock the pool array.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

public final class ParseStatePool {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final ParseState[] pool = new ParseState[4];

    public static ArrayList recycle(ParseState parseState) {
        // The found methods are copied out before clearing, so the caller keeps them after the
        // state is reused.
        ArrayList arrayList = new ArrayList(parseState.subscriberMethods);
        parseState.subscriberMethods.clear();
        parseState.anyMethodByEventType.clear();
        parseState.subscriberClassByMethodKey.clear();
        StringBuilder sb = parseState.methodKeyBuilder;
        sb.setLength(0);
        parseState.subscriberClass = null;
        parseState.skipSuperClasses = false;
        synchronized (pool) {
            int i = 0;
            while (true) {
                // If all four slots are full, the state is dropped and left to garbage collection.
                if (i >= 4) {
                    break;
                }
                ParseState[] states = pool;
                if (states[i] == null) {
                    states[i] = parseState;
                    break;
                }
                i++;
            }
        }
        return arrayList;
    }

    public static ParseState obtain() {
        synchronized (pool) {
            for (int i = 0; i < 4; i++) {
                ParseState[] states = pool;
                ParseState state = states[i];
                if (state != null) {
                    // Clearing the slot means two callers can never receive the same state.
                    states[i] = null;
                    return state;
                }
            }
            return new ParseState();
        }
    }
}
