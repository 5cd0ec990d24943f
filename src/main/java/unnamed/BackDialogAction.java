package unnamed;

public final class BackDialogAction {
    public Object activity;
}
