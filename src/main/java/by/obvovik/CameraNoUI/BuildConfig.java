package by.obvovik.CameraNoUI;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
