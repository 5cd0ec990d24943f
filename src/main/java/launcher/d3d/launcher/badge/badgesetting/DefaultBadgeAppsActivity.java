package launcher.d3d.launcher.badge.badgesetting;

/**
 * The notification counter screen for users outside the settings' prime gate: the badge app
 * list asks the prime gate (Security.showPrimeDialog) before its more-apps and Gmail rows act.
 */
public class DefaultBadgeAppsActivity extends NotificationBadgeActivity {
}
