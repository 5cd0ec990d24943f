package launcher.d3d.launcher.benchmark;

/**
 * The benchmark preference whose click ClickDispatcher mode 0 takes; no screen of the app shows it.
 */
public class BenchmarkTestPreference {
}
