package launcher.d3d.launcher.model;

import java.util.ArrayList;

public class LoaderResults {

    public static void bindLoaded(LoaderResults results, ArrayList items) {
    }
}
